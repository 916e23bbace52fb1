package com.payment.tags

import com.payment.flow.FlowStep
import com.payment.records.RecordContext
import com.s.ed.TransactionFlow
import com.s.flow.ErrorCodes
import com.talrolio.mpos.sdk.core.emv.tlv.Build

/** A data object of the card's records, when present, must have a length in [range]; otherwise the application ends. */
class TagRangeStep(private val tag: Build, private val range: IntRange) : FlowStep {
    override fun execute(flow: TransactionFlow<*>) {
        val tlv = (flow.context() as RecordContext).findTlv(tag.Billing())
        if (tlv.content == null || tlv.length in range) {
            flow.proceed()
        } else {
            flow.terminate(ErrorCodes.INVALID_TLV, null, false)
        }
    }
}
