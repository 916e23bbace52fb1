package com.s.session;

import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;

/** A transaction as the flow launcher starts and restarts it. */
public interface TransactionSession {
    /** Starts the entry point flow on {@code chain}, reporting to {@code listener}. */
    void start(com.s.flow.StepChain<?> chain, KernelListener listener);

    /** Runs {@code chain} as a sub-flow of this session's flow. */
    void run(com.s.flow.StepChain<?> chain);

    /** Whom the session reports to. */
    KernelListener listener();

    ProcessingData processingData();

    /** Stops the current flow, so that a restarted one takes over. */
    void prepareRestart();
}
