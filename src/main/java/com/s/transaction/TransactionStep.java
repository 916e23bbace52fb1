package com.s.transaction;

import com.s.flow.FixedContextFactory;
import com.s.flow.PipelineBuilder;
import com.s.flow.Step;
import com.s.ed.TransactionFlow;
import com.s.payment.PaymentContext;
import com.s.pipeline.Pipeline;
import com.s.pipeline.Stage;
import com.s.processing.ProcessingOptionsStep;
import com.s.processing.TransactionResultStep;

/**
 * Runs the result check and then the processing-options check as a sub-flow whose context is the
 * payment context's billing result.
 */
public final class TransactionStep implements Step {
    @Override
    public final void execute(Pipeline pipeline, Object context) {
        Step.DefaultImpls.execute(this, pipeline, (TransactionFlow) context);
    }

    @Override
    public final void process(TransactionFlow transactionFlow) {
        // TransactionResultStep completes on success, so ProcessingOptionsStep is reached only via
        // proceed() after a failed result.
        Pipeline pipeline = (Pipeline) new PipelineBuilder()
                .add((Stage) new TransactionResultStep())
                .add((Stage) new ProcessingOptionsStep());
        transactionFlow.startSubFlow(
                new FixedContextFactory(((PaymentContext) transactionFlow.context()).billing),
                pipeline);
    }
}
