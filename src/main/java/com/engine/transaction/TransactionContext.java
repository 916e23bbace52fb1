package com.engine.transaction;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.talrolio.mpos.sdk.transaction.Transaction;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.engine.emv.KernelState;
import com.s.context.ContextState;
import com.s.dy.TearingRecoveryLogMatchingData;
import com.s.dy.TearingRecoveryRecord;
import com.s.ea.AidInfoList;
import com.s.ed.FlowRequest;
import com.s.q.CardApplication;
import com.s.reader.ConnectorSession;
import com.s.reader.ReaderSession;
import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest;
import com.talrolio.mpos.sdk.card.connectors.CardConnector;
import com.talrolio.mpos.sdk.cardreader.config.TerminalConfiguration;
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

    /*
     * What the flows of the transaction ask the context for; the transaction's data lives in its
     * processing data, its kept tearing recovery record in its state machine.
     */

    default ProcessingData processingData() {
        return getProcessingData();
    }

    default ContextState state() {
        return getProcessingData().state;
    }

    /** The terminal configuration of the transaction. */
    default TerminalConfiguration settings() {
        return getConfig().getTerminalConfiguration();
    }

    /** The card the transaction talks to is in the field: its commands go through {@code connection}. */
    default void attachConnection(CardConnector connection) {
        getProcessingData().setReaderSession(new ConnectorSession(connection, getProcessingData()));
    }

    default ReaderSession readerSession() {
        ReaderSession session = getProcessingData().getReaderSession();
        if (session == null) {
            throw new IllegalStateException("No card is connected to the transaction");
        }
        return session;
    }

    default boolean send(ApduRequest<?> command) {
        ReaderSession session = getProcessingData().getReaderSession();
        return session != null && session.send(command);
    }

    default void closeReader() {
        abortReader();
    }

    default boolean isRunning() {
        return !isCancelled();
    }

    default void cancelTransaction() {
        cancel();
    }

    default void clearData() {
        clear();
    }

    /** The transaction starts over from the selection (EMV start B). */
    default void restart() {
        getProcessingData().As_3 = true;
        getProcessingData().connected();
    }

    default void startTimeout() {
        startIdleTimer();
    }

    default void stopTimeout() {
        stopIdleTimer();
    }

    default void selectApplication(CardApplication application) {
        getProcessingData().setSelectedApplication(application);
    }

    default CardApplication selectedApplication() {
        return getProcessingData().getSelectedApplication();
    }

    default KernelState kernelState() {
        return getKernelState();
    }

    default int stage() {
        return getStep();
    }

    default Tlv transactionTlv() {
        return getTlv();
    }

    /** Whether the card was torn away from an earlier transaction that is to be recovered now. */
    default boolean isTearingRecoveryRequired() {
        return getProcessingData().isResumable() && !getStateMachine().isEmpty();
    }

    /** The root context runs no flows of its own: a flow request is opened by the flow that makes it. */
    default void registerFlow(FlowRequest<TransactionContext> request, ContextState state) {
    }

    /** The root context runs no flows of its own: a flow request is opened by the flow that makes it. */
    default void openFlow(FlowRequest<TransactionContext> request) {
    }

    /** The root context's own work ends with its outcome; there is no flow above it to go on with. */
    default void complete() {
    }

    @Override
    default int index() {
        return getStateMachine().index();
    }

    @Override
    default AidInfoList getCardData() {
        return getStateMachine().getCardData();
    }

    @Override
    default Tlv extraTlv() {
        return getStateMachine().extraTlv();
    }

    @Override
    default boolean isEmpty() {
        return getStateMachine().isEmpty();
    }

    @Override
    default void fetchCardData(AidInfoList source) {
        getStateMachine().fetchCardData(source);
    }

    @Override
    default void restore(TearingRecoveryRecord record) {
        getStateMachine().restore(record);
    }

    @Override
    default boolean matches(TearingRecoveryLogMatchingData data) {
        return getStateMachine().matches(data);
    }
}
