package com.sdk.flow;

import com.s.chain.Chain;
import com.s.ed.TransactionFlow;

/** A step whose work is {@link #execute} on the running flow (PPSE and application selection). */
public interface TransactionStep extends com.s.chain.Handler {
    void execute(TransactionFlow flow);

    @Override
    default void handle(Chain chain, Object input) {
        execute((TransactionFlow) input);
    }
}
