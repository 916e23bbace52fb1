package com.s.seventhstep

import com.s.core.Kernel
import com.s.ed.TransactionFlow
import com.s.flow.FlowStep

/**
 * Kernel step 7: when the merchant's data storage answered with a PDOL update, the kernel asks for
 * it to be applied to its PDOL entries before GET PROCESSING OPTIONS (the session handler does it).
 */
class SeventhKernelStep : FlowStep {
    override fun process(flow: TransactionFlow<*>) {
        val update = flow.processingData().dataStorage?.Dashboard
        (flow.data() as Kernel).updateRequested = update != null && update.entries.isNotEmpty()
        flow.proceed()
    }
}
