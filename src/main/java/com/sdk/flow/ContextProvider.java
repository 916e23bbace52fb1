package com.sdk.flow;

import com.s.ed.TransactionFlow;

/** Provides the data a branch of the flow runs on, from the flow that starts it. */
public interface ContextProvider<T> {
    T provide(TransactionFlow flow);
}
