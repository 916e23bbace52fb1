package com.s.fourteenthstep

import com.s.ed.TransactionFlow
import com.s.flow.FlowStep
import com.sdk.checkstage.CheckStage

/**
 * Kernel step 14, the checks of CheckStage: the card's expiry, its application version against the
 * terminal's, and whether its contactless settings allow this transaction.
 */
class FourteenthKernelStep : FlowStep {
    private val checks = CheckStage()

    override fun process(flow: TransactionFlow<*>) = checks.execute(flow)
}
