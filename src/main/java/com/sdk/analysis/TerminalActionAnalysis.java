package com.sdk.analysis;

/**
 * Step that builds the terminal action analysis data for a transaction and runs
 * the analysis rules on it, in the order they are added to the chain.
 */
public final class TerminalActionAnalysis
        implements com.sdk.flow.Step {

    /**
     * Factory that builds the TerminalActionAnalysisData read by every rule in the chain below.
     */
    private final com.sdk.flow.DataFactory<com.sdk.analysisdata.TerminalActionAnalysisData> terminal;

    public TerminalActionAnalysis(
    ) {
        this(
                (com.sdk.flow.DataFactory) new com.sdk.analysisdata.AnalysisTerminal()
        );
    }

    private TerminalActionAnalysis(
            com.sdk.flow.DataFactory<com.sdk.analysisdata.TerminalActionAnalysisData> terminal
    ) {
        this.terminal = terminal;
    }

    @Override
    public final void handle(com.sdk.chain.Chain chain, Object transaction) {
        com.sdk.flow.Step.DefaultImpls.runStep(this, chain, (com.s.ed.TransactionFlow) transaction);
    }

    @Override
    public final void evaluate(com.s.ed.TransactionFlow transaction) {
        // Rules run in the order they are added. The chain is built again on every evaluate, so no
        // handler instance is shared between transactions.
        com.sdk.chain.Chain chain = (com.sdk.chain.Chain) (new com.sdk.flow.ChainBuilder())
                .add((com.sdk.chain.Handler) new com.sdk.analysisrules.ComplianceCheck())
                .add((com.sdk.chain.Handler) new com.sdk.analysisrules.OfflineAuthenticationCheck())
                .add((com.sdk.chain.Handler) new com.sdk.analysisrules.CardRestrictionCheck())
                .add((com.sdk.chain.Handler) new com.sdk.analysisrules.ExpiredApplicationCheck())
                .add((com.sdk.chain.Handler) new com.sdk.analysisrules.NotYetEffectiveCheck());

        transaction.run(terminal, chain);
    }


    public static int uidCallCount = 0;

    public static int uid = 0;

    /**
     * Returns the application uid, read again from android.os.Process once every 5600860 calls.
     */
    public static int nextUid() {
        int count = uidCallCount;
        // The counter starts at 0, so the first call reads myUid. After that it is read again only
        // when the count is 5600860, 11201720 and so on. Every other call returns the cached uid.
        int mods = count % 5600860;
        int next = count + 1;
        uidCallCount = next;
        if (mods == 0) {
            uid = android.os.Process.myUid();
        }
        return uid;
    }
}
