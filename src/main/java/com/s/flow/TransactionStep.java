package com.s.flow;

import com.s.chain.Chain;
import com.s.ed.TransactionFlow;

/** A step whose work is {@link #process} on the running flow (the PDOL data formatting). */
public interface TransactionStep extends com.s.chain.Handler {
    void process(TransactionFlow flow);

    @Override
    default void handle(Chain chain, Object input) {
        process((TransactionFlow) input);
    }
}
