package com.s.pipeline;

import com.s.ed.TransactionFlow;

/** Makes the data a nested check or sequence flow runs on, from the flow that starts it. */
public interface ContextFactory<T> {
    T create(TransactionFlow flow);
}
