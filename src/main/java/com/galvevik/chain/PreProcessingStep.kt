/*
 * Builds a chain of nine steps that all work on a Dashboard payload, then hands that chain and the
 * driver to flow.run. When the chain completes, its payload is stored in the outer flow's state as
 * purchaseData before the inner flow moves on. execute never calls flow.next itself. The
 * companion's uid cache is not read by the step's own methods.
 */
package com.galvevik.chain

import android.os.Process
import com.talrolio.mpos.sdk.transaction.processing.Dashboard
import com.galvevik.flow.ChainBuilder
import com.galvevik.flow.Driver
import com.galvevik.flow.FlowStep
import com.s.ed.TransactionFlow
import com.galvevik.preprocessing.AmountLimitStep
import com.galvevik.preprocessing.CompletionStep
import com.galvevik.preprocessing.CvmLimitStep
import com.galvevik.preprocessing.FloorLimitStep
import com.galvevik.preprocessing.OfflineAmountStep
import com.galvevik.preprocessing.QualifierUpdater
import com.galvevik.preprocessing.ResetStep
import com.galvevik.preprocessing.SetupStep
import com.galvevik.preprocessing.StatusCheckStep
import com.galvevik.processing.ProcessCallback

/**
 * Runs the pre-processing steps on the given driver and stores the resulting data in the flow state.
 *
 * @param driver runs the built chain for the flow.
 */
class PreProcessingStep private constructor(private val driver: Driver<Dashboard>) : FlowStep {

    companion object {
        var counter = 0
        var uid: Int = 0

        // refreshes the cached uid once every 9087053 calls
        fun currentUid(): Int {
            // The remainder is taken before the increment. The first call (counter 0) fetches the
            // uid, calls with counter 1 to 9087052 return the cached value, and counter 9087053
            // fetches it again.
            val loop = counter % 9_087_053
            counter++
            if (0 == loop) uid = Process.myUid()
            return uid
        }
    }

    /**
     * @see FlowStep.process
     */
    override fun process(callback: ProcessCallback, request: Any?) = FlowStep.Defaults.run(this, callback, request as TransactionFlow<*>)

    /**
     * @see FlowStep.execute
     */
    override fun execute(flow: TransactionFlow<*>) {
        // build first steps
        val chain = ChainBuilder<Dashboard>().add(ResetStep())
            .add(SetupStep())
            .add(StatusCheckStep())
            .add(OfflineAmountStep())
            .add(AmountLimitStep())
            .add(FloorLimitStep())
            .add(CvmLimitStep())
            .add(QualifierUpdater())
            .add(CompletionStep())
            .onComplete { stepFlow: TransactionFlow<*> ->
                flow.state().purchaseData = stepFlow.payload() as Dashboard
                // purchaseData is assigned before next, so it is already set when the inner flow
                // continues.
                stepFlow.next()
            }
            .build()
        flow.run(driver, chain)
    }

    /**
     * The default constructor casts a new PreProcessingDriver to Driver<Dashboard>; because of
     * generic erasure, only the Driver part of that cast is checked at runtime.
     */
    constructor() : this(PreProcessingDriver() as Driver<Dashboard>)
}
