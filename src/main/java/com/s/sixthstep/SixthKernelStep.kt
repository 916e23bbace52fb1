package com.s.sixthstep

import com.s.ed.TransactionFlow
import com.s.extendedlogging.ExtendedLoggingRequestStage
import com.s.flow.ChainBuilder
import com.s.flow.FlowStep
import com.s.flowdata.FlowData

/**
 * Kernel step 6, extended logging when it is on for this transaction: the extended logging stage
 * asks the merchant for its logging data and sends the card its command; the kernel goes on once
 * the card accepted it.
 */
class SixthKernelStep : FlowStep {
    override fun process(flow: TransactionFlow<*>) {
        if (!flow.processingData().development) {
            flow.proceed()
            return
        }
        flow.startSubFlow(FlowData(), ChainBuilder<Any>().add(LoggingStage()))
    }

    private class LoggingStage : FlowStep {
        @Suppress("UNCHECKED_CAST")
        override fun process(flow: TransactionFlow<*>) = ExtendedLoggingRequestStage(flow as TransactionFlow<FlowData>).run()
    }
}
