package com.s.flow;

import com.s.ed.TransactionFlow;

/** Hands every sub-flow the same data, given at construction. */
public final class FixedContextFactory<T> implements ContextFactory<T> {
    private final T value;

    public FixedContextFactory(T value) {
        this.value = value;
    }

    @Override
    public T create(TransactionFlow flow) {
        return value;
    }
}
