package com.sdk.processingrules;

import com.s.ed.TransactionFlow;
import com.sdk.processingdata.ProcessingAnalysisData;

/**
 * An offline approval needs the offline data authentication to have been performed and passed;
 * otherwise the outcome is the one the qualifiers call for (online, or decline or another
 * interface for a reader that cannot go online).
 */
public final class AuthenticationCheck implements com.sdk.flow.Step {
    @Override
    public void evaluate(TransactionFlow flow) {
        ProcessingAnalysisData data = (ProcessingAnalysisData) flow.analysisData();
        if (data.cdaFailed || data.offlineDataAuthenticationNotPerformed) {
            flow.finalizeOutcome();
        } else {
            flow.proceed();
        }
    }
}
