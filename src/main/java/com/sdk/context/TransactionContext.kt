package com.sdk.context

import com.talrolio.mpos.sdk.cardreader.config.ReaderConfiguration
import com.talrolio.mpos.sdk.transaction.TransactionData
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData

/** A transaction as the outcome data builder reads it: its data, its inputs and the reader's configuration. */
interface TransactionContext {
    val processingData: ProcessingData

    val transactionData: TransactionData

    val config: ReaderConfiguration
}
