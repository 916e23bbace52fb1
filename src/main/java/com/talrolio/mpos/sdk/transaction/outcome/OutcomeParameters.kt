package com.talrolio.mpos.sdk.transaction.outcome

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.transaction.outcome.external.WriteDataStorageUpdateOutcome

/**
 * The parameters of an outcome (EMV Entry Point outcome parameter set): where a restart starts,
 * the data record for the acquirer, the cardholder verification, the UI requests on outcome and on
 * restart, the alternate interface, the data storage updates and the removal timeout.
 */
data class OutcomeParameters @JvmOverloads constructor(
    val start: Start? = null,
    val applicationCryptogram: List<Tlv>? = null,
    val cardholderVerificationMethod: CardholderVerificationMethod? = null,
    val uiRequest: UiRequest? = null,
    val uiRequestOnRestart: UiRequest? = null,
    val alternateInterface: AlternateInterface? = null,
    val writeDataStorageUpdateOutcome: WriteDataStorageUpdateOutcome? = null,
    val readDataStorageUpdateOutcome: ByteArray? = null,
    val receipt: Boolean? = null,
    val fieldOffRequest: Int? = null,
    val removalTimeout: Long = 0L,
    val discretionaryData: List<Tlv>? = null
) {
    /** The Java form of the default-argument constructor: bit i of [mask] leaves parameter i out. */
    constructor(
        start: Start?, applicationCryptogram: List<Tlv>?, cardholderVerificationMethod: CardholderVerificationMethod?,
        uiRequest: UiRequest?, uiRequestOnRestart: UiRequest?, alternateInterface: AlternateInterface?,
        writeDataStorageUpdateOutcome: WriteDataStorageUpdateOutcome?, readDataStorageUpdateOutcome: ByteArray?,
        receipt: Boolean?, fieldOffRequest: Int?, removalTimeout: Long, discretionaryData: List<Tlv>?, mask: Int, marker: Any?
    ) : this(
        if (mask and 1 != 0) null else start,
        if (mask and 2 != 0) null else applicationCryptogram,
        if (mask and 4 != 0) null else cardholderVerificationMethod,
        if (mask and 8 != 0) null else uiRequest,
        if (mask and 16 != 0) null else uiRequestOnRestart,
        if (mask and 32 != 0) null else alternateInterface,
        if (mask and 64 != 0) null else writeDataStorageUpdateOutcome,
        if (mask and 128 != 0) null else readDataStorageUpdateOutcome,
        if (mask and 256 != 0) null else receipt,
        if (mask and 512 != 0) null else fieldOffRequest,
        if (mask and 1024 != 0) 0L else removalTimeout,
        if (mask and 2048 != 0) null else discretionaryData
    )

    /** The UI request shown with the outcome. */
    val uiRequestOnOutcome: UiRequest? get() = uiRequest

    /** Where a restarted transaction starts (EMV Entry Point start A to D). */
    enum class Start { A, B, C, D }
}
