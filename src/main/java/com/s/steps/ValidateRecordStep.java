package com.s.steps;

import com.s.dg.PdolRequest;
import com.s.dk.Step;
import com.s.ed.TransactionFlow;
import com.s.validation.Validator;

/** The PDOL update goes on only for a well-formed data storage directory; otherwise it is left out. */
public final class ValidateRecordStep implements Step<PdolRequest> {
    private final Validator<byte[]> validator;

    public ValidateRecordStep(Validator<byte[]> validator) {
        this.validator = validator;
    }

    @Override
    public final void process(TransactionFlow flow) {
        byte[] directory = ((PdolRequest) flow.getContext()).response;
        if (directory != null && validator.isValid(directory)) {
            flow.proceed();
        } else {
            flow.finish();
        }
    }
}
