/*
 * Applies the AAC rule. With no AAC the transaction proceeds. With an AAC it declines, unless the
 * PID limit was reached, offline data authentication was performed and CDA did not fail; in that
 * case onPidLimitReached is called instead.
 */
package com.sdk.analysisrules;

public final class ComplianceCheck
        implements com.sdk.flow.Step {
    @Override
    public final void handle(com.sdk.chain.Chain chain, Object transaction) {
        com.sdk.flow.Step.DefaultImpls.runStep(this, chain, (com.s.ed.TransactionFlow) transaction);
    }

    @Override
    public final void evaluate(com.s.ed.TransactionFlow transaction) {
        com.sdk.analysisdata.TerminalActionAnalysisData data = (com.sdk.analysisdata.TerminalActionAnalysisData) transaction.analysisData();
        Object[] aacArgs = {data.isAAC};
        if (data.isAAC) {
            Object[] pidLimitArgs = {data.pidLimitReached};
            Object[] odaArgs = {data.offlineDataAuthenticationWasNotPerformed};
            Object[] cdaArgs = {data.cdaFailed};
            // Example: an AAC with pidLimitReached true, authentication performed and CDA passed
            // makes all three terms false, so onPidLimitReached runs. Flipping any single one of
            // them leads to a decline.
            if ((!data.pidLimitReached || data.offlineDataAuthenticationWasNotPerformed) || data.cdaFailed) {
                transaction.decline();
            } else {
                transaction.onPidLimitReached();
            }
        } else {
            transaction.proceed();
        }
    }

}
