package com.solravia.select

import com.s.ed.TransactionFlow
import com.s.q.ProprietaryTemplateDataPpse
import com.s.w.FciResponseParser
import com.s.w.Parser
import com.sdk.ppse.DirectoryEntryParser
import com.sdk.ppse.PpseResponseParser
import com.sdk.ppse.PpseTemplateParser
import com.sdk.ppseresult.PpseResponse
import com.solravia.flow.FlowStep
import com.solravia.selection.SelectionContext
import com.talrolio.mpos.sdk.card.apdu.error.SelectApduError

/**
 * Sends SELECT of the proximity payment system environment (2PAY.SYS.DDF01) and keeps the card's
 * answer in the selection context: its directory (the PPSE's FCI down to the directory entries)
 * when the card accepted it, the error otherwise.
 */
class DirectorySelectStep : FlowStep {
    private val ppseName = "2PAY.SYS.DDF01"

    @Suppress("UNCHECKED_CAST")
    private val parser = PpseResponseParser(
        FciResponseParser(PpseTemplateParser(DirectoryEntryParser()) as Parser<ProprietaryTemplateDataPpse>)
    )

    override fun execute(flow: TransactionFlow<*>) {
        val context = flow.getContext() as SelectionContext
        flow.runWithErrorHandling({ flow.selector().selectPpse(ppseName) }, { response ->
            val holder = context.selectResponse
            if (response.isSuccessful) {
                holder.data = parser.parse(response.data) as PpseResponse
            } else {
                holder.error = parser.parseError(response.bytes ?: ByteArray(0)) as SelectApduError
            }
            flow.next()
        })
    }
}
