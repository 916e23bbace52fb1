/*
 * Handles an expired application in three ways: decline when declineIfCardExpired is set,
 * otherwise go online when processOnlineIfCardExpired is set, otherwise proceed. An application
 * that has not expired always proceeds.
 */
package com.sdk.analysisrules;

public final class ExpiredApplicationCheck
        implements com.sdk.flow.Step {
    @Override
    public final void handle(com.sdk.chain.Chain chain, Object transaction) {
        com.sdk.flow.Step.DefaultImpls.runStep(this, chain, (com.s.ed.TransactionFlow) transaction);
    }

    @Override
    public final void evaluate(com.s.ed.TransactionFlow transaction) {
        com.sdk.analysisdata.TerminalActionAnalysisData data = (com.sdk.analysisdata.TerminalActionAnalysisData) transaction.analysisData();
        Object[] expiredArgs = {data.expiredApplication};
        if (data.expiredApplication) {
            Object[] declineArgs = {data.declineIfCardExpired};
            // Tested first, so when both the decline and online bits are set the transaction is
            // declined and never sent online.
            if (data.declineIfCardExpired) {
                transaction.decline();
            } else {
                Object[] onlineArgs = {data.processOnlineIfCardExpired};
                // The test is negated, so an expired application with neither expiry bit set still
                // proceeds.
                if (!data.processOnlineIfCardExpired) {
                    transaction.proceed();
                } else {
                    transaction.goOnline();
                }
            }
        } else {
            transaction.proceed();
        }
    }

}
