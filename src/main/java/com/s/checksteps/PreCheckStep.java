package com.s.checksteps;

import com.s.ed.TransactionFlow;
import com.s.pipeline.Step;

/** Before the optional checks: the card's feature descriptor becomes the feature record they read. */
public final class PreCheckStep implements Step {
    @Override
    public final void execute(TransactionFlow container) {
        container.state().featureRecord = container.processingData().getAccountData();
        container.proceed();
    }
}
