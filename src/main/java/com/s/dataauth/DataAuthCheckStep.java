package com.s.dataauth;

import com.s.ed.Selector;
import com.s.ed.TransactionFlow;
import com.s.flow.OutcomeHandler;
import com.s.flow.Step;

/** Declines when the offline data authentication failed; otherwise the flow goes on. */
public final class DataAuthCheckStep implements Step {
    @Override
    public void process(TransactionFlow flow) {
        if (flow.processingData().Stripe().isCdaFailed()) {
            OutcomeHandler.DefaultImpls.decline((OutcomeHandler) flow, Selector.SECOND, null, false, 6);
        } else {
            flow.proceed();
        }
    }
}
