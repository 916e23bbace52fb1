package com.sdk.readsteps

import com.s.ed.TransactionFlow
import com.sdk.flow.FlowController
import com.sdk.flow.FlowStep

/** Protocol activation: the card is in the field and is read from now on; the reader's timeout stops. */
class StartReadStep : FlowStep {
    override fun execute(flowController: FlowController) {
        (flowController as TransactionFlow<*>).stopTimeout()
        flowController.complete()
    }
}
