package com.s.filter;

/** A check of one value (a data object, a status word ...): {@link #matches} tells whether it passes. */
public interface Filter<T> {
    boolean matches(T value);

    default boolean accepts(T value) {
        return matches(value);
    }
}
