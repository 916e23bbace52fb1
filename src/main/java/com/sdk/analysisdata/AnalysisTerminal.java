/*
 * Flattens three parts of a transaction's processing data (cryptogram information, analysis
 * context and terminal state) into one immutable TerminalActionAnalysisData, whose flags the
 * terminal action analysis rules then read. Separately, it keeps a static call counter that
 * decides when to refresh a cached process id.
 */
package com.sdk.analysisdata;

public final class AnalysisTerminal
    implements com.sdk.flow.DataFactory<TerminalActionAnalysisData> {

    @Override
    public final TerminalActionAnalysisData create(com.s.ed.TransactionFlow transaction) {
        com.sdk.cryptogram.CryptogramInformation cryptogramInformation = transaction.processingData().accounts();

        com.s.flags.AnalysisContext analysisContext = transaction.processingData().Stripe();

        com.sdk.terminal.TerminalState terminalState = transaction.processingData().Terminal();

        // The fourteen arguments are positional booleans, so a swap still compiles; keep this
        // order matched to the constructor. For example, control bits SIXTH and SEVENTH become
        // switchOtherInterfaceIfOdaFailed and processOnlineIfCdaFailed, while card data bit SIXTH
        // becomes iccDataMissing.
        return new TerminalActionAnalysisData(
            cryptogramInformation.isAac,
            terminalState.pidLimitReached(),
            analysisContext.isOfflineDataAuthenticationNotPerformed(),
            analysisContext.isCdaFailed(),
            cryptogramInformation.isTc,
            terminalState.controlFlags.isSet(com.sdk.bits.Flags.Bit.SIXTH),
            terminalState.controlFlags.isSet(com.sdk.bits.Flags.Bit.SEVENTH),
            analysisContext.applicationFlags.isSet(com.sdk.bits.Flags.Bit.FIFTH),
            analysisContext.isCardOnExceptionFile(),
            analysisContext.cardDataFlags.isSet(com.sdk.bits.Flags.Bit.SIXTH),
            analysisContext.applicationFlags.isSet(com.sdk.bits.Flags.Bit.SEVENTH),
            terminalState.controlFlags.isSet(com.sdk.bits.Flags.Bit.THIRD),
            terminalState.controlFlags.isSet(com.sdk.bits.Flags.Bit.FOURTH),
            analysisContext.applicationFlags.isSet(com.sdk.bits.Flags.Bit.SIXTH)
        );
    }


    public static int pidCallCount = 0;

    public static int cachedPid = 0;

    /**
     * Returns the process id, read again from android.os.Process once every 7807029 calls.
     */
    public static int nextPid() {
        // The count taken before the increment decides the refresh. The first call (count 0) reads
        // the pid, and so does every call whose prior count is a multiple of 7807029. All other
        // calls return cachedPid unchanged.
        int count = pidCallCount;
        int mods = count % 7807029;
        int next = count + 1;
        pidCallCount = next;
        if (mods == 0) {
            cachedPid = android.os.Process.myPid();
        }
        return cachedPid;
    }
}
