/*
 * Flow step that branches the transaction flow into a fixed chain of six checks. The public
 * constructor wires in a CheckContextProvider that builds the shared CheckContext. The checks run
 * in order: start, expired, state, settings, config and end.
 */
package com.sdk.checkstage;

import com.sdk.chain.Chain;
import com.sdk.chain.Handler;
import com.sdk.checkcontext.CheckContext;
import com.sdk.checkcontext.CheckContextProvider;
import com.sdk.checks.ConfigCheck;
import com.sdk.checks.EndCheck;
import com.s.cr.ExpiredCheck;
import com.sdk.checks.SettingsCheck;
import com.sdk.checks.StartCheck;
import com.sdk.checks.StateCheck;
import com.sdk.flow.ChainBuilder;
import com.sdk.flow.ContextProvider;
import com.sdk.flow.FlowStep;
import com.s.ed.TransactionFlow;

import org.jetbrains.annotations.NotNull;

/**
 * Flow step that runs the check chain against a context built by its provider.
 */
public final class CheckStage implements FlowStep {

    private final ContextProvider<CheckContext> contextProvider;

    private CheckStage(ContextProvider<CheckContext> provider) {
        contextProvider = provider;
    }

    /**
     * generic & parameterized java compatibility.
     */
    @Override
    public final void handle(@NotNull Chain chain, @NotNull Object flow) {
        FlowStep.Defaults.handle(this, chain, (TransactionFlow) flow);
    }

    public CheckStage() {
        // The raw cast lets the concrete provider fit the typed field.
        this((ContextProvider) new CheckContextProvider());
    }

    @Override
    public final void execute(@NotNull TransactionFlow flow) {
        ContextProvider<CheckContext> provider = contextProvider;
        // The chain is rebuilt on each call with StartCheck first and EndCheck last. Any
        // reordering changes which checks see the context in which state.
        Chain checks = (Chain) new ChainBuilder().append((Handler) new StartCheck())
                .append((Handler) new ExpiredCheck()).append((Handler) new StateCheck())
                .append((Handler) new SettingsCheck()).append((Handler) new ConfigCheck())
                .append((Handler) new EndCheck());
        // The branch runs the chain against the context from the provider instead of the caller's
        // context.
        flow.branch(provider, checks);
    }
}
