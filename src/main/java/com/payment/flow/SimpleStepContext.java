package com.payment.flow;

/** Hands a sub-flow the data given at construction. */
public final class SimpleStepContext<T> {
    private final T value;

    public SimpleStepContext(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
