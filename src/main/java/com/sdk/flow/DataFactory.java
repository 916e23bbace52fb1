package com.sdk.flow;

import com.s.ed.TransactionFlow;

/** Makes the data an analysis sub-flow runs on, from the flow that starts it. */
public interface DataFactory<T> {
    T create(TransactionFlow flow);
}
