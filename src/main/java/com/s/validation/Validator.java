package com.s.validation;

/** Decides whether a value read from the card (of type {@code T}) is well-formed. */
public interface Validator<T> {
    boolean isValid(Object value);
}
