package com.sdk.processing;

/**
 * Step that builds the processing analysis data for a transaction and runs the
 * processing rules on it, in the order they are added to the chain.
 */
public final class AnalysisChain
        implements com.sdk.flow.Step {

    /**
     * Factory that builds the ProcessingAnalysisData read by every processing rule in the chain
     * below.
     */
    private final com.sdk.flow.DataFactory<com.sdk.processingdata.ProcessingAnalysisData> terminal;

    public AnalysisChain(
    ) {
        this(
                (com.sdk.flow.DataFactory) new com.sdk.processingdata.ProcessingTerminal()
        );
    }

    private AnalysisChain(
            com.sdk.flow.DataFactory<com.sdk.processingdata.ProcessingAnalysisData> terminal
    ) {
        this.terminal = terminal;
    }

    @Override
    public final void handle(com.sdk.chain.Chain chain, Object transaction) {
        com.sdk.flow.Step.DefaultImpls.runStep(this, chain, (com.s.ed.TransactionFlow) transaction);
    }

    @Override
    public final void evaluate(com.s.ed.TransactionFlow transaction) {
        // Cryptogram, then authentication, then entry point. The order of the add calls is the
        // order the rules run. A new chain is built on each evaluate.
        com.sdk.chain.Chain chain = (com.sdk.chain.Chain) (new com.sdk.flow.ChainBuilder())
                .add((com.sdk.chain.Handler) new com.sdk.processingrules.CryptogramCheck())
                .add((com.sdk.chain.Handler) new com.sdk.processingrules.AuthenticationCheck())
                .add((com.sdk.chain.Handler) new com.sdk.processingrules.EntryPointCheck());

        transaction.run(terminal, chain);
    }

}
