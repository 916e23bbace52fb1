/*
 * Sends the transaction online when the application is not yet effective and lets it proceed
 * otherwise. It is the last rule TerminalActionAnalysis adds to its chain, and it never declines.
 */
package com.sdk.analysisrules;

public final class NotYetEffectiveCheck
        implements com.sdk.flow.Step {
    @Override
    public final void handle(com.sdk.chain.Chain chain, Object transaction) {
        com.sdk.flow.Step.DefaultImpls.runStep(this, chain, (com.s.ed.TransactionFlow) transaction);
    }

    @Override
    public final void evaluate(com.s.ed.TransactionFlow transaction) {
        // Reads only the single flag filled from bit SIXTH of the application flags.
        boolean applicationNotEffectiveYet = ((com.sdk.analysisdata.TerminalActionAnalysisData) transaction.analysisData()).applicationNotEffectiveYet;
        Object[] notEffectiveArgs = {applicationNotEffectiveYet};
        if (applicationNotEffectiveYet) {
            transaction.goOnline();
        } else {
            transaction.proceed();
        }
    }

}
