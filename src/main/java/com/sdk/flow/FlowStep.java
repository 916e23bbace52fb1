package com.sdk.flow;

import com.s.ed.TransactionFlow;
import com.sdk.chain.Chain;

/**
 * A step of the AFL, check, card-read and CVM flows. A step works either on the transaction flow
 * ({@link #execute(TransactionFlow)}) or on the flow's controller view
 * ({@link #execute(FlowController)}); the running flow is both.
 */
public interface FlowStep extends com.sdk.chain.Handler {
    default void execute(TransactionFlow flow) {
        execute((FlowController) flow);
    }

    default void execute(FlowController flowController) {
        throw new UnsupportedOperationException(getClass().getName() + " does no work");
    }

    @Override
    default void handle(Chain chain, Object input) {
        if (input instanceof TransactionFlow) {
            execute((TransactionFlow) input);
        } else {
            execute((FlowController) input);
        }
    }

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void handle(FlowStep step, Chain chain, FlowController flowController) {
            step.execute(flowController);
        }
    }

    final class Defaults {
        private Defaults() {
        }

        public static void handle(FlowStep step, Chain chain, TransactionFlow flow) {
            step.execute(flow);
        }
    }
}
