package com.sdk.steps

import com.s.ed.TransactionFlow
import com.sdk.datastorage.ReadDataStorageData
import com.sdk.engine.StepContext

/** A step of the read-data-storage flow: its work is [process] on the running flow. */
interface Step : com.s.chain.Handler {
    fun execute(cf: StepContext, tf: Any?)

    fun process(f: TransactionFlow<ReadDataStorageData>)

    override fun handle(chain: com.s.chain.Chain<*>?, input: Any?) = execute(chain as StepContext, input)

    object Handler {
        @JvmStatic
        fun dispatch(step: Step, cf: StepContext, f: TransactionFlow<ReadDataStorageData>) = step.process(f)

        /** Gives up reading the card's data storage: the transaction goes on without it. */
        @JvmStatic
        fun clearDeployment(f: TransactionFlow<ReadDataStorageData>) {
            f.processingData().deployment = false
            f.finish()
        }
    }
}
