/*
 * Holds one pre-processing result: optional terminal transaction qualifiers and five mutable flags
 * that default to false. It can be built from external indicator data, copied without sharing its
 * qualifiers, and printed as JSON.
 */
package com.talrolio.mpos.sdk.transaction.processing

import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers
import com.talrolio.mpos.sdk.data.external.PreProcessingIndicatorData
import com.shared.json.toJson2

data class PreProcessingIndicator(
    var terminalTransactionQualifiers: TerminalTransactionQualifiers? = null,
    var readerTransactionLimitExceeded: Boolean = false,
    var readerCvmRequiredLimitExceeded: Boolean = false,
    var cardholderPresenceRequired: Boolean = false,
    var terminalLimitExceeded: Boolean = false,
    var readerContactlessFloorLimitExceeded: Boolean = false
    ) {
    /**
     * Only the qualifiers and the contactless floor limit flag come from the external data. The
     * other four flags keep their false defaults.
     */
    constructor(preProcessingIndicatorData: PreProcessingIndicatorData)
            : this(
        terminalTransactionQualifiers = preProcessingIndicatorData.terminalTransactionQualifiers,
        readerContactlessFloorLimitExceeded = preProcessingIndicatorData.readerContactlessFloorLimitExceeded
    )

    // Copy that does not share the qualifiers instance with this one
    fun deepCopy(): PreProcessingIndicator {
        // The Booleans are copied by value, so only the qualifiers need copy(). The generated
        // data-class copy() would reuse the same qualifiers object.
        return PreProcessingIndicator(
            terminalTransactionQualifiers?.copy(),
            readerTransactionLimitExceeded,
            readerCvmRequiredLimitExceeded,
            cardholderPresenceRequired,
            terminalLimitExceeded,
            readerContactlessFloorLimitExceeded
        )
    }

    /**
     * Replaces the data-class string form, so logs show toJson2's output instead.
     */
    override fun toString(): String {
        return toJson2(this)
    }
}
