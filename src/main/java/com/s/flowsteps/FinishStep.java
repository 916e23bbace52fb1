package com.s.flowsteps;

import com.s.ed.TransactionFlow;
import com.s.pipeline.Step;

/** The conditional steps end: the reader no longer waits for the card. */
public final class FinishStep implements Step {
    @Override
    public final void execute(TransactionFlow container) {
        container.state().navigator = false;
        container.proceed();
    }
}
