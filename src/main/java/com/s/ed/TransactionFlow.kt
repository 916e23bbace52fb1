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
import com.s.context.TransactionContext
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
import java.lang.reflect.Method
import java.util.concurrent.CancellationException

/**
 * A transaction flow
 */
class TransactionFlow<Data : Any> : OutcomeHandler, OutcomeListener, TransactionContext {
    private val step: FlowStep<Data>
    private val navigator: FlowNavigator<in TransactionFlow<Data>>
    private val parent: TransactionFlow<*>?
    private val context: TransactionContext
    private val executor: TaskExecutor
    private val outcomeListener: OutcomeListener
    private val outcomeHandler: OutcomeHandler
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
        step: FlowStep<Data>,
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
        this.lazyData = LazyFactory.create { this.step.createData(this) }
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
        step: FlowStep<Data>,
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

    fun <T : Any> startChild(
        step: FlowStep<T>,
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

    @Suppress("UNCHECKED_CAST")
    override fun openFlow(request: FlowRequest<TransactionContext>) {
        startChild(
            step = ChildFlowStep() as FlowStep<Any>,
            navigator = request as FlowNavigator<TransactionFlow<Any>>
        )
    }

    fun start() {
        if (context.isCancelled()) {
            return
        }
        navigator.open(this)
    }

    fun finish() {
        navigator.close()
        parent?.proceed()
    }

    fun proceed() {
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
                throw e.cause ?: e
            }
            arrayOf<Any?>(details)
            if (throwable !is FlowFailureException) {
                if (onError == null) {
                    tryAgain(TryAgainOutcomeType.REGULAR)
                } else {
                    onError(throwable)
                }
            } else {
                val reflected = try {
                    val name = arrayOfNulls<Any>(1)
                    decode("", (Process.myTid() shr 22) + 1129, name)
                    Throwable::class.java.getMethod(name[0] as String).invoke(throwable)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                if (reflected !is CancellationException) {
                    endApplication(UiStatusCode.ABORT)
                }
            }
        }
    }

    override fun onUiRequest(request: UiRequest) {
        outcomeListener.onUiRequest(request)
    }

    override fun caPublicKey(encoded: String, modulus: String): TerminalCAPublicKey? {
        return outcomeListener.caPublicKey(encoded, modulus)
    }

    override fun onOutcome(outcome: TransactionOutcome) {
        outcomeListener.onOutcome(outcome)
    }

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

    override fun registerFlow(request: FlowRequest<TransactionContext>, state: ContextState) {
        context.registerFlow(request, state)
    }

    override fun restart() {
        context.restart()
    }

    override fun attachConnection(connection: ReaderConnection) {
        context.attachConnection(connection)
    }

    override fun complete() {
        context.complete()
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
    fun data(): Data = lazyData.value

    private companion object {
        private var decodeSeed = -8672478975208677432L

        /**
         * Decodes [encoded] with [key] through the reflective helpers and stores the result in out[0]
         */
        private fun decode(encoded: String, key: Int, out: Array<Any?>) {
            val chars = encoded.toCharArray()
            val state = DecodeState()
            state.key = key
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            try {
                while (state.index < chars.size) {
                    val position = state.index
                    val c = chars[state.index]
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
                throw e.cause ?: e
            }
        }
    }
}
