/*
 * Chooses between two nested flows based on the SignatureAndNoCvmData input. When both
 * cdCvmSupported and cdCvmPerformed are true, it runs CvmResultStep on input produced by a new
 * TransactionParamsMapper. Otherwise it runs NoCvmStep on the same input object, passed through
 * FixedInputMapper.
 */
package com.s.cvmselection;

import com.s.chain.StepChain;
import com.s.signature.SignatureAndNoCvmData;
import com.s.flow.ChainBuilder;
import com.s.flow.FixedInputMapper;
import com.s.flow.FlowStep;
import com.s.ed.TransactionFlow;
import com.s.nocvm.NoCvmStep;
import com.s.params.TransactionParamsMapper;

public final class CvmSelectionStep implements FlowStep {


    @Override
    public final void process(TransactionFlow flow) {
        SignatureAndNoCvmData signatureData = (SignatureAndNoCvmData) flow.input();
        boolean offlinePin = signatureData.cdCvmSupported;
        boolean cdcvmPerformed = signatureData.cdCvmPerformed;
        Object[] objArr = new Object[2];
        objArr[0] = Boolean.valueOf(offlinePin);
        objArr[1] = Boolean.valueOf(cdcvmPerformed);
        // offlinePin holds the cdCvmSupported flag; for example, supported true with performed
        // false takes the else branch and runs NoCvmStep.
        if (offlinePin && cdcvmPerformed) {
            flow.runSubFlow(new TransactionParamsMapper(), new ChainBuilder()
                    .add(new com.sdk.cvmresult.CvmResultStep())
            );
        } else {
            flow.runSubFlow(new FixedInputMapper(flow.input()), new ChainBuilder()
                    .add(new NoCvmStep())
            );
        }
    }

    @Override
    public final void execute(StepChain chain, Object input) {
        FlowStep.DefaultImpls.execute(this, chain, (TransactionFlow) input);
    }
}
