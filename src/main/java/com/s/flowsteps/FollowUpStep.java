package com.s.flowsteps;

import com.s.ed.TransactionFlow;
import com.s.pipeline.Step;

/** Follows the availability check; the conditional steps go on. */
public final class FollowUpStep implements Step {
    @Override
    public final void execute(TransactionFlow container) {
        container.proceed();
    }
}
