package com.pos.transaction

import com.talrolio.mpos.sdk.transaction.processing.ProcessingData

/** The running flow as the authentication pipeline step sees it. */
interface TransactionSession {
    /** The state the step works on. */
    fun state(): Any?

    fun processingData(): ProcessingData

    /** Ends this sub-flow after a failed check; the flow that started it goes on. */
    fun fail()

    /** This sub-flow's work is done; the flow that started it goes on. */
    fun complete()
}
