package com.sdk.processingrules;

import com.s.ed.TransactionFlow;
import com.sdk.processingdata.ProcessingAnalysisData;

/**
 * The offline approval, unless the card asked for the entry point's processing and the selected
 * application has no deferred authorisation: then the transaction goes online.
 */
public final class EntryPointCheck implements com.sdk.flow.Step {
    @Override
    public void evaluate(TransactionFlow flow) {
        ProcessingAnalysisData data = (ProcessingAnalysisData) flow.analysisData();
        if (data.processingIndicator && !data.entryPointIndicator) {
            flow.goOnline();
        } else {
            flow.approve();
        }
    }
}
