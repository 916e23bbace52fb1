package com.s.pipeline;

import com.s.chain.Chain;
import com.s.ed.TransactionFlow;

/** A step of the check and sequence sub-flows: its work is {@link #execute} on the running flow. */
public interface Step extends com.s.chain.Handler {
    void execute(TransactionFlow flow);

    @Override
    default void handle(Chain chain, Object input) {
        execute((TransactionFlow) input);
    }

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void handle(Step step, Chain chain, TransactionFlow flow) {
            step.execute(flow);
        }
    }
}
