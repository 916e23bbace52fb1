package com.galvevik.flow

import com.galvevik.processing.ProcessCallback
import com.galvevik.processing.Processor
import com.s.ed.TransactionFlow

/** A step of the pre-processing and display flows: its work is [execute] on the running flow. */
interface FlowStep : Processor {
    fun execute(flow: TransactionFlow<*>)

    object Defaults {
        fun run(step: FlowStep, callback: ProcessCallback, flow: TransactionFlow<*>) = step.execute(flow)
    }
}
