package com.lorlatec.flow

import com.talrolio.mpos.sdk.transaction.processing.ProcessingData

/** The running flow as the static data authentication stage sees it. */
interface StageContext {
    /** The data the stage runs on. */
    fun payload(): Any?

    /** The transaction's processing data. */
    fun transaction(): ProcessingData

    /** Ends this sub-flow; the flow that started it goes on. */
    fun finish()

    fun proceed()
}
