/*
 * Decides whether cardholder verification is needed. process reads the TransactionParams input
 * and, if the qualifiers mark CVM as required or the options hold a primary or secondary CVM
 * option, calls requireCvm, which notifies the AIDL session through onCvmRequired and then calls
 * next; in every other case it completes the flow.
 */
package com.s.cvmcheck;

import com.s.chain.StepChain;
import com.s.flow.FlowStep;
import com.s.ed.TransactionFlow;
import com.s.params.CvmOptions;
import com.s.bf.TransactionParams;

public final class CvmRequirementStep implements FlowStep {


    @Override
    public final void process(TransactionFlow flow) {
        Object[] objArr = new Object[1];
        boolean isCvmRequired = ((TransactionParams) flow.input()).getQualifiers().isCvmRequired();
        objArr[0] = isCvmRequired;
        if (isCvmRequired) {
            requireCvm(flow);
            return;
        }
        Object[] objArr2 = new Object[2];
        CvmOptions optionsData = ((TransactionParams) flow.input()).getTransactionHandler();
        objArr2[0] = optionsData.hasPrimaryCvmOption();
        objArr2[1] = optionsData.hasSecondaryCvmOption();
        // Either option alone is enough; with neither, the flow completes and onCvmRequired is
        // never called.
        if (optionsData.hasPrimaryCvmOption() || optionsData.hasSecondaryCvmOption()) {
            requireCvm(flow);
        } else {
            flow.complete();
        }
    }

    @Override
    public final void execute(StepChain chain, Object input) {
        FlowStep.DefaultImpls.execute(this, chain, (TransactionFlow) input);
    }

    private static void requireCvm(TransactionFlow<TransactionParams> flow) {
        // The session is notified before next is called.
        flow.input().getAidlSession().onCvmRequired();
        flow.next();
    }
}
