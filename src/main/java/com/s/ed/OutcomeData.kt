package com.s.ed

import com.engine.transaction.TransactionContext
import com.s.tags.TagEntry
import com.s.tlv.TlvBuilder
import com.sdk.outcome.OutcomeDataBuilder
import com.talrolio.mpos.sdk.core.emv.tlv.EmvTag
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeParameters
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest
import com.talrolio.mpos.sdk.transaction.outcome.external.WriteDataStorageUpdateOutcome

/**
 * The data an outcome of the transaction reports, as the outcome dispatcher assembles it: the
 * card's data record, the terminal's data, the status elements (TVR, TSI), the UI request and the
 * data storage updates. Built from the transaction each time it is asked for.
 */
class OutcomeData(private val flow: TransactionContext) {

    /** Reads the transaction as it stands when an outcome is built. */
    private val builder
        get() = OutcomeDataBuilder(object : com.sdk.context.TransactionContext {
            override val processingData get() = flow.processingData()
            override val transactionData get() = flow.getTransactionData()
            override val config get() = flow.getConfig()
        })

    /** What the transaction settled: the data storage read and the cardholder verification. */
    @JvmField
    val session = Session()

    fun uiRequest(identifier: UiRequest.MessageIdentifier): UiRequest = builder.buildUiRequest(identifier)

    /** The card's data record: the cryptogram and the card data that goes with it. */
    fun dataRecord(): TlvBuilder = builder.buildCardData()

    /** The terminal's application data: AID, unpredictable number, application version. */
    fun additionalRecord(): TlvBuilder = builder.buildApplicationData()

    /** The terminal's data: capabilities, amounts, date, type, country code, terminal type. */
    fun terminalRecord(): TlvBuilder = builder.buildTerminalData()

    /** The Terminal Verification Results, which tell why the card was declined. */
    fun entry(): TagEntry =
        TagEntry(EmvTag.TERMINAL_VERIFICATION_RESULTS.tag(), flow.processingData().Stripe().getValue())

    /** The Transaction Status Information's status byte (byte 1). */
    fun statusByte(): Byte? = flow.processingData().SDKs().toByteArray().firstOrNull()

    /** The data storage write the merchant is asked for, when data storage is on. */
    fun writeDataStorageUpdateOutcome(): WriteDataStorageUpdateOutcome? =
        if (flow.processingData().deployment) builder.buildWriteDataOutcome() else null

    inner class Session {
        /** The data containers read from the card, joined, when data storage is on. */
        fun encodedRecords(): ByteArray? = flow.processingData().let {
            if (it.deployment) it.containerStorage.toByteArray() else null
        }

        /** The outcome parameters the kernel settled (its cardholder verification). */
        val outcomeParameters: OutcomeParameters?
            get() = flow.processingData().let { it.You ?: it.state.outcomeParameters }
    }
}
