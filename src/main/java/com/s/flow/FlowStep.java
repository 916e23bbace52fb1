/*
 * Each entry form a chain uses casts its input to TransactionFlow and calls process, so a step
 * implements only process; DefaultImpls offers the same calls as static methods.
 */
package com.s.flow;

import com.s.chain.Chain;
import com.s.chain.StepChain;
import com.s.ed.TransactionFlow;

/** A step of the kernel, CVM and record-update flows: its work is {@link #process} on the running flow. */
public interface FlowStep extends com.s.chain.Link, com.sdk.chain.Handler {
    void process(TransactionFlow flow);

    /**
     * An input that is not a TransactionFlow fails here with ClassCastException before any work
     * runs.
     */
    default void execute(StepChain chain, Object input) {
        process((TransactionFlow) input);
    }

    @Override
    default void handle(Chain chain, Object input) {
        process((TransactionFlow) input);
    }

    @Override
    default void handle(com.sdk.chain.Chain chain, Object input) {
        process((TransactionFlow) input);
    }

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /**
         * The flow arrives already typed, so no cast is needed.
         */
        public static void execute(FlowStep step, StepChain chain, TransactionFlow flow) {
            step.process(flow);
        }

        public static void handle(FlowStep step, Chain chain, TransactionFlow flow) {
            step.process(flow);
        }
    }
}
