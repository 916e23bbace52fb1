package com.talrolio.mpos.sdk.transaction

import com.talrolio.mpos.sdk.cardreader.config.ReaderConfiguration

/** A running transaction as the merchant's code sees it: its inputs, its timings and a way to cancel it. */
interface Transaction {
    fun getConfig(): ReaderConfiguration

    fun getTransactionData(): TransactionData

    /** Milliseconds the reader spent, without the time spent in the merchant's callbacks. */
    fun getReaderTime(): Long

    fun getExecutionTime(): Long

    /** Stops the transaction; it ends with END_APPLICATION. */
    fun cancel()
}
