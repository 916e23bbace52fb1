/*
 * Runs two steps, in order, in the current flow. First CheckRunner runs the check chain in its own
 * nested context. Then an inline step reads the three check flags from the state and lets the flow
 * continue. Both steps are created once per CheckFlow and are reused by every execute call.
 */
package com.s.checkflow;

import com.s.pipeline.ChainBuilder;
import com.s.pipeline.Step;
import com.s.ed.TransactionFlow;

/** Runs the check chain, followed by a step that continues the flow. */
public final class CheckFlow implements Step {
    private final CheckRunner connectStep = new CheckRunner();
    /**
     * Placed after connectStep in the chain that execute builds, so it reads the flags only once
     * the check chain has had its turn.
     */
    private final Step anonymousStep = new Step() {
        @Override
        public final void handle(com.s.chain.Chain frame, Object ignored) {
            Step.DefaultImpls.handle(this, frame, (TransactionFlow) ignored);
        }

        @Override
        public final void execute(TransactionFlow container) {
            // The collected flags are not used further; the flow always continues.
            Object[] flags = new Object[3];
            flags[0] = container.state().firstCheckPassed;
            flags[1] = container.state().secondCheckPassed;
            flags[2] = container.state().thirdCheckPassed;
            container.proceed();
        }
    };
    private final SetupRunner billingStep = new SetupRunner();

    @Override
    public final void handle(com.s.chain.Chain frame, Object ignored) {
        // Casts the chain's second argument to TransactionFlow, so any other type throws
        // ClassCastException.
        Step.DefaultImpls.handle(this, frame, (TransactionFlow) ignored);
    }

    @Override
    public final void execute(TransactionFlow container) {
        // A new two-handler chain is built on each call, but it reuses the same step instances.
        container.run(new ChainBuilder().add((com.s.chain.Handler) this.connectStep).add((com.s.chain.Handler) this.anonymousStep));
    }

}
