/*
 * Selects the PPSE by a fixed name and stores the result on the flow's CombinationData. proceed is
 * passed as the second block to runWithErrorHandling.
 */
package com.sdk.selection

import com.sdk.combination.CombinationData
import com.s.ed.TransactionFlow
import com.sdk.flow.TransactionStep

class PpseReader : TransactionStep {
    private val ppseName = "2PAY.SYS.DDF01"
    override fun execute(transactionFlow: TransactionFlow<*>) {
        // The cast throws before any select is sent if currentData is not CombinationData.
        val combinations = transactionFlow.currentData() as CombinationData
        transactionFlow.runWithErrorHandling({
            combinations.ppseEntry = transactionFlow.selector().selectPpse(ppseName)
        }, { transactionFlow.proceed() })
    }
}
