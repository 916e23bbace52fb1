/*
 * Flow step that branches the transaction flow into the AFL checks, with contexts built by an
 * AflContextProvider. The chain parses the AFL into record parameters, runs the records check, and
 * then checks that tags are unique.
 */
package com.sdk.aflstage;

import com.sdk.afl.ApplicationFileLocatorCheck;
import com.sdk.afl.RecordsCheck;
import com.sdk.afl.UniqueTagsCheck;
import com.sdk.chain.Chain;
import com.sdk.chain.Handler;
import com.sdk.flow.ChainBuilder;
import com.sdk.flow.ContextProvider;
import com.sdk.flow.FlowStep;
import com.s.ed.TransactionFlow;

import org.jetbrains.annotations.NotNull;

/**
 * Flow step that runs the application file locator checks.
 */
public final class AflStage implements FlowStep {

    /**
     * The single provider is reused for every execute call.
     */
    private final AflContextProvider contextProvider;

    private AflStage(AflContextProvider provider) {
        contextProvider = provider;
    }

    public AflStage() {
        this(new AflContextProvider());
    }

    /**
     * generic & parameterized java compatibility.
     */
    @Override
    public final void handle(@NotNull Chain chain, @NotNull Object flow) {
        FlowStep.Defaults.handle(this, chain, (TransactionFlow) flow);
    }


    @Override
    public final void execute(@NotNull TransactionFlow flow) {
        AflContextProvider pairProvider = contextProvider;
        // A new chain is built for each execution, so no check instance is shared between runs.
        // The AFL check must come first, because it fills the record parameters that the later
        // checks may read.
        Chain checks = (Chain) new ChainBuilder().append((Handler) new ApplicationFileLocatorCheck())
                .append((Handler) new RecordsCheck()).append((Handler) new UniqueTagsCheck());
        // The branch runs these checks with a context from the provider.
        flow.branch((ContextProvider) pairProvider, checks);
    }
}
