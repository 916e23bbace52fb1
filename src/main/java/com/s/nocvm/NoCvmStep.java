/*
 * Settles verification without a CVM when that is allowed. If the input's
 * cvmFallbackToNoCvmAllowed and noCvmRequired flags are both true, it stores OutcomeParameters
 * with CardholderVerificationMethod.NO_CVM in the processing data and completes the flow;
 * otherwise it fails the flow.
 */
package com.s.nocvm;

import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod;
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeParameters;
import com.s.chain.StepChain;
import com.s.signature.SignatureAndNoCvmData;
import com.s.flow.FlowStep;
import com.s.ed.TransactionFlow;

public final class NoCvmStep implements FlowStep {


    @Override
    public final void process(TransactionFlow flow) {
        SignatureAndNoCvmData signatureAndNoCvmData = (SignatureAndNoCvmData) flow.input();
        Object[] objArr = new Object[1];
        Object[] objArr2 = new Object[1];
        objArr2[0] = signatureAndNoCvmData.cvmFallbackToNoCvmAllowed;
        objArr[0] = signatureAndNoCvmData.noCvmRequired;
        // Both flags must be true; for example, fallback allowed with noCvmRequired false reaches
        // fail rather than next.
        if (signatureAndNoCvmData.cvmFallbackToNoCvmAllowed && signatureAndNoCvmData.noCvmRequired) {
            // Unlike the signature outcome, no UI request is attached; the fourth argument stays
            // null.
            flow.processingData().You = new OutcomeParameters(null, null, CardholderVerificationMethod.NO_CVM, null, null, null, null, null, null, null, 0, null, 4091, null);
            flow.complete();
            return;
        }
        flow.fail();
    }

    @Override
    public final void execute(StepChain chain, Object input) {
        FlowStep.DefaultImpls.execute(this, chain, (TransactionFlow) input);
    }

}
