package com.s.authorisation;

import com.talrolio.mpos.sdk.core.emv.tlv.EmvTag;
import com.s.afl.ApplicationFileLocatorStep;
import com.s.amounts.TransactionAmounts;
import com.s.dataauth.DataAuthCheckStep;
import com.s.dataauth.DataAuthStep;
import com.gardatia.card.TlvTagFilter;
import com.s.flow.FixedContextFactory;
import com.s.flow.OutcomeHandler;
import com.s.flow.PipelineBuilder;
import com.s.flow.Step;
import com.s.ed.TransactionFlow;
import com.s.oda.AdditionalDataStep;
import com.s.oda.SignedDynamicApplicationDataStep;
import com.s.pipeline.Pipeline;
import com.s.pipeline.Stage;
import com.s.tag.TagStep;
import com.s.verification.VerificationStep;

import kotlin.ranges.IntRange;

/**
 * Picks the authorisation path: tag checks when not forced online and under the floor limit,
 * otherwise the AdditionalDataStep sub-flow, which needs odaData.
 */
public final class AuthorisationStep implements Step {
    /**
     * Kotlin IntRange is inclusive, so 8..8 means the cryptogram length must be exactly 8.
     */
    private final IntRange expectedLength = new IntRange(8, 8);

    @Override
    public final void execute(Pipeline pipeline, Object context) {
        Step.DefaultImpls.execute(this, pipeline, (TransactionFlow) context);
    }

    @Override
    public final void process(TransactionFlow transactionFlow) {
        boolean forceOnline = transactionFlow.processingData().outcomeFlags().forceOnline;
        boolean floorLimitExceeded = ((TransactionAmounts) transactionFlow.context()).floorLimitExceeded;
        Object[] logArgs = {Boolean.valueOf(forceOnline)};
        Object[] logArgs2 = {Boolean.valueOf(floorLimitExceeded)};
        // Forcing online or exceeding the floor limit skips the tag checks and goes straight to
        // the odaData path.
        if (!forceOnline && !floorLimitExceeded) {
            boolean odaForOnlineAuthorisationSupported = ((TransactionAmounts) transactionFlow.context()).configuration.isOdaForOnlineAuthorisationSupported();
            Object[] logArgs3 = {Boolean.valueOf(odaForOnlineAuthorisationSupported)};
            boolean odaEnabled = transactionFlow.processingData().outcomeFlags().odaEnabled;
            Object[] logArgs4 = {Boolean.valueOf(odaEnabled)};
            byte[] odaBytes = transactionFlow.processingData().odaBytes();
            Object[] logArgs5 = {Boolean.valueOf(odaBytes != null)};
            // Tag checks run unless ODA for online authorisation is supported, enabled and has no data yet
            if (!odaForOnlineAuthorisationSupported || !odaEnabled || odaBytes != null) {
                // The cryptogram length check runs first, then the signed dynamic data, data-auth
                // and its check, and verification, with the file locator check last.
                Pipeline pipeline = (Pipeline) new PipelineBuilder().add((Stage) new TagStep(EmvTag.APPLICATION_CRYPTOGRAM, expectedLength)).add((Stage) new SignedDynamicApplicationDataStep()).add((Stage) new DataAuthStep()).add((Stage) new DataAuthCheckStep()).add((Stage) new VerificationStep()).add((Stage) new ApplicationFileLocatorStep());
                transactionFlow.startSubFlow(new TlvTagFilter(), pipeline);
                return;
            }
        }
        // Also reached from the offline branch when ODA for online authorisation is supported and
        // enabled but odaBytes is still null; in both cases missing odaData declines.
        if (transactionFlow.processingData().odaData == null) {
            OutcomeHandler.DefaultImpls.decline((OutcomeHandler) transactionFlow, 0, null, false, 7);
            return;
        }
        // The sub-flow context is the processing data itself, which AdditionalDataStep reads
        // odaData from.
        transactionFlow.startSubFlow(new FixedContextFactory(transactionFlow.processingData()), (Pipeline) new PipelineBuilder().add((Stage) new AdditionalDataStep()));
    }
}
