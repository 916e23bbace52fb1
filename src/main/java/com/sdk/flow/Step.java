package com.sdk.flow;

import com.s.ed.TransactionFlow;
import com.sdk.chain.Chain;

/** A rule of the terminal action analysis: its work is {@link #evaluate} on the running flow. */
public interface Step extends com.sdk.chain.Handler {
    void evaluate(TransactionFlow flow);

    @Override
    default void handle(Chain chain, Object input) {
        evaluate((TransactionFlow) input);
    }

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void runStep(Step step, Chain chain, TransactionFlow flow) {
            step.evaluate(flow);
        }
    }
}
