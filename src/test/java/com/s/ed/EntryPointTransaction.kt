/*
 * Runs a purchase through the kernel's own TransactionController and TransactionFlow, with every
 * collaborator replaced by an object that does nothing, answers at once or records. A test builds
 * an EntryPointTransaction from Entry Point combinations (made with combination), an amount and,
 * optionally, a card, and then calls run with the flow's steps. Each outcome the flow completes
 * reaches outcomes by one of two paths: the listener or the callbacks. DirectoryCard plays the
 * card side: it answers SELECT commands with FCI data that tlv assembles from hex strings. As a
 * result, the flow can read a PPSE directory and then an application.
 */
package com.s.ed

import com.engine.metrics.TimingSource
import com.engine.reader.CardReader
import com.engine.session.SessionData
import com.engine.transaction.OutcomeListener
import com.engine.transaction.TransactionCallbacks
import com.engine.transaction.TransactionContext
import com.s.money.Money
import com.s.navigation.FlowNavigator
import com.s.tasks.Task
import com.s.tasks.TaskExecutor
import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest
import com.talrolio.mpos.sdk.card.apdu.base.ByteArrayApduResponse
import com.talrolio.mpos.sdk.card.connectors.CardConnector
import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration
import com.talrolio.mpos.sdk.cardreader.config.EntryPointConfigurationData
import com.talrolio.mpos.sdk.cardreader.config.ReaderConfiguration
import com.talrolio.mpos.sdk.cardreader.config.TerminalConfiguration
import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers
import com.talrolio.mpos.sdk.cardreader.config.TransactionTypeConfiguration
import com.talrolio.mpos.sdk.data.external.TerminalCAPublicKey
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataRequest
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataResponse
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageRequest
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageResponse
import com.talrolio.mpos.sdk.transaction.TransactionData
import com.talrolio.mpos.sdk.transaction.TransactionType
import com.talrolio.mpos.sdk.transaction.outcome.TransactionOutcome
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest
import java.util.Currency

/**
 * One currency serves the limits and the amount alike, so the kernel always compares amounts of
 * the same currency.
 */
private val EUR: Currency = Currency.getInstance("EUR")

/** A combination of AID and kernel with its Entry Point limits (in euros; null for none). */
fun combination(aid: String, kernel: String, transactionLimit: Double? = null, floorLimit: Double? = null, cvmLimit: Double? = null) =
    CombinationConfiguration(
        aid, kernel,
        EntryPointConfigurationData(
            false, true, false, transactionLimit?.let { Money(it, EUR) }, floorLimit?.let { Money(it, EUR) },
            cvmLimit?.let { Money(it, EUR) }, null, TerminalTransactionQualifiers("36000000"), false
        ),
        false, false, false, false, null
    )

/** A BER-TLV data object in hex (short-form length). */
fun tlv(tag: String, vararg values: String): String {
    // The length is measured over all the values together, so a template may be given its nested
    // objects as separate arguments.
    val value = values.joinToString("")
    // The length byte is half the hex character count, written as two hex digits; for example,
    // tlv("87", "01") gives "870101", and tlv("A5", "870101") gives "A503870101".
    return tag + "%02X".format(value.length / 2) + value
}

/**
 * A purchase of [amount] euros on a reader with [combinations], run by the kernel's own flow and
 * context on an executor that does its work at once; [card] is the card in the field.
 */
class EntryPointTransaction(combinations: List<CombinationConfiguration>, amount: Double, card: CardConnector? = null) {
    /**
     * Outcomes are kept in the order they complete, whether they arrive through the listener or
     * directly through callbacks.
     */
    val outcomes = mutableListOf<TransactionOutcome>()

    /**
     * Nothing here waits or changes threads, so everything the flow schedules or hands to a worker
     * runs on the caller's thread before run returns.
     */
    private val reader = object : CardReader {
        override fun abort() {}

        // Every scheduled delay completes at once, whatever its length, so timed waits in the flow
        // take no time.
        override fun schedule(delay: Long): Task<Unit> = object : Task<Unit> {
            override fun subscribe(onError: (Throwable) -> Unit, onComplete: (Unit) -> Unit) = onComplete(Unit)

            override fun cancel() {}
        }

        override fun worker(): TaskExecutor.Worker = object : TaskExecutor.Worker {
            // The body runs inline; if it throws, onError is called and onSuccess is skipped, so a
            // failed body never reports a result as well.
            override fun <T> execute(body: () -> T, onSuccess: ((T) -> Unit)?, onError: (Throwable) -> Unit) {
                val result = try {
                    body()
                } catch (t: Throwable) {
                    onError(t)
                    return
                }
                onSuccess?.invoke(result)
            }
        }
    }

    /**
     * Both timings are zero, so any duration the kernel records is zero.
     */
    private val timing = object : TimingSource {
        override fun getTimings() = object : TimingSource.Timings {
            override fun getConnectionTime() = 0L

            override fun getExecutionTime() = 0L
        }
    }

    /**
     * The session keeps nothing: setters are ignored and getData always returns null.
     */
    private val session = object : SessionData {
        override fun setData(data: ByteArray?) {}

        override fun getData(): ByteArray? = null

        override fun setField(key: String?, value: String?) {}

        override fun reset() {}
    }

    /**
     * Only onComplete has an effect. No CA public key is ever supplied, and data storage and
     * extended logging requests are dropped without calling their onComplete, so any step that
     * waits on them never resumes.
     */
    private val callbacks = object : TransactionCallbacks {
        override fun onComplete(context: TransactionContext?, outcome: TransactionOutcome) {
            outcomes += outcome
        }

        override fun onUIRequest(context: TransactionContext?, uiRequest: UiRequest?) {}

        override fun onCAPKeyRequest(context: TransactionContext?, index: String?, rid: String?): TerminalCAPublicKey? = null

        override fun onDataStorageProcessingRequest(request: DataStorageRequest?, onComplete: ((DataStorageResponse) -> Unit)?) {}

        override fun onExtendedLoggingDataProcessingRequest(
            request: ExtendedLoggingDataRequest?, onComplete: ((ExtendedLoggingDataResponse) -> Unit)?
        ) {}
    }

    /**
     * This listener forwards a completed outcome with a null context, so outcomes reported here
     * and outcomes reported through callbacks end up in the same list.
     */
    private val listener = object : OutcomeListener {
        override fun onComplete(outcome: TransactionOutcome) = callbacks.onComplete(null, outcome)

        override fun onUIRequest(request: UiRequest) {}

        override fun onCAPKeyRequest(index: String, rid: String): TerminalCAPublicKey? = null
    }

    /**
     * This is public so that tests can read the data the kernel stored; its processingState is
     * also handed to the controller, so both work on the same state object.
     */
    val processingData = com.talrolio.mpos.sdk.transaction.processing.ProcessingData()

    /**
     * The reader offers only PURCHASE, with the given combinations. If a card is given, it is
     * attached as soon as the controller exists, before any step runs.
     */
    private val context = TransactionController(
        ReaderConfiguration(
            TerminalConfiguration("0276", null, null, null, null),
            listOf(TransactionTypeConfiguration(TransactionType.PURCHASE, combinations))
        ),
        TransactionData(TransactionType.PURCHASE, Money(amount, EUR), EUR),
        timing, processingData, callbacks, session, processingData.processingState, reader
    ).also { context -> card?.let { context.attachConnection(it) } }

    /** Runs [steps] as the transaction's entry point flow, as the flow launcher chains them. */
    @Suppress("UNCHECKED_CAST")
    fun run(vararg steps: Any) {
        // Steps go into the chain in argument order, and the chain is the navigator the flow moves
        // through.
        val chain = com.s.flow.StepChain<Any>()
        steps.forEach { chain.add(it) }
        // The unchecked casts only widen the generic types; start runs the chain synchronously,
        // because the reader's worker and scheduler never defer.
        TransactionFlow(SelfResolver() as DataResolver<Any>, chain as FlowNavigator<TransactionFlow<Any>>, context, reader, listener).start()
    }
}

/**
 * A card in the field with [applications]: it answers SELECT of the PPSE with their directory
 * entries, SELECT of one of their ADF names with that application's FCI, and anything else with
 * 6A82 (file not found).
 */
class DirectoryCard(private vararg val applications: Application) : CardConnector {
    /** An application of the card: its ADF name, and the priority and kernel identifier of its directory entry, if any. */
    class Application(val aid: String, private val priority: String? = null, private val kernel: String? = null) {
        /**
         * This is a 61 directory entry holding 4F with the AID, followed by 87 and 9F2A only when
         * they were given; for example, Application("A1", "01") gives "6106" + "4F01A1" +
         * "870101".
         */
        val entry: String
            get() = tlv("61", tlv("4F", aid), priority?.let { tlv("87", it) }.orEmpty(), kernel?.let { tlv("9F2A", it) }.orEmpty())
    }

    override fun execute(request: ApduRequest<*>): ByteArrayApduResponse {
        val apdu = request.toByteArray()
        // Byte 4 of the command is the data length, and the data starts at byte 5, so name is the
        // hex of the name being selected.
        val name = com.s.dt.HexCodec.toHexString(apdu.copyOfRange(5, 5 + apdu[4]))
        // The PPSE name is compared in hex, the same form name takes.
        val ppse = com.s.dt.HexCodec.toHexString("2PAY.SYS.DDF01".toByteArray())
        val answer = when {
            // Byte 1 is the instruction. Any command other than A4 (SELECT) is answered as file
            // not found.
            apdu[1] != 0xA4.toByte() -> "6A82"
            // The PPSE answer nests one directory entry per application, in constructor order,
            // inside 6F / A5 / BF0C, and then appends status 9000.
            name == ppse -> tlv("6F", tlv("84", ppse), tlv("A5", tlv("BF0C", *applications.map { it.entry }.toTypedArray()))) + "9000"
            // Every known application gets the same FCI. Its only content is a 9F38 list that
            // requests tag 9F66 with length 04.
            applications.any { it.aid == name } -> tlv("6F", tlv("84", name), tlv("A5", tlv("9F38", "9F6604"))) + "9000"
            else -> "6A82"
        }
        // The hex answer, including its status word, becomes the raw response bytes.
        return ByteArrayApduResponse(com.s.util.hexToBytes(answer))
    }
}
