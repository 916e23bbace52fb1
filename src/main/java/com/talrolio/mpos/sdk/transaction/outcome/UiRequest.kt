package com.talrolio.mpos.sdk.transaction.outcome

/**
 * What the reader asks the merchant's UI to show (EMV user interface request): a message, a
 * reader status, how long to hold it (in units of 100 ms), and an optional value such as a balance
 * with its currency.
 */
data class UiRequest @JvmOverloads constructor(
    val messageIdentifier: MessageIdentifier,
    val status: Status? = null,
    val holdTime: Int? = null,
    val languagePreference: String? = null,
    val valueQualifier: ValueQualifier? = null,
    val value: ByteArray? = null,
    val currencyCode: Int? = null
) {
    /** The Java form of the default-argument constructor: bit i of [mask] leaves parameter i out. */
    constructor(
        messageIdentifier: MessageIdentifier, status: Status?, holdTime: Int?, languagePreference: String?,
        valueQualifier: ValueQualifier?, value: ByteArray?, currencyCode: Int?, mask: Int, marker: Any?
    ) : this(
        messageIdentifier,
        if (mask and 2 != 0) null else status,
        if (mask and 4 != 0) null else holdTime,
        if (mask and 8 != 0) null else languagePreference,
        if (mask and 16 != 0) null else valueQualifier,
        if (mask and 32 != 0) null else value,
        if (mask and 64 != 0) null else currencyCode
    )

    enum class MessageIdentifier {
        APPROVED, NOT_AUTHORISED, APPROVED_PLEASE_SIGN, AUTHORISING_PLEASE_WAIT, PRESENT_CARD,
        CARD_READ_OK_REMOVE_CARD, INSERT_SWIPE_OR_TRY_ANOTHER_CARD, PLEASE_INSERT_OR_SWIPE_CARD, PROCESSING_ERROR
    }

    enum class Status {
        NOT_READY, IDLE, READY_TO_READ, PROCESSING, CARD_READ_SUCCESSFULLY, PROCESSING_ERROR
    }

    enum class ValueQualifier {
        AMOUNT, BALANCE
    }
}
