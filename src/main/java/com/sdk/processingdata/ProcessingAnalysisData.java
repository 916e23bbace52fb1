/*
 * Immutable holder of seven boolean flags that ProcessingTerminal fills from a transaction's
 * processing data. It defines no equals, hashCode or toString, so instances compare by identity.
 */
package com.sdk.processingdata;

public final class ProcessingAnalysisData {

    public final boolean onlineCryptogramRequired;

    public final boolean isTc;

    public final boolean isArqc;

    /**
     * False when the entry point model is absent; otherwise taken from that model.
     */
    public final boolean entryPointIndicator;

    public final boolean cdaFailed;

    /**
     * Copied directly from the processing data's even field.
     */
    public final boolean processingIndicator;

    public final boolean offlineDataAuthenticationNotPerformed;

    public ProcessingAnalysisData(
        boolean onlineCryptogramRequired,
        boolean isTc,
        boolean isArqc,
        boolean entryPointIndicator,
        boolean cdaFailed,
        boolean processingIndicator,
        boolean offlineDataAuthenticationNotPerformed
    ) {
        this.onlineCryptogramRequired = onlineCryptogramRequired;
        this.isTc = isTc;
        this.isArqc = isArqc;
        this.entryPointIndicator = entryPointIndicator;
        this.cdaFailed = cdaFailed;
        this.processingIndicator = processingIndicator;
        this.offlineDataAuthenticationNotPerformed = offlineDataAuthenticationNotPerformed;
    }

}
