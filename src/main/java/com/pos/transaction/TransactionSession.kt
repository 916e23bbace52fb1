package com.pos.transaction

import com.talrolio.mpos.sdk.transaction.processing.ProcessingData

/** The running flow as the authentication pipeline step sees it. */
interface TransactionSession {
    /** The state the step works on: the flow's data. */
    fun state(): Any?

    fun processingData(): ProcessingData

    /** Ends this sub-flow after a failed check; the flow that started it goes on. */
    fun fail()

    /** The step's work is done; the flow goes on with its next step. */
    fun complete()
}
