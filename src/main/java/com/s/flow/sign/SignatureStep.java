/*
 * Ends the flow with a signature outcome when the SignatureAndNoCvmData input has both
 * signatureRequired and signatureSupported set. In that case it stores OutcomeParameters with
 * CardholderVerificationMethod.SIGNATURE and an APPROVED_PLEASE_SIGN UI request in the processing
 * data's You field, then completes the flow. If either flag is false, it leaves the outcome
 * untouched and calls next.
 */
package com.s.flow.sign;

import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod;
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeParameters;
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest;
import com.s.chain.StepChain;
import com.s.signature.SignatureAndNoCvmData;
import com.s.flow.FlowStep;
import com.s.ed.TransactionFlow;

public final class SignatureStep implements FlowStep {


    @Override
    public final void process(TransactionFlow flow) {
        SignatureAndNoCvmData signatureData = (SignatureAndNoCvmData) flow.input();
        Object[] objArr = new Object[2];
        objArr[0] = signatureData.signatureRequired;
        objArr[1] = signatureData.signatureSupported;
        if (signatureData.signatureRequired && signatureData.signatureSupported) {
            // The outcome is written before complete, so it is already in place when the flow
            // completes.
            flow.processingData().You = new OutcomeParameters(null, null, CardholderVerificationMethod.SIGNATURE, new UiRequest(UiRequest.MessageIdentifier.APPROVED_PLEASE_SIGN, null, null, null, null, null, null, 126, null), null, null, null, null, null, null, 0, null, 4083, null);
            flow.complete();
            return;
        }
        // For example, required false with supported true lands here.
        flow.next();
    }

    @Override
    public final void execute(StepChain chain, Object input) {
        FlowStep.DefaultImpls.execute(this, chain, (TransactionFlow) input);
    }

}
