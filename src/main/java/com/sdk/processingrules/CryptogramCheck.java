package com.sdk.processingrules;

import com.s.ed.TransactionFlow;
import com.sdk.processingdata.ProcessingAnalysisData;

/**
 * The card's cryptogram decides first: an ARQC, or a reader that requires an online cryptogram,
 * sends the transaction online; an AAC declines; a TC goes on to the offline checks.
 */
public final class CryptogramCheck implements com.sdk.flow.Step {
    @Override
    public void evaluate(TransactionFlow flow) {
        ProcessingAnalysisData data = (ProcessingAnalysisData) flow.analysisData();
        if (data.isArqc || data.onlineCryptogramRequired) {
            flow.goOnline();
        } else if (data.isTc) {
            flow.proceed();
        } else {
            flow.decline();
        }
    }
}
