package com.s.flow;

import com.s.ed.TransactionFlow;

/** Makes the data a sub-flow runs on, from the flow that starts it. */
public interface DataFactory<T> {
    T create(TransactionFlow flow);
}
