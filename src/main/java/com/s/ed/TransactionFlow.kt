/*
 * Runs a transaction as a tree of step flows that all share one TransactionContext, one executor,
 * one outcome listener and one outcome handler. Each flow walks its navigator's steps. start opens
 * the navigator, proceed advances it or finishes once it is complete, and finish closes it and
 * lets the parent flow proceed, so a parent resumes only after its child ends. Each flow's data is
 * produced by a resolver that receives the flow itself. Outcome calls are forwarded to the shared
 * handler, which is an OutcomeDispatcher for root flows, and context calls go to the shared
 * context. Many members expose the same operations and the same data under other names so that
 * different step interfaces can drive one flow. Background work runs on the executor, and its
 * failures are turned into try-again or abort outcomes.
 */
package com.s.ed

import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.talrolio.mpos.sdk.cardreader.config.ReaderConfiguration
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.data.external.TerminalCAPublicKey
import com.talrolio.mpos.sdk.transaction.TransactionData
import com.talrolio.mpos.sdk.transaction.outcome.TransactionOutcome
import com.talrolio.mpos.sdk.transaction.outcome.TryAgainOutcomeType
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData
import com.s.application.CardApplication
import com.s.context.ContextState
import com.engine.transaction.OutcomeListener
import com.engine.transaction.TransactionContext
import com.s.errors.InformationException
import com.s.failures.FlowFailureException
import com.s.kernel.KernelState
import com.s.navigation.FlowNavigator
import com.s.reader.ReaderCommand
import com.s.reader.ReaderConnection
import com.s.reader.ReaderSession
import com.s.reflection.MethodCache
import com.s.settings.TerminalSettings
import com.s.strings.DecodeState
import com.s.tasks.Task
import com.s.tasks.TaskExecutor
import com.s.util.LazyFactory
import com.engine.metrics.TimingSource
import com.engine.session.SessionData
import com.engine.state.StateTag
import com.engine.state.StateUpdate
import com.engine.transaction.TransactionCallbacks
import com.galvevik.flow.AccessoryControl
import com.galvevik.flow.Driver
import com.gardatia.engine.ResultProducer
import com.lorlatec.flow.StageContext
import com.payment.flow.DataMapper
import com.payment.flow.ProcessingContext
import com.payment.flow.ProcessingResult
import com.payment.flow.SimpleStepContext
import com.s.commands.Command
import com.s.dy.ProcessingState
import com.s.flow.FlowTermination
import com.s.flow.FlowTerminator
import com.s.flow.OutcomeStatus
import com.s.logdata.CommandRequest
import com.s.session.CallbackKernelListener
import com.s.session.KernelListener
import com.s.session.KernelOutcomeListener
import com.s.session.TransactionSession
import com.sdk.flow.FailableFlow
import com.sdk.flow.FlowController
import com.sdk.flow.StateFactory
import com.sdk.ui.UiFlow
import com.solravia.flow.FailureHandler
import com.solravia.pipeline.Failable
import com.solravia.pipeline.FailureReason
import com.solravia.pipeline.StepSession
import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest
import com.talrolio.mpos.sdk.card.apdu.base.HexStringCommandData
import com.talrolio.mpos.sdk.card.apdu.base.RequestHeader
import com.talrolio.mpos.sdk.cardreader.config.TerminalCapabilitiesQualifiers
import com.s.dt.HexCodec
import java.lang.reflect.Method
import java.util.concurrent.CancellationException

/**
 * A transaction flow
 */
class TransactionFlow<Data : Any> : OutcomeHandler, OutcomeListener, TransactionContext, TransactionSession,
    com.pos.transaction.TransactionSession, FlowController, ProcessingContext, StepSession<Data>, StageContext, UiFlow,
    FlowTermination, FlowTerminator, com.s.flow.OutcomeHandler, FailableFlow, com.sdk.flow.OutcomeReporter,
    com.payment.flow.OutcomeReporter, FailureHandler, Failable, AccessoryControl {
    /**
     * Resolves this flow's data. It is called with the flow itself.
     */
    private val step: DataResolver<Data>
    /**
     * Supplies the steps. open, next, isComplete and close drive this flow's lifecycle.
     */
    private val navigator: FlowNavigator<in TransactionFlow<Data>>
    /**
     * The flow to resume when this one finishes. It is null for a root flow, whose finish only
     * closes its navigator.
     */
    private val parent: TransactionFlow<*>?
    private val context: TransactionContext
    /**
     * Shared by every flow in the tree. It runs scheduled tasks and background work.
     */
    private val executor: TaskExecutor
    /**
     * Receives UI requests, CA key requests and completed outcomes. Child flows get the same
     * instance.
     */
    private val outcomeListener: OutcomeListener
    /**
     * The handler that every outcome method forwards to. A root flow creates an OutcomeDispatcher,
     * and children reuse their parent's handler, so outcomes from any depth reach the same
     * dispatcher.
     */
    private val outcomeHandler: OutcomeHandler
    /**
     * Holds the flow data produced by step.
     */
    private val lazyData: Lazy<Data>

    /**
     * Class constructor with all parameters
     * @param step creates the flow data
     * @param navigator transaction flow navigator
     * @param parent parent transaction flow
     * @param context transaction context
     * @param executor task executor
     * @param outcomeListener registered outcome listener
     * @param outcomeHandler outcome handler
     */
    private constructor(
        step: DataResolver<Data>,
        navigator: FlowNavigator<in TransactionFlow<Data>>,
        parent: TransactionFlow<*>?,
        context: TransactionContext,
        executor: TaskExecutor,
        outcomeListener: OutcomeListener,
        outcomeHandler: OutcomeHandler
    ) {
        this.step = step
        this.navigator = navigator
        this.parent = parent
        this.context = context
        this.executor = executor
        this.outcomeListener = outcomeListener
        this.outcomeHandler = outcomeHandler
        // The resolver is given this flow, so it can read the transaction through the flow's own
        // delegating methods.
        this.lazyData = LazyFactory.create { this.step.resolve(this) }
    }

    /**
     * Creates a root transaction flow
     * @param step creates the flow data
     * @param navigator transaction flow navigator
     * @param context transaction context
     * @param executor task executor
     * @param outcomeListener registered outcome listener
     */
    constructor(
        step: DataResolver<Data>,
        navigator: FlowNavigator<in TransactionFlow<Data>>,
        context: TransactionContext,
        executor: TaskExecutor,
        outcomeListener: OutcomeListener
    ) : this(
        step = step,
        navigator = navigator,
        parent = null,
        context = context,
        executor = executor,
        outcomeListener = outcomeListener,
        outcomeHandler = OutcomeDispatcher(
            flow = context,
            listener = outcomeListener
        )
    )

    /**
     * The child shares this flow's context, executor, listener and handler, with this flow as its
     * parent, and it is started at once. When the child finishes, it calls proceed on this flow,
     * which moves this flow on to its next step.
     */
    fun <T : Any> startChild(
        step: DataResolver<T>,
        navigator: FlowNavigator<in TransactionFlow<T>>
    ) {
        TransactionFlow(
            step = step,
            navigator = navigator,
            parent = this,
            context = context,
            executor = executor,
            outcomeListener = outcomeListener,
            outcomeHandler = outcomeHandler
        ).start()
    }

    /**
     * The request is used directly as the child's navigator, and the child's data comes from a
     * ChildFlowStep.
     */
    @Suppress("UNCHECKED_CAST")
    override fun openFlow(request: FlowRequest<TransactionContext>) {
        startChild(
            step = ChildFlowStep() as DataResolver<Any>,
            navigator = request as FlowNavigator<TransactionFlow<Any>>
        )
    }

    /**
     * If the transaction is already cancelled, the navigator is never opened and no step runs.
     */
    fun start() {
        if (context.isCancelled()) {
            return
        }
        navigator.open(this)
    }

    /**
     * Closing comes before the parent's proceed, so this flow's steps end before the parent moves
     * on.
     */
    override fun finish() {
        navigator.close()
        parent?.proceed()
    }

    /**
     * The order matters: cancellation is checked first, then completion, and only then the next
     * step. For example, after a navigator's last step, proceed finds isComplete true and calls
     * finish instead of next.
     */
    override fun proceed() {
        if (context.isCancelled()) {
            return
        }
        if (navigator.isComplete()) {
            finish()
            return
        }
        navigator.next(this)
    }

    /**
     * Schedules task with [delay] to the executor
     * @param delay delay in milliseconds
     * @param function task function
     */
    fun schedule(delay: Long, function: () -> Unit): Task<Unit> =
        executor.schedule(delay).also {
            // The function is registered as the second callback of subscribe, and the first
            // callback is empty.
            it.subscribe({}, { function() })
        }

    /**
     * Executes task on the background executor and calls callbacks
     *
     * @param body task body
     * @param onSuccess success callback
     * @param onError error callback
     */
    fun <T> runWithErrorHandling(body: () -> T, onSuccess: ((T) -> Unit)? = null, onError: ((Throwable) -> Unit)? = null) {
        // On failure, a throwable that is not a FlowFailureException goes to onError, or becomes a
        // REGULAR try-again when no onError is given. A FlowFailureException ends the application
        // with ABORT unless the value read from it reflectively is a CancellationException, in
        // which case no outcome is sent.
        executor.worker().execute(body, onSuccess) { throwable: Throwable ->
            // error details are resolved reflectively; the value is not used further
            val details: Any? = try {
                if (throwable is InformationException) {
                    val name = arrayOfNulls<Any>(1)
                    decode("", 26449 - (ViewConfiguration.getWindowTouchSlop() shr 8), name)
                    Throwable::class.java.getMethod(name[0] as String).invoke(throwable)
                } else {
                    val name = arrayOfNulls<Any>(1)
                    decode("", 1129 - (ViewConfiguration.getTouchSlop() shr 8), name)
                    val nested = Throwable::class.java.getMethod(name[0] as String).invoke(throwable)
                    val source = nested ?: throwable
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    val entriesName = arrayOfNulls<Any>(1)
                    decode(
                        "",
                        (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 34296,
                        entriesName
                    )
                    (Throwable::class.java.getMethod(entriesName[0] as String).invoke(source) as Array<*>)
                        .joinToString("\n")
                }
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions from the called method in an
                // InvocationTargetException, so the cause is rethrown to surface the original
                // exception.
                throw e.cause ?: e
            }
            arrayOf<Any?>(details)
            // onSuccess is passed straight to the worker. Only this error path decides the
            // outcome.
            if (throwable !is FlowFailureException) {
                if (onError == null) {
                    tryAgain(TryAgainOutcomeType.REGULAR)
                } else {
                    onError(throwable)
                }
            } else {
                // The value is read through a method named by decode. Only its type is checked
                // below.
                val reflected = try {
                    val name = arrayOfNulls<Any>(1)
                    decode("", (Process.myTid() shr 22) + 1129, name)
                    Throwable::class.java.getMethod(name[0] as String).invoke(throwable)
                } catch (e: Throwable) {
                    // Unwraps the reflective call's exception, as above.
                    throw e.cause ?: e
                }
                if (reflected !is CancellationException) {
                    endApplication(UiStatusCode.ABORT)
                }
            }
        }
    }

    /**
     * The three listener callbacks are forwarded unchanged to the shared outcome listener.
     */
    override fun onUIRequest(request: UiRequest) {
        outcomeListener.onUIRequest(request)
    }

    override fun onCAPKeyRequest(encoded: String, modulus: String): TerminalCAPublicKey? {
        return outcomeListener.onCAPKeyRequest(encoded, modulus)
    }

    override fun onComplete(outcome: TransactionOutcome) {
        outcomeListener.onComplete(outcome)
    }

    /**
     * All outcome methods below go to the shared handler, so a child flow produces the same
     * outcome its root would.
     */
    override fun switchInterfaceOrDecline() {
        outcomeHandler.switchInterfaceOrDecline()
    }

    override fun switchInterface() {
        outcomeHandler.switchInterface()
    }

    override fun tryAgain(type: TryAgainOutcomeType) {
        outcomeHandler.tryAgain(type)
    }

    override fun retryOrEnd() {
        outcomeHandler.retryOrEnd()
    }

    override fun requestOnline() {
        outcomeHandler.requestOnline()
    }

    override fun endApplication(
        state: Int,
        identifier: UiRequest.MessageIdentifier,
        clearTransactionData: Boolean
    ) {
        outcomeHandler.endApplication(state, identifier, clearTransactionData)
    }

    override fun finalizeOutcome() {
        outcomeHandler.finalizeOutcome()
    }

    override fun decline() {
        outcomeHandler.decline()
    }

    override fun approve() {
        outcomeHandler.approve()
    }

    /**
     * Context calls affect the whole transaction, because every flow in the tree holds the same
     * context.
     */
    override fun registerFlow(request: FlowRequest<TransactionContext>, state: ContextState) {
        context.registerFlow(request, state)
    }

    override fun restart() {
        context.restart()
    }

    override fun attachConnection(connection: ReaderConnection) {
        context.attachConnection(connection)
    }

    /**
     * Completing ends only this flow's steps. The parent, if there is one, proceeds.
     */
    override fun complete() {
        finish()
    }

    override fun closeReader() {
        context.closeReader()
    }

    override fun isTearingRecoveryRequired(): Boolean {
        return context.isTearingRecoveryRequired()
    }

    override fun send(command: ReaderCommand): Boolean {
        return context.send(command)
    }

    override fun isRunning(): Boolean {
        return context.isRunning()
    }

    override fun selectApplication(application: CardApplication) {
        context.selectApplication(application)
    }

    override fun startTimeout() {
        context.startTimeout()
    }

    override fun stopTimeout() {
        context.stopTimeout()
    }

    override fun clearData() {
        context.clearData()
    }

    override fun cancelTransaction() {
        context.cancelTransaction()
    }

    override fun kernelState(): KernelState {
        return context.kernelState()
    }

    override fun getTransactionData(): TransactionData {
        return context.getTransactionData()
    }

    override fun readerSession(): ReaderSession {
        return context.readerSession()
    }

    override fun getReaderTime(): Long {
        return context.getReaderTime()
    }

    override fun processingData(): ProcessingData {
        return context.processingData()
    }

    override fun selectedApplication(): CardApplication {
        return context.selectedApplication()
    }

    override fun stage(): Int {
        return context.stage()
    }

    override fun isCancelled(): Boolean {
        return context.isCancelled()
    }

    override fun state(): ContextState {
        return context.state()
    }

    override fun getExecutionTime(): Long {
        return context.getExecutionTime()
    }

    override fun getConfig(): ReaderConfiguration {
        return context.getConfig()
    }

    override fun settings(): TerminalSettings {
        return context.settings()
    }

    override fun transactionTlv(): Tlv {
        return context.transactionTlv()
    }

    /**
     * Return transaction parameters
     * @return Data
     */
    override fun data(): Data = lazyData.value

    // region the engine context's own members, delegated to the transaction context

    override fun getProcessingData(): ProcessingData = context.getProcessingData()

    /**
     * These engine context members are all forwarded unchanged to the shared context.
     */
    override fun getStateMachine(): ProcessingState = context.getStateMachine()

    override fun getCallbacks(): TransactionCallbacks = context.getCallbacks()

    override fun getBillingState(): TimingSource = context.getBillingState()

    override fun getSessionData(): SessionData = context.getSessionData()

    override fun resetIdleTimer() = context.resetIdleTimer()

    override fun startIdleTimer() = context.startIdleTimer()

    override fun stopIdleTimer() = context.stopIdleTimer()

    override fun abortReader() = context.abortReader()

    override fun clearStateIfNeeded() = context.clearStateIfNeeded()

    override fun execute(pipelineStep: FlowPipeline<TransactionContext>) = context.execute(pipelineStep)

    override fun execute(pipelinePostStep: FlowPipeline<TransactionContext>, terminationCallbacks: TransactionCallbacks) =
        context.execute(pipelinePostStep, terminationCallbacks)

    override fun canComplete(): Boolean = context.canComplete()

    override fun cancel() = context.cancel()

    override fun clear() = context.clear()

    override fun hasTag(tag: StateTag): Boolean = context.hasTag(tag)

    override fun isProcessing(): Boolean = context.isProcessing()

    override fun getStep(): Int = context.getStep()

    override fun apply(state: StateUpdate) = context.apply(state)

    override fun setKernelState(state: KernelState) = context.setKernelState(state)

    override fun getKernelState(): KernelState = context.getKernelState()

    override fun getTlv(): Tlv = context.getTlv()

    // endregion

    // region the flow's data, under the names the step families read it by

    override fun getData(): Data = data()

    /**
     * These members all return the same lazily resolved data object as data().
     */
    override fun mappedData(): Any = data()

    override fun payload(): Any = data()

    fun getContext(): Data = data()

    fun context(): Data = data()

    fun input(): Data = data()

    fun getState(): Data = data()

    fun analysisData(): Data = data()

    fun currentData(): Data = data()

    /** The transaction's shared state, as the selection steps call it. */
    fun getSession(): ContextState = state()

    /** The processing data, as a data object store. */
    fun tlvStore(): ProcessingData = processingData()

    /**
     * These members expose the shared processing data and its parts.
     */
    override fun transaction(): ProcessingData = processingData()

    fun getProcessingState(): ProcessingState = processingData().processingState

    /**
     * A new, default TerminalCapabilitiesQualifiers is returned when the configuration has none,
     * so callers never get null.
     */
    fun terminalCapabilities(): TerminalCapabilitiesQualifiers =
        getConfig().terminalConfiguration.capabilities ?: TerminalCapabilitiesQualifiers()

    // endregion

    // region walking the steps

    fun next() = proceed()

    /**
     * Proceeding moves on to the next step, or finishes this flow once the navigator is complete.
     */
    fun resume() = proceed()

    /** Ends this flow's steps early; the flow that started it goes on. */
    override fun halt() = finish()

    /**
     * Like halt and fail, this ends only this flow. The caller's parent flow continues with its
     * own next step.
     */
    fun skip() = finish()

    override fun fail() = finish()

    /** No combination is left: the cardholder is asked for another interface. */
    fun end() = switchInterface()

    /**
     * Offers another interface; if none is supported, the dispatcher aborts.
     */
    fun fallBack() = switchInterface()

    // endregion

    // region sub-flows

    /**
     * Runs [chain] as a child flow whose data [source] makes from this flow (any of the step
     * families' factories, mappers and providers, or the data itself); this flow goes on when the
     * child finishes.
     */
    @Suppress("UNCHECKED_CAST")
    fun startSubFlow(source: Any?, chain: Any) {
        // The data is created now, from the current state of this flow, and fixed in a
        // ConstantResolver, so the child always sees that one value. This flow resumes when the
        // child finishes.
        startChild(ConstantResolver(createData(source)) as DataResolver<Any>, chain as FlowNavigator<TransactionFlow<Any>>)
    }

    /**
     * The overloads below are aliases that all pass their source and chain to startSubFlow.
     */
    fun startSubflow(source: Any?, chain: Any) = startSubFlow(source, chain)

    fun runSubFlow(source: Any?, chain: Any) = startSubFlow(source, chain)

    fun runNested(source: Any?, chain: Any) = startSubFlow(source, chain)

    fun branch(source: Any?, chain: Any) = startSubFlow(source, chain)

    fun run(source: Any?, chain: Any) = startSubFlow(source, chain)

    fun runChain(source: Any?, chain: Any) = startSubFlow(source, chain)

    /** Runs [chain] as a child flow on this flow's data. */
    fun run(chain: Any) = startSubFlow(data(), chain)

    /**
     * These typed overloads start a child on this flow's data or on what the mapper or factory
     * creates from it.
     */
    override fun run(chain: com.s.flow.StepChain<*>) = startSubFlow(data(), chain)

    override fun run(mapper: DataMapper<*>, chain: com.payment.chain.Chain) = startSubFlow(mapper, chain)

    override fun runChain(factory: StateFactory<*>, chain: com.sdk.chain.Chain) = startSubFlow(factory, chain)

    override fun runChain(factory: com.solravia.pipeline.ContextFactory<*>, chain: com.solravia.chain.Chain) =
        startSubFlow(factory, chain)

    /**
     * The first matching branch wins, so a source that implements several of these interfaces uses
     * the earliest one listed. SimpleStepContext gives its stored value without calling anything.
     * A null source or any unlisted type is used as the data itself.
     */
    private fun createData(source: Any?): Any? = when (source) {
        is DataResolver<*> -> (source as DataResolver<Any>).resolve(this as TransactionFlow<Any>)
        is com.s.flow.ContextFactory<*> -> source.create(this)
        is com.s.flow.DataFactory<*> -> source.create(this)
        is com.s.flow.FlowDataProvider<*> -> source.provide(this)
        is com.s.flow.InputMapper<*> -> source.map(this)
        is com.s.pipeline.ContextFactory<*> -> source.create(this)
        is com.sdk.flow.ContextProvider<*> -> source.provide(this)
        is com.sdk.flow.DataFactory<*> -> source.create(this)
        is com.sdk.flow.ProcessingStep -> source.process(this)
        is StateFactory<*> -> source.create(this)
        is com.solravia.flow.ContextFactory<*> -> source.create(this)
        is com.solravia.pipeline.ContextFactory<*> -> source.create(this)
        is DataMapper<*> -> source.map(this)
        is SimpleStepContext<*> -> source.value
        is Driver<*> -> source.create(this)
        is ResultProducer -> source.produce(this)
        is com.gardatia.flow.StateFactory -> source.create(this)
        else -> source
    }

    // endregion

    // region the session

    /** The listener this flow reports to, when it was started by a session with one. */
    private var kernelListener: KernelListener? = null

    /**
     * Looks first at this flow's own listener, then up the parent chain. If none is set anywhere,
     * a new CallbackKernelListener over the context is created on each call.
     */
    override fun listener(): KernelListener = kernelListener ?: parent?.listener() ?: CallbackKernelListener(context)

    /** Starts the entry point flow on [chain] over this transaction, reporting to [listener]. */
    override fun start(chain: com.s.flow.StepChain<*>, listener: KernelListener) {
        // Starts a new root flow with no parent on the same context and executor. Its finishing
        // does not resume this flow.
        val reporter = KernelOutcomeListener(listener)
        @Suppress("UNCHECKED_CAST")
        val flow = TransactionFlow(
            SelfResolver() as DataResolver<Any>, chain as FlowNavigator<TransactionFlow<Any>>, context, executor, reporter
        )
        // The session and listener are set before start, so the first step can already report to
        // them and find them through listener().
        reporter.session = flow
        flow.kernelListener = listener
        flow.start()
    }

    /**
     * Closes only this flow's navigator. No parent is resumed.
     */
    override fun prepareRestart() = navigator.close()

    // endregion

    // region card commands and the merchant's services

    fun commands(): ReaderSession = readerSession()

    /**
     * Both names return the shared reader session.
     */
    fun selector(): ReaderSession = readerSession()

    /** Sends a card command in the background and hands its result to [onResult]. */
    fun <T> sendCommand(command: () -> T, onResult: (T) -> Unit) = runWithErrorHandling(command, onResult)

    /**
     * The command data lives in the shared processing data, and a new Command.Factory is made on
     * every call.
     */
    fun commandData(): CommandRequest.Holder = processingData().commandData

    fun commandFactory(): Command.Factory = Command.Factory()

    /** Sends an extended logging command (80 DA, P1 the stage's code) and goes on once the card accepts it. */
    fun transmit(command: Command) {
        // P2 is 0 and the data is the command's bytes as hex. The boolean returned by send decides
        // the next step: true moves on to the next step, false ends the application through
        // reportError.
        val request = ApduRequest(RequestHeader(0x80, 0xDA, command.code, 0x00), HexStringCommandData(HexCodec.toHexString(command.data)), 0)
        if (send(request)) proceed() else reportError()
    }

    /** A command failed: the application ends with a processing error. */
    fun reportError() = endApplication(Selector.SECOND)

    /**
     * Each call builds a new service or handler bound to the listener found by listener().
     */
    fun service(): ExtendedLoggingService = ExtendedLoggingService(listener())

    fun externalHandler(): DataStorageHandler = DataStorageHandler(listener())

    /**
     * A new UiHandler is made on every call.
     */
    fun getUiHandler(): UiHandler = UiHandler()

    /**
     * Both UI methods forward to the outcome listener.
     */
    override fun showUi(request: UiRequest) = onUIRequest(request)

    override fun sendUiRequest(request: UiRequest) = onUIRequest(request)

    /** The card has been read: the reader stops talking to it. */
    fun endReading() = closeReader()

    /**
     * A new ReaderListeners over the shared processing data is made on every call.
     */
    fun listeners(): ReaderListeners = ReaderListeners(processingData())

    /**
     * Delegates to schedule with the same delay and function.
     */
    fun scheduleTimeout(delay: Long, function: () -> Unit): Task<Unit> = schedule(delay, function)

    /** The CA public key for the card's RID and key index, from the merchant's side. */
    fun findCaPublicKey(rid: String, index: String): TerminalCAPublicKey? = onCAPKeyRequest(index, rid)

    // endregion

    // region outcomes, under the names the step families end a transaction by

    fun goOnline() = requestOnline()

    /** The card's offline limit is reached: the transaction goes online. */
    fun onPidLimitReached() = requestOnline()

    /**
     * Ends with state 0 and no identifier. end turns that into PROCESSING_ERROR, and
     * endApplication turns state 0 into a null UI status, keeping the transaction data.
     */
    fun abort() = abort(0, null, false)

    /**
     * Same effect as abort().
     */
    fun terminate() = terminate(0, null, false)

    /**
     * These end-of-transaction methods all pass their status to end and differ only in where the
     * status is read from.
     */
    override fun abort(status: Int, identifier: UiRequest.MessageIdentifier?, clearTransactionData: Boolean) =
        end(status, identifier, clearTransactionData)

    override fun terminate(status: Int, identifier: UiRequest.MessageIdentifier?, clearTransactionData: Boolean) =
        end(status, identifier, clearTransactionData)

    override fun fail(status: Int, identifier: UiRequest.MessageIdentifier?, clearTransactionData: Boolean) =
        end(status, identifier, clearTransactionData)

    /**
     * The message is not used, and only the reason's status reaches the outcome.
     */
    override fun fail(reason: FailureReason, message: String?, clearTransactionData: Boolean) =
        end(reason.status, null, clearTransactionData)

    override fun handleTimeout(status: Int, identifier: UiRequest.MessageIdentifier?, clearTransactionData: Boolean) =
        end(status, identifier, clearTransactionData)

    /**
     * reportOutcome and finishWithError never clear the transaction data.
     */
    override fun reportOutcome(status: Int, identifier: UiRequest.MessageIdentifier?) = end(status, identifier, false)

    override fun report(result: ProcessingResult, identifier: UiRequest.MessageIdentifier?, clearTransactionData: Boolean) =
        end(result.status, identifier, clearTransactionData)

    override fun finishWithError(status: OutcomeStatus, identifier: UiRequest.MessageIdentifier?) =
        end(status.status, identifier, false)

    /**
     * The status, identifier and clear flag are ignored. The dispatcher's own decline outcome is
     * sent.
     */
    override fun decline(status: Int, identifier: UiRequest.MessageIdentifier?, clearTransactionData: Boolean) = decline()

    /**
     * A null identifier becomes PROCESSING_ERROR, so every end outcome carries a message.
     */
    private fun end(status: Int, identifier: UiRequest.MessageIdentifier?, clearTransactionData: Boolean) =
        endApplication(status, identifier ?: UiRequest.MessageIdentifier.PROCESSING_ERROR, clearTransactionData)

    // endregion

    private companion object {
        // Mixed into every value produced in decode's first pass.
        private var decodeSeed = -8672478975208677432L

        /**
         * Decodes [encoded] with [key] through the reflective helpers and stores the result in out[0]
         */
        private fun decode(encoded: String, key: Int, out: Array<Any?>) {
            // Decodes in two passes. The first turns each input character into a long through a
            // reflectively found method and mixes in the seed. The second keeps each long's low 16
            // bits as a character. out[0] receives the resulting string.
            val chars = encoded.toCharArray()
            val state = DecodeState()
            state.key = key
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            try {
                // state.index is advanced only by the step method, so each loop depends on that
                // call to move forward and end.
                while (state.index < chars.size) {
                    val position = state.index
                    val c = chars[state.index]
                    // The method is looked up in MethodCache first and resolved only when the
                    // cache returns null.
                    var readMethod = MethodCache.cached(-1806684612)
                    if (readMethod == null) {
                        readMethod = MethodCache.resolve(
                            30436 - (Process.myTid() shr 22),
                            TextUtils.getOffsetAfter("", 0) + 36,
                            View.getDefaultSize(0, 0).toChar(),
                            377665779,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    }
                    // state is passed both as the second and as the third argument.
                    val value = (readMethod as Method).invoke(null, c.code, state, state) as Long
                    values[position] = value xor (decodeSeed xor -0x5e6a67b6f55fe4b8L)
                    var stepMethod = MethodCache.cached(-1561345719)
                    if (stepMethod == null) {
                        stepMethod = MethodCache.resolve(
                            22019 - View.getDefaultSize(0, 0),
                            22 - View.MeasureSpec.getSize(0),
                            (48020 - TextUtils.indexOf("", "")).toChar(),
                            540891014,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (stepMethod as Method).invoke(null, state, state)
                }
                // The values are reread from index 0, and the index is moved by the same step
                // method.
                val decoded = CharArray(length)
                state.index = 0
                while (state.index < chars.size) {
                    decoded[state.index] = values[state.index].toInt().toChar()
                    var stepMethod = MethodCache.cached(-1561345719)
                    if (stepMethod == null) {
                        stepMethod = MethodCache.resolve(
                            22019 - ((Process.getThreadPriority(0) + 20) shr 6),
                            21 - TextUtils.indexOf("", '0', 0, 0),
                            (TextUtils.getCapsMode("", 0, 0) + 48020).toChar(),
                            540891014,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (stepMethod as Method).invoke(null, state, state)
                }
                out[0] = String(decoded)
            } catch (e: Throwable) {
                // Exceptions from the reflective calls are unwrapped to their cause before being
                // rethrown.
                throw e.cause ?: e
            }
        }
    }
}
