package com.s.tenthstep

import com.s.ed.TransactionFlow
import com.s.flow.ChainBuilder
import com.s.flow.FlowStep
import com.sdk.afl.ApplicationFileLocatorCheck
import com.sdk.aflstage.AflStage
import com.sdk.util.TlvUtil
import com.talrolio.mpos.sdk.core.emv.tlv.EmvTag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/**
 * Kernel step 10, READ RECORD: AflStage reads the records the card's AFL names and checks that no
 * data object comes twice. The records' data objects then join the transaction's data, and the card
 * reading ends as the AFL check ends it (card read, remove the card). A card without records has
 * ended its reading in the AFL check already.
 */
class TenthKernelStep : FlowStep {
    override fun process(flow: TransactionFlow<*>) {
        flow.startSubFlow(flow.data(), ChainBuilder<Any>().add(AflStage()).add(RecordsRead()))
    }

    private class RecordsRead : FlowStep {
        override fun process(flow: TransactionFlow<*>) {
            val data = flow.processingData()
            if (data.a_3.all { it.records.isEmpty() }) {
                flow.proceed()
                return
            }
            data.addTlvs(data.a_3.flatMap { group -> group.records.flatMap { TlvUtil.parse(it.tlv().content ?: ByteArray(0)) } })
            val afl = data.find(EmvTag.APPLICATION_FILE_LOCATOR_AFL.tag()) ?: Tlv(EmvTag.APPLICATION_FILE_LOCATOR_AFL.tag())
            @Suppress("UNCHECKED_CAST")
            ApplicationFileLocatorCheck().onComplete(afl, flow as TransactionFlow<com.sdk.records.AflContext>)
        }
    }
}
