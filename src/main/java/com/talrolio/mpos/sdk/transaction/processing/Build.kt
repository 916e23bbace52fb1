package com.talrolio.mpos.sdk.transaction.processing

import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers

/**
 * The pre-processing indicators of one combination (EMV Entry Point pre-processing): its copy of
 * the terminal transaction qualifiers and what the checks against the configured limits found. The
 * pre-processing steps set and read each indicator through a pair of accessors: [Billing] sets and
 * [As] reads "contactless application not allowed" (over the transaction limit, or a zero amount
 * that is not allowed), [As] sets and [Billing] reads "zero amount", [Dashboard] sets and
 * [Terminal] reads "reader CVM required limit exceeded", [Connect] sets and [SDKs] reads "reader
 * contactless floor limit exceeded", [Build] sets and [Dashboard] reads "status check requested".
 */
class Build(
    private var terminalTransactionQualifiers: TerminalTransactionQualifiers? = null,
    private var readerTransactionLimitExceeded: Boolean = false,
    private var readerCvmRequiredLimitExceeded: Boolean = false,
    private var cardholderPresenceRequired: Boolean = false,
    private var terminalLimitExceeded: Boolean = false,
    private var readerContactlessFloorLimitExceeded: Boolean = false
) {
    /** The Java form of the default-argument constructor: bit i of [mask] leaves parameter i at its default. */
    constructor(
        qualifiers: TerminalTransactionQualifiers?, transactionLimit: Boolean, cvmLimit: Boolean, statusCheck: Boolean,
        zeroAmount: Boolean, floorLimit: Boolean, mask: Int, marker: Any?
    ) : this(
        if (mask and 1 != 0) null else qualifiers,
        mask and 2 == 0 && transactionLimit,
        mask and 4 == 0 && cvmLimit,
        mask and 8 == 0 && statusCheck,
        mask and 16 == 0 && zeroAmount,
        mask and 32 == 0 && floorLimit
    )

    /** The combination's terminal transaction qualifiers for this transaction. */
    fun Connect(): TerminalTransactionQualifiers? = terminalTransactionQualifiers

    fun Dashboard(qualifiers: TerminalTransactionQualifiers?) {
        terminalTransactionQualifiers = qualifiers
    }

    /** Sets "contactless application not allowed". */
    fun Billing(notAllowed: Boolean) {
        readerTransactionLimitExceeded = notAllowed
    }

    /** Whether the contactless application is not allowed for this combination. */
    fun As(): Boolean = readerTransactionLimitExceeded

    /** Sets "zero amount". */
    fun As(zeroAmount: Boolean) {
        terminalLimitExceeded = zeroAmount
    }

    /** Whether the amount is zero. */
    fun Billing(): Boolean = terminalLimitExceeded

    /** Sets "reader CVM required limit exceeded". */
    fun Dashboard(exceeded: Boolean) {
        readerCvmRequiredLimitExceeded = exceeded
    }

    fun Terminal(): Boolean = readerCvmRequiredLimitExceeded

    /** Sets "reader contactless floor limit exceeded". */
    fun Connect(exceeded: Boolean) {
        readerContactlessFloorLimitExceeded = exceeded
    }

    fun SDKs(): Boolean = readerContactlessFloorLimitExceeded

    /** Sets "status check requested". */
    fun Build(requested: Boolean) {
        cardholderPresenceRequired = requested
    }

    fun Dashboard(): Boolean = cardholderPresenceRequired

    override fun toString(): String =
        "Build(notAllowed=${As()}, zeroAmount=${Billing()}, cvmLimitExceeded=${Terminal()}, " +
            "floorLimitExceeded=${SDKs()}, statusCheck=${Dashboard()}, ttq=${terminalTransactionQualifiers?.toHexString()})"
}
