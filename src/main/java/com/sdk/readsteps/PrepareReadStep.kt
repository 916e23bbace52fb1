package com.sdk.readsteps

import com.s.ed.TransactionFlow
import com.sdk.flow.FlowController
import com.sdk.flow.FlowStep

/** Protocol activation: the reader's field is on and it waits for the card; its timeout runs. */
class PrepareReadStep : FlowStep {
    override fun execute(flowController: FlowController) {
        (flowController as TransactionFlow<*>).startTimeout()
        flowController.complete()
    }
}
