/*
 * Builds a fresh chain on each execute and runs it in a nested context from the stored factory.
 * The chain is StartStep, then AvailabilityStep and FollowUpStep only when the state has
 * availabilityEnabled set, then FinishStep. With the flag false, the chain is just StartStep then
 * FinishStep.
 */
package com.s.conditional;

import com.s.context.StateContext;
import com.s.co.TerminalFactory;
import com.s.pipeline.ChainBuilder;
import com.s.pipeline.ContextFactory;
import com.s.pipeline.Step;
import com.s.ed.TransactionFlow;

/** Runs its steps in a nested context; two of them only when enabled in the state. */
public final class ConditionalFlow implements Step {
    private final ContextFactory<StateContext> terminal;

    /**
     * Private, so the factory is always the TerminalFactory supplied by the public constructor.
     */
    private ConditionalFlow(ContextFactory<StateContext> terminal) {
        this.terminal = terminal;
    }

    @Override
    public final void handle(com.s.chain.Chain frame, Object ignored) {
        // Casts the second argument to TransactionFlow, so any other type throws
        // ClassCastException.
        Step.DefaultImpls.handle(this, frame, (TransactionFlow) ignored);
    }

    public ConditionalFlow() {
        this((ContextFactory) new TerminalFactory());
    }

    @Override
    public final void execute(TransactionFlow container) {
        ContextFactory<StateContext> terminal = this.terminal;
        ChainBuilder builder = new ChainBuilder();
        builder.add((com.s.chain.Handler) new com.s.flowsteps.StartStep());
        Object[] args = new Object[1];
        args[0] = container.state().availabilityEnabled;
        // The flag is read at each execute, so a change takes effect on the next run.
        if (container.state().availabilityEnabled) {
            builder.add((com.s.chain.Handler) new com.s.cj.AvailabilityStep());
            builder.add((com.s.chain.Handler) new com.s.flowsteps.FollowUpStep());
        }
        // Added outside the if, so FinishStep is last whether or not the optional steps were
        // added.
        builder.add((com.s.chain.Handler) new com.s.flowsteps.FinishStep());
        container.runNested(terminal, builder);
    }
}
