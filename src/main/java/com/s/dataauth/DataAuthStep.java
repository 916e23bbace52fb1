package com.s.dataauth;

import com.payment.sda.SignedDataAuthenticationStep;
import com.s.ed.TransactionFlow;
import com.s.flow.Step;

/** Authenticates the card's signed dynamic data offline (see {@link SignedDataAuthenticationStep}). */
public final class DataAuthStep implements Step {
    @Override
    public void process(TransactionFlow flow) {
        new SignedDataAuthenticationStep().execute(flow);
    }
}
