/*
 * For a TC, reacts to offline data authentication that was skipped or whose CDA failed: it
 * switches interface if that bit is set, otherwise goes online if the process-online bit is set,
 * otherwise proceeds. Without a TC, or when authentication was performed and CDA passed, it
 * proceeds.
 */
package com.sdk.analysisrules;

public final class OfflineAuthenticationCheck
        implements com.sdk.flow.Step {
    @Override
    public final void handle(com.sdk.chain.Chain chain, Object transaction) {
        com.sdk.flow.Step.DefaultImpls.runStep(this, chain, (com.s.ed.TransactionFlow) transaction);
    }

    @Override
    public final void evaluate(com.s.ed.TransactionFlow transaction) {
        com.sdk.analysisdata.TerminalActionAnalysisData data = (com.sdk.analysisdata.TerminalActionAnalysisData) transaction.analysisData();
        Object[] tcArgs = {data.isTc};
        if (data.isTc) {
            Object[] odaArgs = {data.offlineDataAuthenticationWasNotPerformed, data.cdaFailed};
            // Either failure leads into the same branch, even though the online fallback flag is
            // named for CDA alone.
            if (data.offlineDataAuthenticationWasNotPerformed || data.cdaFailed) {
                Object[] switchArgs = {data.switchOtherInterfaceIfOdaFailed};
                // Switching is checked first. For example, a TC with failed CDA and both bits set
                // calls switchInterface, and goOnline is not called.
                if (data.switchOtherInterfaceIfOdaFailed) {
                    transaction.switchInterface();
                } else {
                    Object[] onlineArgs = {data.processOnlineIfCdaFailed};
                    if (data.processOnlineIfCdaFailed) {
                        transaction.goOnline();
                    } else {
                        transaction.proceed();
                    }
                }
            } else {
                transaction.proceed();
            }
        } else {
            transaction.proceed();
        }
    }

}
