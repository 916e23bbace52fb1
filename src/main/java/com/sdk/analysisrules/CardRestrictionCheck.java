/*
 * Declines the transaction when any of three restriction flags is set (service not allowed for the
 * card product, card on the terminal exception file, ICC data missing) and lets it proceed
 * otherwise. Each evaluation calls exactly one of decline or proceed.
 */
package com.sdk.analysisrules;

public final class CardRestrictionCheck
        implements com.sdk.flow.Step {
    @Override
    public final void handle(com.sdk.chain.Chain chain, Object transaction) {
        com.sdk.flow.Step.DefaultImpls.runStep(this, chain, (com.s.ed.TransactionFlow) transaction);
    }

    @Override
    public final void evaluate(com.s.ed.TransactionFlow transaction) {
        com.sdk.analysisdata.TerminalActionAnalysisData data = (com.sdk.analysisdata.TerminalActionAnalysisData) transaction.analysisData();
        Object[] iccArgs = {data.iccDataMissing};
        Object[] exceptionFileArgs = {data.cardAppearsOnTerminalExceptionFile};
        Object[] serviceArgs = {data.requestedServiceNotAllowedForCardProduct};
        // All three terms are plain field reads, so their order has no effect on the outcome.
        if ((data.requestedServiceNotAllowedForCardProduct || data.cardAppearsOnTerminalExceptionFile) || data.iccDataMissing) {
            transaction.decline();
        } else {
            transaction.proceed();
        }
    }

}
