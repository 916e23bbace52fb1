package com.s.prekernel

import com.s.chain.Handler
import com.s.ed.TransactionFlow
import com.s.flow.ChainBuilder
import com.s.flow.Step
import com.sdk.selection.AidRecordReader
import com.sdk.util.TlvUtil
import com.solravia.carddata.TemplateHolder
import com.solravia.template.InnerTemplate
import com.solravia.template.NestedTemplate
import com.solravia.template.TlvTemplate
import com.talrolio.mpos.sdk.core.emv.tlv.EmvTag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/**
 * Final selection (EMV Entry Point): the next candidate of the list that the card accepts is
 * selected; its File Control Information joins the transaction's data objects (the kernel reads
 * its PDOL there), and the selected combination's pre-processing indicators and transaction
 * qualifiers come into force.
 */
class PreKernelStep : Step {
    override fun execute(flow: TransactionFlow<*>) =
        flow.run(ChainBuilder<Any>().add(AidRecordReader()).add(Handler { _, input -> keepSelection(input as TransactionFlow<*>) }))

    private fun keepSelection(flow: TransactionFlow<*>) {
        val data = flow.processingData()
        val response = flow.state().selectedName as? ByteArray ?: ByteArray(0)
        val fci = TlvUtil.findValue(response, EmvTag.FILE_CONTROL_INFORMATION_FCI_TEMPLATE.tag()) ?: ByteArray(0)
        val objects = dataObjects(fci)
        data.addTlvs(objects)
        fun find(tag: EmvTag) = objects.firstOrNull { it.tag == tag.tag() }
        data.Stripe = TemplateHolder(
            TlvTemplate(
                find(EmvTag.DEDICATED_FILE_DF_NAME),
                NestedTemplate(
                    InnerTemplate(find(EmvTag.FILE_CONTROL_INFORMATION_FCI_ISSUER_DISCRETIONARY_DATA)),
                    find(EmvTag.FILE_CONTROL_INFORMATION_FCI_PROPRIETARY_TEMPLATE)
                )
            )
        )
        val candidate = data.SaaS.Connect
        flow.state().preProcessingResult?.Dashboard?.firstOrNull { (configuration, _) ->
            candidate != null && configuration.applicationIdentifier == candidate.applicationIdentifier &&
                candidate.kernelId.startsWith(configuration.kernelId ?: "", ignoreCase = true)
        }?.let { (_, indicators) ->
            data.selectedIndicators = indicators
            indicators.Connect()?.let { data.transactionQualifiers = it }
        }
        flow.proceed()
    }

    /** The data objects of a template, those inside its constructed objects included. */
    private fun dataObjects(template: ByteArray): List<Tlv> = TlvUtil.parse(template).flatMap { tlv ->
        val content = tlv.content
        if (content != null && TlvUtil.isConstructed(tlv.tag)) listOf(tlv) + dataObjects(content) else listOf(tlv)
    }
}
