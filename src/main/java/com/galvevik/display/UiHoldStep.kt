/*
 * Keeps the current UI for a scaled hold time and then shows the follow-up request, or advances at
 * once when no wait applies.
 */
package com.galvevik.display

import com.galvevik.flow.FlowStep
import com.s.ed.TransactionFlow
import com.galvevik.outcome.OutcomeUiData
import com.galvevik.processing.ProcessCallback

/**
 * Keeps the current UI for the hold time of the hold request, then shows the follow-up request.
 */
class UiHoldStep : FlowStep {

    private val multiplier = 100
    private var baseHoldTime = 0L

    override fun process(callback: ProcessCallback, request: Any?) = FlowStep.Defaults.run(this, callback, request as TransactionFlow<*>)

    override fun execute(flow: TransactionFlow<*>) {
        val ui = (flow.payload() as OutcomeUiData).holdRequest
        // A missing hold request or hold time falls back to baseHoldTime (0). That gives a
        // holdTime of 0, which the check below skips.
        val time = ui?.holdTime?.toLong() ?: baseHoldTime
        // For example, a holdTime of 5 becomes 500 before it is passed to schedule.
        val holdTime = time * multiplier
        val checkCard = if (flow.state().navigator) "1" else "0"
        if (!flow.state().navigator || holdTime <= baseHoldTime) {
            flow.next()
            return
        }
        // The follow-up request is read from the payload when the task runs, not when it is
        // scheduled.
        flow.schedule(holdTime) {
            (flow.payload() as OutcomeUiData).afterHoldRequest?.let {
                flow.showUi(it)
            }
            flow.next()
        }
    }
}
