package com.s.flow;

import com.s.ed.TransactionFlow;

/** Provides the data a sub-flow runs on, from the flow that starts it. */
public interface FlowDataProvider<T> {
    T provide(TransactionFlow flow);
}
