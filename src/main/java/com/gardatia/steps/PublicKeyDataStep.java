/*
 * A flow step that deactivates the analysis context and sets the eighth bit of the session flags.
 * It then requires all five issuer and ICC public-key parts and a CA public key in the extraction
 * context. If all are present the flow proceeds. Otherwise the context is marked failed and done
 * and the flow halts.
 */
package com.gardatia.steps;

import com.talrolio.mpos.sdk.data.external.TerminalCAPublicKey;
import com.s.flags.AnalysisContext;
import com.gardatia.bytes.FlagByte;
import com.gardatia.chain.StepCallback;
import com.gardatia.engine.FlowStep;
import com.s.ed.TransactionFlow;
import com.gardatia.model.TlvExtractionResult;
import com.s.session.AidlSession;

public final class PublicKeyDataStep implements FlowStep {
    @Override
    public final void execute(StepCallback nextStep, Object practice) {
        FlowStep.DefaultImpls.execute(this, nextStep, (TransactionFlow) practice);
    }

    @Override
    public final void run(TransactionFlow flow) {
        Object[] traceArgs = new Object[2];
        AnalysisContext configuration = flow.getProcessingData().Stripe();
        traceArgs[0] = configuration;
        AidlSession aidlSession = flow.getProcessingData().SDKs();
        // The deactivation and the flag bit below are applied before any check, so they remain
        // even when this step fails.
        configuration.setActive(false);
        FlagByte flags = aidlSession.flags;
        traceArgs[1] = aidlSession;
        flags.set(FlagByte.Bit.EIGHTH, true);
        TlvExtractionResult result = (TlvExtractionResult) flow.getContext();
        // Each of the five holders must itself be non-null, otherwise getContent() throws
        // NullPointerException; the && stops at the first missing content.
        boolean hasAllData = result.issuerPkCertificate.getContent() != null && result.issuerPkRemainder.getContent() != null
                && result.issuerPkExponent.getContent() != null && result.iccPkCertificate.getContent() != null
                && result.iccPkExponent.getContent() != null;
        (new Object[1])[0] = result.issuerPkCertificate.getContent();
        (new Object[1])[0] = result.issuerPkRemainder.getContent();
        (new Object[1])[0] = result.issuerPkExponent.getContent();
        (new Object[1])[0] = result.iccPkCertificate.getContent();
        (new Object[1])[0] = result.iccPkExponent.getContent();
        if (hasAllData) {
            TerminalCAPublicKey caPublicKey = ((TlvExtractionResult) flow.getContext()).caPublicKey;
            // Complete key data without a CA public key falls through to the failure path below.
            if (caPublicKey != null) {
                (new Object[1])[0] = ((TlvExtractionResult) flow.getContext()).accountData;
                (new Object[1])[0] = ((TlvExtractionResult) flow.getContext()).issuerPkCertificate.getContent();
                (new Object[1])[0] = caPublicKey.getPublicKeyModulus();
                (new Object[1])[0] = caPublicKey.getExponent();
                flow.proceed();
                return;
            }
            Object[] missingArgs = {((TlvExtractionResult) flow.getContext()).accountData,
                    ((TlvExtractionResult) flow.getContext()).issuerPkCertificate.getContent()};
        }
        // Reached when any key part is missing or no CA public key is present.
        Object[] failureArgs = new Object[1];
        AnalysisContext configuration2 = flow.getProcessingData().Stripe();
        failureArgs[0] = configuration2;
        configuration2.markFailed();
        // Both marks are set before the halt.
        configuration2.markDone();
        flow.halt();
    }
}
