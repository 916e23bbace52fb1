/*
 * Lets one card-check step serve as an Action, as a handler of either chain library, and through a
 * static helper. Every path casts its input to TransactionFlow and calls process. A non-flow input
 * therefore fails the cast, and the chain or node argument is never used to hand on.
 */
package com.gardatia.flow;

import com.gardatia.graph.Node;
import com.s.chain.Chain;
import com.s.ed.TransactionFlow;

/** A step of the card checks (dates, exception file, usage control): its work is {@link #process}. */
public interface Step<T> extends com.gardatia.graph.Action, com.sdk.chain.Handler {
    void process(TransactionFlow flow);

    default void execute(Node node, Object input) {
        process((TransactionFlow) input);
    }

    @Override
    default void handle(com.sdk.chain.Chain chain, Object input) {
        process((TransactionFlow) input);
    }

    @Override
    default void handle(Chain chain, Object input) {
        process((TransactionFlow) input);
    }

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void execute(Step step, Node node, TransactionFlow flow) {
            step.process(flow);
        }
    }
}
