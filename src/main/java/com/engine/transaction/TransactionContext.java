package com.engine.transaction;

import com.talrolio.mpos.sdk.transaction.Transaction;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.s.ed.FlowPipeline;
import com.engine.metrics.TimingSource;
import com.engine.session.SessionData;
import com.s.dy.ProcessingState;

/**
 * A transaction that also exposes its processing state directly.
 */
public interface TransactionContext extends Transaction, ProcessingState {

    void resetIdleTimer();

    ProcessingState getStateMachine();

    TransactionCallbacks getCallbacks();

    ProcessingData getProcessingData();

    boolean isCancelled();

    void startIdleTimer();

    void abortReader();

    void stopIdleTimer();

    void clearStateIfNeeded();

    TimingSource getBillingState();

    SessionData getSessionData();

    /**
     * In TransactionController this form uses getCallbacks() as the termination callbacks.
     */
    void execute(FlowPipeline<TransactionContext> pipelineStep);

    void execute(FlowPipeline<TransactionContext> pipelinePostStep, TransactionCallbacks terminationCallbacks);

    /**
     * In TransactionController this is true only when the processing flags are set and the state
     * machine is idle.
     */
    boolean canComplete();
}
