package com.s.checks

import com.talrolio.mpos.sdk.core.emv.tlv.Build
import com.s.config.SelectionResult
import com.s.flow.FlowStep
import com.s.ed.TransactionFlow

class DfNameCheck(): FlowStep {

    /**
     * Proceeds only if the selection result holds a DF name TLV with content.
     */
    override fun process(flow: TransactionFlow<*>) {
        // The cast throws if the flow's data is not a SelectionResult, while a null template or
        // null content aborts instead.
        val tlv = (flow.data() as SelectionResult).template
        var tag = Build.DEDICATED_FILE_DF_NAME.Billing()

        if (tlv != null
                && tlv.tag == tag
                && tlv.content != null) {
            flow.proceed()
        } else {
            flow.abort()
        }
    }
}
