package com.s.error;

import com.s.flow.Step;
import com.s.ed.TransactionFlow;
import com.s.pipeline.Pipeline;

/**
 * Recovery step: clears the processing data, then lets the pipeline continue.
 */
public final class ErrorStep implements Step {
    @Override
    public final void execute(Pipeline pipeline, Object context) {
        Step.DefaultImpls.execute(this, pipeline, (TransactionFlow) context);
    }

    @Override
    public final void process(TransactionFlow transactionFlow) {
        // Reset comes before proceed so the next step starts from cleared processing data.
        transactionFlow.processingData().reset();
        transactionFlow.proceed();
    }
}
