/*
 * Tries the candidates in the selection state one by one, selecting each built name until one
 * succeeds. It then stores the returned payload as selectedName and proceeds. When the list runs
 * out, it ends the application with EXHAUSTED.
 */
package com.sdk.selection

import com.s.ed.Selector
import com.s.ed.TransactionFlow
import com.sdk.flow.TransactionStep

class AidRecordReader : TransactionStep {
    override fun execute(transactionFlow: TransactionFlow<*>) = with(transactionFlow) {
        runWithErrorHandling({
            while (true) {
                val selection = state().selection
                // The iterator lives in the selection state and is created once, so a later run of
                // this step resumes after the last candidate tried rather than starting over.
                if (selection.Billing == null) {
                    selection.Billing = selection.Dashboard.listIterator()
                }
                val successor = selection.Billing
                selection.Connect = if (successor != null) {
                    if (successor.hasNext() == false) {
                        null
                    } else successor.next()
                } else null
                // candidate mirrors Connect, so it also becomes null when the list is exhausted.
                selection.candidate = selection.Connect
                // Once no candidate is left, the application ends with EXHAUSTED.
                when (val candidate = selection.Connect) {
                    null -> return@runWithErrorHandling endApplication(Selector.EXHAUSTED)
                    else -> {
                        val selectResponse = selector().select(candidate.Build())
                        // A failed select moves straight on to the next candidate.
                        if (!selectResponse.isSuccessful) continue
                        state().selectedName = selectResponse.payload
                        return@runWithErrorHandling proceed()
                    }
                }
            }
        })
    }
}
