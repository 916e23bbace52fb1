/*
 * Calls Build(true) and then Dashboard() on the builder of each combination whose
 * statusCheckSupported is exactly true, but only when amountAuthorized.Billing(1.0) holds. A null
 * flag counts as unsupported, and the flow always advances afterwards.
 */
package com.galvevik.preprocessing

import com.talrolio.mpos.sdk.transaction.processing.Dashboard
import com.galvevik.flow.FlowStep
import com.s.ed.TransactionFlow
import com.galvevik.processing.ProcessCallback

/**
 * Triggers the status check on the builders of the combinations that support it.
 */
class StatusCheckStep : FlowStep {
    private val amountLimit = 1.0

    override fun process(callback: ProcessCallback, request: Any?) = FlowStep.Defaults.run(this, callback, request as TransactionFlow<*>)

    override fun execute(flow: TransactionFlow<*>) {
        val data = flow.payload() as Dashboard
        data.Dashboard.forEach {
            if (it.first.statusCheckSupported == true) {
                // The amount check is repeated for every supported pair, but its inputs do not
                // change inside the loop.
                if (data.Build.amountAuthorized.Billing(amountLimit)) {
                    it.second.Build(true)
                    it.second.Dashboard()
                }
            }
        }
        flow.next()
    }
}
