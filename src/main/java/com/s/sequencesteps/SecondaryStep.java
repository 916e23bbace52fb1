package com.s.sequencesteps;

import com.s.ed.TransactionFlow;
import com.s.pipeline.Step;

/** The second step of the sequence flow; it hands on, which ends the sequence. */
public final class SecondaryStep implements Step {
    @Override
    public final void execute(TransactionFlow container) {
        container.proceed();
    }
}
