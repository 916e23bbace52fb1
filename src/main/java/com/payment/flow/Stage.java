package com.payment.flow;

import com.payment.chain.Chain;

/** A stage of the CVM and terminal chains: its work is {@link #process} on the running context. */
public interface Stage extends com.payment.chain.ChainLink {
    void process(ProcessingContext context);

    @Override
    default void handle(Chain chain, Object input) {
        process((ProcessingContext) input);
    }

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void handle(Stage stage, Chain chain, ProcessingContext context) {
            stage.process(context);
        }
    }
}
