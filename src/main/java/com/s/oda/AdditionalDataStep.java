package com.s.oda;

import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.s.afl.ApplicationFileLocatorStep;
import com.s.dataauth.DataAuthStep;
import com.gardatia.card.TlvTagFilter;
import com.s.flow.OutcomeHandler;
import com.s.flow.PipelineBuilder;
import com.s.flow.Step;
import com.s.ed.TransactionFlow;
import com.s.pipeline.Pipeline;
import com.s.pipeline.Stage;

/**
 * Requires odaData, then runs the file locator, cryptogram-presence and data-auth checks in that
 * order.
 */
public final class AdditionalDataStep implements Step {
    @Override
    public final void execute(Pipeline pipeline, Object context) {
        Step.DefaultImpls.execute(this, pipeline, (TransactionFlow) context);
    }

    @Override
    public final void process(TransactionFlow transactionFlow) {
        // Without odaData the checks have nothing to work on, so decline at once and start no
        // sub-flow.
        if (((ProcessingData) transactionFlow.context()).odaData == null) {
            OutcomeHandler.DefaultImpls.decline((OutcomeHandler) transactionFlow, 0, null, false, 7);
            return;
        }
        Pipeline pipeline = (Pipeline) new PipelineBuilder<>()
                .add((Stage) new ApplicationFileLocatorStep())
                .add((Stage) new ApplicationCryptogramPresentStep())
                .add((Stage) new DataAuthStep());
        // TlvTagFilter supplies the context for the TLV-based steps of this sub-flow.
        transactionFlow.startSubFlow(new TlvTagFilter(), pipeline);
    }
}
