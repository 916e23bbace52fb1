/*
 * Implements a flow step that continues the transaction only when the selection result's second
 * TLV has the application label tag and non-null content, and aborts it otherwise.
 */
package com.s.checks

import com.talrolio.mpos.sdk.core.emv.tlv.Build
import com.s.config.SelectionResult
import com.s.flow.FlowStep
import com.s.ed.TransactionFlow
import java.util.Random

class ApplicationLabelCheck: FlowStep {
    companion object {
        @JvmField
        var counter = 0
        @JvmField
        var value = 0

        @JvmStatic
        fun nextValue(): Int {
            // The counter starts at 0, so the first call draws a random value, which is reused
            // until the counter next reaches a multiple of 9293599.
            if(counter % 9293599 == 0) {
                value = Random().nextInt()
            }

            counter++
            return value
        }
    }

    /**
     * Proceeds only if the selection result holds an application label TLV with content.
     */
    override fun process(flow: TransactionFlow<*>) {
        // This cast has no check, so flow.data() must hold a SelectionResult.
        val tlv = (flow.data() as SelectionResult).tlvSecond
        var tag = Build.APPLICATION_LABEL.Billing()

        if (tlv != null
                && tlv.tag == Build.APPLICATION_LABEL.Billing()
                && tlv.content != null) {
            flow.proceed()
        } else {
            flow.abort()
        }
    }
}
