package com.talrolio.mpos.sdk.data.external

import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers

/** The pre-processing result of one combination as the merchant's side hands it back: its qualifiers and floor limit flag. */
data class PreProcessingIndicatorData(
    val terminalTransactionQualifiers: TerminalTransactionQualifiers?,
    val readerContactlessFloorLimitExceeded: Boolean
)
