package com.s.sequencesteps;

import com.s.ed.TransactionFlow;
import com.s.pipeline.Step;

/** The first step of the sequence flow; it hands on to the next. */
public final class PrimaryStep implements Step {
    @Override
    public final void execute(TransactionFlow container) {
        container.proceed();
    }
}
