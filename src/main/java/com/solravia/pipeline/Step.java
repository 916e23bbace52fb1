package com.solravia.pipeline;

import com.solravia.chain.Chain;

/** A stage of the read-data and response chains: its work is {@link #process} on the running session. */
public interface Step extends com.solravia.chain.Handler, com.payment.chain.ChainLink {
    void process(StepSession session);

    @Override
    default void handle(Chain chain, Object input) {
        process((StepSession) input);
    }

    @Override
    default void handle(com.payment.chain.Chain chain, Object input) {
        process((StepSession) input);
    }

    @Override
    default void handle(com.s.chain.Chain chain, Object input) {
        process((StepSession) input);
    }

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void handle(Step step, Chain chain, StepSession session) {
            step.process(session);
        }
    }
}
