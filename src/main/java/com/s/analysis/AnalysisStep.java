package com.s.analysis;

import com.s.flags.AnalysisContext;
import com.s.flow.Step;
import com.s.ed.TransactionFlow;
import com.s.model.ModeFlags;
import com.s.payment.PaymentContext;
import com.s.pipeline.Pipeline;

/**
 * Activates the analysis context and copies the payment settings' enabled switch into its EIGHTH
 * mode flag.
 */
public final class AnalysisStep implements Step {
    @Override
    public final void execute(Pipeline pipeline, Object context) {
        Step.DefaultImpls.execute(this, pipeline, (TransactionFlow) context);
    }

    @Override
    public final void process(TransactionFlow transactionFlow) {
        AnalysisContext analysisContext = transactionFlow.processingData().analysisContext();
        Object[] logArgs = {analysisContext};
        analysisContext.setActive(true);
        boolean enabled = ((PaymentContext) transactionFlow.context()).settings.isEnabled();
        ModeFlags modeFlags = analysisContext.modeFlags;
        Object[] logArgs2 = {analysisContext};
        // Writes false as well as true, so a disabled setting clears a flag left set by an earlier
        // run.
        modeFlags.set(ModeFlags.Flag.EIGHTH, enabled);
        transactionFlow.proceed();
    }
}
