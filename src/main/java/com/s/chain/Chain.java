package com.s.chain;

/**
 * A running chain of handlers: {@link #proceed} hands the input to the next handler (or ends the
 * chain after the last one), {@link #finish} ends it without running the rest.
 */
public interface Chain<T> {
    void proceed(T input);

    void finish();
}
