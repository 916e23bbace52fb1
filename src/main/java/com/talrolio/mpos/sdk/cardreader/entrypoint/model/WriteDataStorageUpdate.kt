package com.talrolio.mpos.sdk.cardreader.entrypoint.model

import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration
import com.talrolio.mpos.sdk.transaction.TransactionData

/** The data a data storage write is made of: the combination used, the transaction and its processing data. */
data class WriteDataStorageUpdate(
    val combination: CombinationConfiguration?,
    val transactionData: TransactionData,
    val processingData: Any?
)
