/*
 * Runs PrimaryStep and then SecondaryStep in a nested context built by the stored factory. The
 * public constructor sets that factory to a TerminalFactory.
 */
package com.s.sequence;

import com.s.context.StateContext;
import com.s.co.TerminalFactory;
import com.s.pipeline.ContextFactory;
import com.s.pipeline.Step;
import com.s.ed.TransactionFlow;

public final class SequenceFlow implements Step {
    private final ContextFactory<StateContext> terminal;

    /**
     * Private; only the no-argument constructor calls it.
     */
    private SequenceFlow(ContextFactory<StateContext> terminal) {
        this.terminal = terminal;
    }

    @Override
    public final void handle(com.s.chain.Chain frame, Object ignored) {
        // Casts the second argument to TransactionFlow, so any other type throws
        // ClassCastException.
        Step.DefaultImpls.handle(this, frame, (TransactionFlow) ignored);
    }

    public SequenceFlow() {
        this((ContextFactory) new TerminalFactory());
    }

    @Override
    public final void execute(TransactionFlow container) {
        container.runNested(this.terminal, new com.s.pipeline.ChainBuilder().add((com.s.chain.Handler) new com.s.sequencesteps.PrimaryStep()).add((com.s.chain.Handler) new com.s.sequencesteps.SecondaryStep()));
    }
}
