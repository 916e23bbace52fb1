/*
 * Immutable holder of fourteen boolean flags that the analysis rules read back through the
 * transaction's analysis data. equals, hashCode and toString each cover every flag, so two
 * instances built from the same inputs compare equal and print alike.
 */
package com.sdk.analysisdata;

public final class TerminalActionAnalysisData {

    /**
     * Set from the cryptogram information. ComplianceCheck either declines or calls
     * onPidLimitReached only when this is true; otherwise it proceeds.
     */
    public final boolean isAAC;

    /**
     * Taken from the terminal state's pidLimitReached(). In ComplianceCheck, an AAC with this
     * false always declines.
     */
    public final boolean pidLimitReached;

    public final boolean offlineDataAuthenticationWasNotPerformed;

    public final boolean cdaFailed;

    /**
     * Set from the cryptogram information. OfflineAuthenticationCheck looks at the authentication
     * failure flags only when this is true.
     */
    public final boolean isTc;

    /**
     * Filled from bit SIXTH of the terminal control flags. It is checked before
     * processOnlineIfCdaFailed, so when both are set the interface switch wins.
     */
    public final boolean switchOtherInterfaceIfOdaFailed;

    public final boolean processOnlineIfCdaFailed;

    public final boolean requestedServiceNotAllowedForCardProduct;

    public final boolean cardAppearsOnTerminalExceptionFile;

    /**
     * Filled from bit SIXTH of the analysis context's card data flags, not from the terminal
     * control flags.
     */
    public final boolean iccDataMissing;

    public final boolean expiredApplication;

    /**
     * Filled from control bit THIRD. ExpiredApplicationCheck tests it before
     * processOnlineIfCardExpired, so a decline takes priority over going online.
     */
    public final boolean declineIfCardExpired;

    public final boolean processOnlineIfCardExpired;

    public final boolean applicationNotEffectiveYet;

    /**
     * Stores each argument as given, with no checks; callers must pass the flags in exactly this
     * order, as AnalysisTerminal does.
     */
    public TerminalActionAnalysisData(
        boolean isAAC,
        boolean pidLimitReached,
        boolean offlineDataAuthenticationWasNotPerformed,
        boolean cdaFailed,
        boolean isTc,
        boolean switchOtherInterfaceIfOdaFailed,
        boolean processOnlineIfCdaFailed,
        boolean requestedServiceNotAllowedForCardProduct,
        boolean cardAppearsOnTerminalExceptionFile,
        boolean iccDataMissing,
        boolean expiredApplication,
        boolean declineIfCardExpired,
        boolean processOnlineIfCardExpired,
        boolean applicationNotEffectiveYet
    ) {
        this.isAAC = isAAC;
        this.pidLimitReached = pidLimitReached;
        this.offlineDataAuthenticationWasNotPerformed = offlineDataAuthenticationWasNotPerformed;
        this.cdaFailed = cdaFailed;
        this.isTc = isTc;
        this.switchOtherInterfaceIfOdaFailed = switchOtherInterfaceIfOdaFailed;
        this.processOnlineIfCdaFailed = processOnlineIfCdaFailed;
        this.requestedServiceNotAllowedForCardProduct = requestedServiceNotAllowedForCardProduct;
        this.cardAppearsOnTerminalExceptionFile = cardAppearsOnTerminalExceptionFile;
        this.iccDataMissing = iccDataMissing;
        this.expiredApplication = expiredApplication;
        this.declineIfCardExpired = declineIfCardExpired;
        this.processOnlineIfCardExpired = processOnlineIfCardExpired;
        this.applicationNotEffectiveYet = applicationNotEffectiveYet;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // The instanceof test also returns false for null. Because the class is final, no subclass
        // can make the comparison asymmetric.
        if (!(other instanceof TerminalActionAnalysisData)) return false;
        TerminalActionAnalysisData that = (TerminalActionAnalysisData) other;
        return this.isAAC == that.isAAC &&
               this.pidLimitReached == that.pidLimitReached &&
               this.offlineDataAuthenticationWasNotPerformed == that.offlineDataAuthenticationWasNotPerformed &&
               this.cdaFailed == that.cdaFailed &&
               this.isTc == that.isTc &&
               this.switchOtherInterfaceIfOdaFailed == that.switchOtherInterfaceIfOdaFailed &&
               this.processOnlineIfCdaFailed == that.processOnlineIfCdaFailed &&
               this.requestedServiceNotAllowedForCardProduct == that.requestedServiceNotAllowedForCardProduct &&
               this.cardAppearsOnTerminalExceptionFile == that.cardAppearsOnTerminalExceptionFile &&
               this.iccDataMissing == that.iccDataMissing &&
               this.expiredApplication == that.expiredApplication &&
               this.declineIfCardExpired == that.declineIfCardExpired &&
               this.processOnlineIfCardExpired == that.processOnlineIfCardExpired &&
               this.applicationNotEffectiveYet == that.applicationNotEffectiveYet;
    }

    @Override
    public final int hashCode() {
        // Folds the flags in declaration order with multiplier 31, counting each as 1 or 0. For
        // example, with only isAAC and pidLimitReached true, the value is 1, then 31*1+1 = 32, and
        // it is then multiplied by 31 once for each of the twelve remaining false flags. That
        // product exceeds the int range and wraps silently under Java int arithmetic.
        int result = isAAC ? 1 : 0;
        result = 31 * result + (pidLimitReached ? 1 : 0);
        result = 31 * result + (offlineDataAuthenticationWasNotPerformed ? 1 : 0);
        result = 31 * result + (cdaFailed ? 1 : 0);
        result = 31 * result + (isTc ? 1 : 0);
        result = 31 * result + (switchOtherInterfaceIfOdaFailed ? 1 : 0);
        result = 31 * result + (processOnlineIfCdaFailed ? 1 : 0);
        result = 31 * result + (requestedServiceNotAllowedForCardProduct ? 1 : 0);
        result = 31 * result + (cardAppearsOnTerminalExceptionFile ? 1 : 0);
        result = 31 * result + (iccDataMissing ? 1 : 0);
        result = 31 * result + (expiredApplication ? 1 : 0);
        result = 31 * result + (declineIfCardExpired ? 1 : 0);
        result = 31 * result + (processOnlineIfCardExpired ? 1 : 0);
        result = 31 * result + (applicationNotEffectiveYet ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Prints every flag as name=value in declaration order, separated by commas, and changes
        // no state.
        return "TerminalActionAnalysisData(" +
               "isAAC=" + isAAC + ", " +
               "pidLimitReached=" + pidLimitReached + ", " +
               "offlineDataAuthenticationWasNotPerformed=" + offlineDataAuthenticationWasNotPerformed + ", " +
               "cdaFailed=" + cdaFailed + ", " +
               "isTc=" + isTc + ", " +
               "switchOtherInterfaceIfOdaFailed=" + switchOtherInterfaceIfOdaFailed + ", " +
               "processOnlineIfCdaFailed=" + processOnlineIfCdaFailed + ", " +
               "requestedServiceNotAllowedForCardProduct=" + requestedServiceNotAllowedForCardProduct + ", " +
               "cardAppearsOnTerminalExceptionFile=" + cardAppearsOnTerminalExceptionFile + ", " +
               "iccDataMissing=" + iccDataMissing + ", " +
               "expiredApplication=" + expiredApplication + ", " +
               "declineIfCardExpired=" + declineIfCardExpired + ", " +
               "processOnlineIfCardExpired=" + processOnlineIfCardExpired + ", " +
               "applicationNotEffectiveYet=" + applicationNotEffectiveYet +
               ")";
    }

}
