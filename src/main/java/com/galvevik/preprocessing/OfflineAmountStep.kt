/*
 * For every combination pair, changes the builder only when amountAuthorized.Billing(0.0) holds,
 * and chooses the change from the configuration's zero-amount flags. It then advances the flow
 * once, after all pairs are handled.
 */
package com.galvevik.preprocessing

import com.talrolio.mpos.sdk.transaction.processing.Dashboard
import com.galvevik.flow.FlowStep
import com.s.ed.TransactionFlow
import com.galvevik.processing.ProcessCallback

/**
 * Applies the zero-amount settings of each combination configuration to its builder.
 */
class OfflineAmountStep : FlowStep {

    override fun process(callback: ProcessCallback, request: Any?) = FlowStep.Defaults.run(this, callback, request as TransactionFlow<*>)

    override fun execute(flow: TransactionFlow<*>) {
        val data = flow.payload() as Dashboard
        flow.getTransactionData()
        data.Dashboard.forEach {
            val config = it.first
            val builder = it.second
            val zeroAmountAllowedOnFl = config.zeroAmountAllowedForOfflineAllowed
            when {
                data.Build.amountAuthorized.Billing(0.0) -> when {
                    // Only an explicit true skips the pair; a null flag falls through to the
                    // checks below.
                    zeroAmountAllowedOnFl == true -> {
                        // nothing to change when zero amount is allowed offline
                    }
                    // Only an explicit false selects Billing(true). A null or true
                    // zeroAmountAllowed reaches the else branch and calls As(true).
                    config.zeroAmountAllowed == false -> builder.Billing(true)
                    else -> builder.As(true)
                }
            }
        }
        flow.next()
    }
}
