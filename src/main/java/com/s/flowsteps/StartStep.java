package com.s.flowsteps;

import com.s.ed.TransactionFlow;
import com.s.pipeline.Step;

/** The conditional steps begin: the reader now waits for the card (the UI holds its message meanwhile). */
public final class StartStep implements Step {
    @Override
    public final void execute(TransactionFlow container) {
        container.state().navigator = true;
        container.proceed();
    }
}
