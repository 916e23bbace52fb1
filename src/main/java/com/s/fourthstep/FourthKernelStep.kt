package com.s.fourthstep

import com.s.ed.TransactionFlow
import com.s.flow.FlowStep
import com.sdk.state.ResumeStep

/**
 * Kernel step 4, tearing recovery: when the transaction may resume, ResumeStep restores the kept
 * record of a card torn away earlier if it is this card, or drops it otherwise; the kernel goes on.
 */
class FourthKernelStep : FlowStep {
    private val resume = ResumeStep()

    override fun process(flow: TransactionFlow<*>) = resume.execute(flow)
}
