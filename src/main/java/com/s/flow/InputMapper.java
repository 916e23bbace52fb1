package com.s.flow;

import com.s.ed.TransactionFlow;

/** Maps the flow that starts a sub-flow to the sub-flow's input. */
public interface InputMapper<T> {
    T map(TransactionFlow flow);
}
