/*
 * Runs one card transaction as the root TransactionContext, holding the configuration, transaction
 * data, timing source, processing data, callbacks, session data, state machine and card reader
 * given at construction. State-machine calls such as apply, hasTag and getStep go to the state
 * machine, while clear empties only the processing data. execute starts a new TransactionFlow over
 * a pipeline, routing its outcomes through an OutcomeForwarder to the chosen callbacks. Two
 * stopwatches, one for callbacks and one for idle time, are subtracted in getExecutionTime. cancel
 * ends the transaction once and reports END_APPLICATION.
 */
package com.s.ed;

import com.talrolio.mpos.sdk.cardreader.config.ReaderConfiguration;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.talrolio.mpos.sdk.transaction.TransactionData;
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeType;
import com.talrolio.mpos.sdk.transaction.outcome.TransactionOutcome;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.engine.emv.KernelState;
import com.engine.metrics.TimingSource;
import com.engine.pipeline.Chain;
import com.engine.reader.CardReader;
import com.engine.session.SessionData;
import com.s.dy.ProcessingState;
import com.engine.state.StateTag;
import com.engine.state.StateUpdate;
import com.engine.timing.NanoStopwatch;
import com.engine.timing.Stopwatch;
import com.engine.transaction.OutcomeForwarder;
import com.engine.transaction.TransactionCallbacks;
import com.engine.transaction.TransactionContext;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class TransactionController implements TransactionContext {

    @Override
    public final void cancel() {
        // The guard makes cancel take effect once. A second call returns at once, so the reader is
        // aborted only once and the handler hears END_APPLICATION only once.
        if (cancelled) return;
        cancelled = true;
        // The reader is stopped before the processing data is cleared and before the handler is
        // told, so the handler never sees a reader that is still running.
        cardReader.abort();
        clear();
        // Kotlin default-arguments constructor: mask 2 leaves the second parameter at its default.
        outcomeHandler.onComplete(this, new TransactionOutcome(OutcomeType.END_APPLICATION, null, 2, null));
    }

    @Override
    public final void execute(FlowPipeline<TransactionContext> pipeline) {
        // Without explicit callbacks, outcomes go to the controller's own outcome handler.
        execute(pipeline, this.getCallbacks());
    }

    @Override
    public final void execute(FlowPipeline<TransactionContext> pipeline, TransactionCallbacks terminationCallbacks) {
        TransactionContext context = this;
        // Each call builds and starts a new flow whose forwarder adds this context to every
        // outcome before it reaches terminationCallbacks. The shared callbackTimer goes to every
        // forwarder.
        new TransactionFlow<>(new SelfResolver(), (Chain) pipeline, context, cardReader,
                new OutcomeForwarder(context, terminationCallbacks, callbackTimer)).start();
    }

    @Override
    public final boolean canComplete() {
        Object[] logArgs = new Object[1];
        boolean burden = getProcessingData().burden();
        boolean experience = getProcessingData().experience;
        logArgs[0] = burden;
        Boolean experienceValue = experience;
        (new Object[1])[0] = experienceValue;
        (new Object[1])[0] = getStateMachine();
        // True only when burden() and experience are both true and the state machine is not
        // processing. For example, with both true but processing still running, it returns false.
        return burden && experience && !getStateMachine().isProcessing();
    }

    @Override
    public final void abortReader() {
        this.cardReader.abort();
    }

    @Override
    public final void clearStateIfNeeded() {
        Object[] logArgs = new Object[1];
        boolean experience = getProcessingData().experience;
        logArgs[0] = experience;
        // When experience is false, the state machine is left as it is.
        if (experience) {
            getStateMachine().clear();
        }
    }

    @Override
    public final void stopIdleTimer() {
        // Adds the idle time since startIdleTimer to the total subtracted in getExecutionTime.
        idleTimer.stop();
    }

    @Override
    public final SessionData getSessionData() {
        return this.sessionData;
    }

    @Override
    public final ProcessingData getProcessingData() {
        return this.processingData;
    }

    @Override
    public final long getReaderTime() {
        // Example: 900 ms of execution time, less 600 ms of execution time from the timing source,
        // gives 300 ms.
        return this.getExecutionTime() - this.billingState.getTimings().getExecutionTime();
    }

    @Override
    public final void startIdleTimer() {
        // A second call before stopIdleTimer restarts the interval, so the earlier idle time is
        // not counted.
        idleTimer.start();
    }

    @Override
    public final ReaderConfiguration getConfig() {
        return this.config;
    }

    @Override
    public final void clear() {
        this.processingData.clear();
    }

    @Override
    public final TransactionData getTransactionData() {
        return this.transactionData;
    }

    @Override
    public final TimingSource getBillingState() {
        return this.billingState;
    }

    @Override
    public final TransactionCallbacks getCallbacks() {
        return this.outcomeHandler;
    }

    @Override
    public final boolean isCancelled() {
        return this.cancelled;
    }

    // Time spent in callbacks and while idle is not counted as execution time.
    @Override
    public final long getExecutionTime() {
        // Example: 1500 ms of connection time, 200 ms in callbacks and 300 ms idle give 1000 ms.
        // An idle interval still running is not yet subtracted.
        return this.billingState.getTimings().getConnectionTime() - this.callbackTimer.getElapsedMillis() - this.idleTimer.getElapsedMillis();
    }

    @Override
    public final ProcessingState getStateMachine() {
        return this.stateMachine;
    }

    @Override
    public final void resetIdleTimer() {
        // Also drops an idle interval still running.
        idleTimer.reset();
    }

    // The idle timer is always a new NanoStopwatch, so only the callback timer can come from
    // outside.
    private TransactionController(ReaderConfiguration config, TransactionData transactionData, TimingSource billingState, ProcessingData processingData, TransactionCallbacks outcomeHandler, SessionData sessionData, ProcessingState stateMachine, CardReader cardReader, Stopwatch callbackTimer
    ) {
        super();
        this.config = config;
        this.transactionData = transactionData;
        this.billingState = billingState;
        this.processingData = processingData;
        this.outcomeHandler = outcomeHandler;
        this.cancelled = false;
        this.sessionData = sessionData;
        this.stateMachine = stateMachine;
        this.cardReader = cardReader;
        this.callbackTimer = callbackTimer;
        this.idleTimer = new NanoStopwatch();
    }

    public TransactionController(ReaderConfiguration config, TransactionData transactionData, TimingSource billingState, ProcessingData processingData, TransactionCallbacks outcomeHandler, SessionData sessionData, ProcessingState stateMachine, CardReader cardReader
    ) {
        // Callers of the public constructor get a fresh NanoStopwatch as the callback timer.
        this(config, transactionData, billingState, processingData, outcomeHandler, sessionData, stateMachine, cardReader,
                new NanoStopwatch());
    }

    private final ReaderConfiguration config;
    private final TransactionData transactionData;
    private final TimingSource billingState;
    private final ProcessingData processingData;
    private final TransactionCallbacks outcomeHandler;
    // Becomes true only in cancel and is never set back.
    private boolean cancelled;
    private final SessionData sessionData;
    private final ProcessingState stateMachine;
    private final CardReader cardReader;
    private final Stopwatch callbackTimer;
    // Driven only by startIdleTimer, stopIdleTimer and resetIdleTimer.
    private final NanoStopwatch idleTimer;

    @Override
    public final void apply(StateUpdate state) {
        // The state machine owns the processing state; the controller adds no checks of its own.
        this.stateMachine.apply(state);
    }

    @Override
    public final boolean hasTag(StateTag tag) {
        return this.stateMachine.hasTag(tag);
    }

    @Override
    public final boolean isProcessing() {
        return this.stateMachine.isProcessing();
    }

    @Override
    public final void setKernelState(KernelState state) {
        this.stateMachine.setKernelState(state);
    }

    @Override
    public final int getStep() {
        return this.stateMachine.getStep();
    }


    @Override
    public final KernelState getKernelState() {
        return this.stateMachine.getKernelState();
    }

    @Override
    public final Tlv getTlv() {
        return this.stateMachine.getTlv();
    }
}
