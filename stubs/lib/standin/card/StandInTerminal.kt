package standin.card

import com.engine.metrics.TimingSource
import com.engine.reader.CardReader
import com.engine.session.SessionData
import com.engine.transaction.TransactionCallbacks
import com.engine.transaction.TransactionContext
import com.s.av.DpasClKernel
import com.s.ed.DataResolver
import com.s.ed.OutcomeDispatcher
import com.s.ed.SelfResolver
import com.s.ed.TransactionController
import com.s.ed.TransactionFlow
import com.s.money.Money
import com.s.navigation.FlowNavigator
import com.s.session.CallbackKernelListener
import com.s.session.KernelOutcomeListener
import com.s.tasks.Task
import com.s.tasks.TaskExecutor
import com.support.generator.UnpredictableNumberGenerator
import com.talrolio.mpos.sdk.card.connectors.CardConnector
import com.talrolio.mpos.sdk.card.connectors.ConnectorType
import com.talrolio.mpos.sdk.cardreader.MPosReaderInitializer
import com.talrolio.mpos.sdk.cardreader.config.ReaderConfiguration
import com.talrolio.mpos.sdk.cardreader.config.TerminalCapabilitiesQualifiers
import com.talrolio.mpos.sdk.cardreader.config.TerminalConfiguration
import com.talrolio.mpos.sdk.cardreader.config.TerminalType
import com.talrolio.mpos.sdk.cardreader.config.TransactionTypeConfiguration
import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration
import com.talrolio.mpos.sdk.cardreader.entrypoint.model.Billing
import com.talrolio.mpos.sdk.cardreader.entrypoint.model.EntryPointType
import com.talrolio.mpos.sdk.data.external.TerminalCAPublicKey
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataRequest
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataResponse
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageRequest
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageResponse
import com.talrolio.mpos.sdk.transaction.TransactionData
import com.talrolio.mpos.sdk.transaction.TransactionType
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeType
import com.talrolio.mpos.sdk.transaction.outcome.TransactionOutcome
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData
import java.util.Currency

/*
 * Stand-in for a device: a payment terminal with a contactless reader, and the merchant's side that
 * answers the kernel (UI requests, CA public keys). It is not a terminal's software, only what lets
 * the kernel run here: the reader is set up through MPosReaderInitializer with the kernel for each
 * of the terminal's combinations, runs the kernel's card work at once on the calling thread, and
 * runs scheduled work (holds, timeouts) on a clock of its own once the current work is done, in
 * the order it falls due, unless it was cancelled. A purchase runs the entry point's full flow
 * (DefaultFlowLauncher.startFullFlow) with the card in the field.
 */
class StandInTerminal(
    private val combinations: List<CombinationConfiguration>,
    /** The CA public keys the terminal holds. */
    private val caKeys: List<TerminalCAPublicKey>,
    private val currency: Currency = Currency.getInstance("EUR")
) : CardReader, TransactionCallbacks {

    /** A purchase as the terminal saw it. */
    class Purchase(val processingData: ProcessingData, val uiRequests: List<UiRequest>, val outcomes: List<TransactionOutcome>, val stop: Throwable?) {
        /**
         * The outcome the kernel dispatched, read from the outcome dispatcher's call under [stop]:
         * the launcher's outcome listener stops every outcome there (README, hidden strings).
         */
        val dispatched: OutcomeType?
            get() = stop?.stackTrace?.firstOrNull { it.className == OutcomeDispatcher::class.java.name && it.methodName in DISPATCHED }
                ?.let { DISPATCHED[it.methodName] }
    }

    private val uiRequests = mutableListOf<UiRequest>()
    private val outcomes = mutableListOf<TransactionOutcome>()
    private var failure: Throwable? = null
    private var clock = 0L
    private val timers = mutableListOf<Timer>()

    /** Runs a purchase of [amount] with [card] in the field. */
    fun purchase(amount: Double, card: CardConnector): Purchase {
        uiRequests.clear()
        outcomes.clear()
        failure = null
        val reader = MPosReaderInitializer(mapOf(EntryPointType.CONTACTLESS to DpasClKernel()), mapOf(ConnectorType.NFC to card),
            object : UnpredictableNumberGenerator {})
        combinations.forEach { reader.entryPoint.registerKernel(Billing(it.applicationIdentifier!!, it.kernelId), reader.kernels.getValue(EntryPointType.CONTACTLESS)) }
        val processingData = ProcessingData()
        val context = TransactionController(
            ReaderConfiguration(
                TerminalConfiguration(
                    "0276", TerminalCapabilitiesQualifiers("E068C8"), TerminalType.ATTENDED_ONLINE_ONLY, "STANDIN1", "0001"
                ),
                listOf(TransactionTypeConfiguration(TransactionType.PURCHASE, combinations))
            ),
            TransactionData(TransactionType.PURCHASE, Money(amount, currency), currency),
            timing, processingData, this, session, processingData.processingState, this
        )
        context.attachConnection(reader.connectors.getValue(ConnectorType.NFC))
        val reporter = KernelOutcomeListener(CallbackKernelListener(context))
        @Suppress("UNCHECKED_CAST")
        val transaction = TransactionFlow(SelfResolver() as DataResolver<Any>, com.s.flow.StepChain<Any>() as FlowNavigator<TransactionFlow<Any>>,
            context, this, reporter).also { reporter.session = it }
        try {
            reader.entryPoint.startFullFlow(transaction)
            runTimers()
        } catch (thrown: Throwable) {
            failure = failure ?: thrown
        }
        return Purchase(processingData, uiRequests.toList(), outcomes.toList(), failure)
    }

    // region the reader

    /** The reading has ended (or the transaction was cancelled): the card is sent nothing more. */
    override fun abort() {}

    override fun schedule(delay: Long): Task<Unit> = Timer(clock + delay).also { timers += it }

    override fun worker(): TaskExecutor.Worker = object : TaskExecutor.Worker {
        override fun <T> execute(body: () -> T, onSuccess: ((T) -> Unit)?, onError: (Throwable) -> Unit) {
            val result = try {
                body()
            } catch (thrown: Throwable) {
                failure = failure ?: thrown
                onError(thrown)
                return
            }
            onSuccess?.invoke(result)
        }
    }

    private fun runTimers() {
        while (true) {
            val next = timers.filter { !it.cancelled }.minByOrNull { it.due } ?: return
            timers.remove(next)
            clock = next.due
            next.action?.invoke()
        }
    }

    private class Timer(val due: Long) : Task<Unit> {
        var action: (() -> Unit)? = null
        var cancelled = false

        override fun subscribe(onError: (Throwable) -> Unit, onComplete: (Unit) -> Unit) {
            action = { onComplete(Unit) }
        }

        override fun cancel() {
            cancelled = true
        }
    }

    private val timing = object : TimingSource {
        override fun getTimings() = object : TimingSource.Timings {
            override fun getConnectionTime() = clock

            override fun getExecutionTime() = clock
        }
    }

    private val session = object : SessionData {
        private var data: ByteArray? = null
        private val fields = mutableMapOf<String?, String?>()

        override fun setData(data: ByteArray?) {
            this.data = data
        }

        override fun getData(): ByteArray? = data

        override fun setField(key: String?, value: String?) {
            fields[key] = value
        }

        override fun reset() {
            data = null
            fields.clear()
        }
    }

    // endregion

    // region the merchant's side

    override fun onComplete(context: TransactionContext?, transactionOutcome: TransactionOutcome) {
        outcomes += transactionOutcome
    }

    override fun onUIRequest(context: TransactionContext?, uiRequest: UiRequest) {
        uiRequests += uiRequest
    }

    override fun onCAPKeyRequest(context: TransactionContext?, terminalCAPublicKeyIndex: String?, registeredApplicationProviderIdentifier: String?) =
        caKeys.firstOrNull { it.rid == registeredApplicationProviderIdentifier && it.index == terminalCAPublicKeyIndex }

    /** No data storage here: the request goes unanswered, as the combinations do not support it. */
    override fun onDataStorageProcessingRequest(dataStorageRequest: DataStorageRequest?, onComplete: ((DataStorageResponse) -> Unit)?) {}

    /** No extended logging here: the request goes unanswered, as the combinations do not support it. */
    override fun onExtendedLoggingDataProcessingRequest(request: ExtendedLoggingDataRequest?, onComplete: ((ExtendedLoggingDataResponse) -> Unit)?) {}

    // endregion

    private companion object {
        val DISPATCHED = mapOf(
            "approve" to OutcomeType.APPROVED, "decline" to OutcomeType.DECLINED, "requestOnline" to OutcomeType.ONLINE_REQUEST,
            "sendTryAnotherInterface" to OutcomeType.TRY_ANOTHER_INTERFACE, "endApplication" to OutcomeType.END_APPLICATION,
            "tryAgain" to OutcomeType.TRY_AGAIN, "retryOrEnd" to OutcomeType.TRY_AGAIN
        )
    }
}
