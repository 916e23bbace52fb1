package com.s.flow;

import com.s.ed.TransactionFlow;

/** Hands every sub-flow the same input, given at construction. */
public final class FixedInputMapper<T> implements InputMapper<T> {
    private final T value;

    public FixedInputMapper(T value) {
        this.value = value;
    }

    @Override
    public T map(TransactionFlow flow) {
        return value;
    }
}
