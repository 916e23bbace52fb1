package com.payment.flow;

import com.s.chain.Chain;
import com.s.ed.TransactionFlow;

/** A step of the kernel and authentication flows: its work is {@link #execute} on the running flow. */
public interface FlowStep extends com.s.chain.Handler {
    void execute(TransactionFlow flow);

    @Override
    default void handle(Chain chain, Object input) {
        execute((TransactionFlow) input);
    }
}
