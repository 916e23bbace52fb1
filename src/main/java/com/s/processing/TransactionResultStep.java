package com.s.processing;

import com.s.flow.Step;
import com.s.ed.TransactionFlow;
import com.s.pipeline.Pipeline;
import com.s.response.ProcessingOptionsResult;

/**
 * Success finishes the flow here; failure passes on to the next step, which handles the error.
 */
public final class TransactionResultStep implements Step {
    @Override
    public final void execute(Pipeline pipeline, Object context) {
        Step.DefaultImpls.execute(this, pipeline, (TransactionFlow) context);
    }

    @Override
    public final void process(TransactionFlow transactionFlow) {
        boolean isSuccessful = ((ProcessingOptionsResult) transactionFlow.context()).isSuccessful();
        Object[] logArgs = {Boolean.valueOf(isSuccessful)};
        if (isSuccessful) {
            transactionFlow.complete();
        } else {
            transactionFlow.proceed();
        }
    }
}
