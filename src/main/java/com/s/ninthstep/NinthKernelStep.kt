package com.s.ninthstep

import com.s.core.Kernel
import com.s.ed.TransactionFlow
import com.s.flow.FlowStep
import com.solravia.recordchecks.ReadDataStage

/**
 * Kernel step 9, GET PROCESSING OPTIONS: the kernel's PDOL entries (with any PDOL update applied)
 * become the PDOL data, and ReadDataStage sends the command (with the data storage record to write,
 * if the merchant's data storage returned one) and checks and keeps the card's response.
 */
class NinthKernelStep : FlowStep {
    private val readData = ReadDataStage()

    override fun process(flow: TransactionFlow<*>) {
        flow.processingData().pdolData = (flow.data() as Kernel).tags.toTlvs()
        readData.process(flow)
    }
}
