package com.solravia.flow;

import com.s.ed.TransactionFlow;
import com.solravia.chain.Chain;

/** A step of the pre-processing and candidate-list flows: its work is {@link #execute} on the running flow. */
public interface FlowStep extends com.solravia.chain.Handler {
    void execute(TransactionFlow flow);

    @Override
    default void handle(Chain chain, Object input) {
        execute((TransactionFlow) input);
    }

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void handle(FlowStep step, Chain chain, TransactionFlow flow) {
            step.execute(flow);
        }
    }
}
