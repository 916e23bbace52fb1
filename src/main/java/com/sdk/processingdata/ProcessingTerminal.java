/*
 * Builds the ProcessingAnalysisData for a transaction from its processing data, reading
 * cryptogram, authentication and entry point values. AnalysisChain uses it as the data factory for
 * its processing rules.
 */
package com.sdk.processingdata;

import com.talrolio.mpos.sdk.cardreader.entrypoint.model.As;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;

/**
 * ProcessingTerminal builds the ProcessingAnalysisData of a transaction from its ProcessingData.
 */
public final class ProcessingTerminal
implements com.sdk.flow.DataFactory<ProcessingAnalysisData> {

    @Override
    public final ProcessingAnalysisData create(com.s.ed.TransactionFlow txn) {
        ProcessingData pd = txn.processingData();
        // Holds the entry point model so it is read only once and null-checked before use.
        As entryPointModel;
        // The seven arguments must follow the constructor's parameter order. A null entry point
        // model yields false for entryPointIndicator rather than a NullPointerException.
        return new ProcessingAnalysisData(
            pd.a().isOnlineCryptogramRequired(),
            pd.accounts().isTc,
            pd.accounts().isArqc,
            (entryPointModel = pd.SaaS.Connect) != null ? entryPointModel.Stripe() : false,
            pd.Stripe().isCdaFailed(),
            pd.even,
            pd.Stripe().isOfflineDataAuthenticationNotPerformed()
        );
    }
}
