package com.s.thirdstep

import com.s.core.Kernel
import com.s.ea.AidInfoList
import com.s.ed.TransactionFlow
import com.s.flow.ChainBuilder
import com.s.flow.FlowStep
import com.s.steps.TlvFormattingStep
import com.s.tags.TagEntry
import com.s.tags.TagStore
import com.s.util.hexToBytes
import com.talrolio.mpos.sdk.core.emv.tlv.EmvTag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Kernel step 3, PDOL processing: the card's PDOL (from the FCI) becomes the list of data objects
 * the terminal sends in GET PROCESSING OPTIONS. The terminal's own data objects join the
 * transaction's data (those not already there), TlvFormattingStep formats each PDOL entry's value to
 * the length the card asks for, and the values become the kernel's PDOL entries and PDOL data.
 */
class ThirdKernelStep : FlowStep {
    override fun process(flow: TransactionFlow<*>) {
        val data = flow.processingData()
        data.entries = AidInfoList(data.find(EmvTag.PROCESSING_OPTIONS_DATA_OBJECT_LIST_PDOL.tag())?.content)
        data.addTlvs(terminalData(flow).filter { data.find(it.tag) == null })
        flow.startSubFlow(flow.data(), ChainBuilder<Any>().add(TlvFormattingStep()).add(PdolData()))
    }

    /** The terminal's data objects a PDOL may ask for, from the transaction and the terminal configuration. */
    private fun terminalData(flow: TransactionFlow<*>): List<Tlv> {
        val transaction = flow.getTransactionData()
        val settings = flow.settings()
        val data = flow.processingData()
        val tlvs = mutableListOf(
            Tlv(EmvTag.AMOUNT_AUTHORISED_NUMERIC.tag(), transaction.emvAmountAuthorized),
            Tlv(EmvTag.AMOUNT_OTHER_NUMERIC.tag(), transaction.emvCashbackAuthorized),
            Tlv(EmvTag.TRANSACTION_CURRENCY_CODE.tag(), hexToBytes("%04d".format(transaction.currency.numericCode))),
            Tlv(EmvTag.TRANSACTION_DATE.tag(), hexToBytes(SimpleDateFormat("yyMMdd", Locale.US).format(transaction.transactionDate))),
            Tlv(EmvTag.TRANSACTION_TYPE.tag(), hexToBytes(transaction.type.emvValue)),
            Tlv(EmvTag.UNPREDICTABLE_NUMBER.tag(), data.As()),
            Tlv(EmvTag.TERMINAL_TRANSACTION_QUALIFIERS.tag(), data.a().toByteArray())
        )
        settings.countryCode?.let { tlvs += Tlv(EmvTag.TERMINAL_COUNTRY_CODE.tag(), hexToBytes(it.padStart(4, '0'))) }
        settings.terminalType?.let { tlvs += Tlv(EmvTag.TERMINAL_TYPE.tag(), hexToBytes(it.emvValue)) }
        settings.capabilities?.let { tlvs += Tlv(EmvTag.TERMINAL_CAPABILITIES.tag(), it.toByteArray()) }
        return tlvs
    }

    /** The formatted values become the kernel's PDOL entries and the PDOL data of GET PROCESSING OPTIONS. */
    private class PdolData : FlowStep {
        override fun process(flow: TransactionFlow<*>) {
            val tags = TagStore(flow.processingData().entries.items.map { TagEntry(it.info.tag, it.value) })
            (flow.data() as Kernel).tags = tags
            flow.processingData().pdolData = tags.toTlvs()
            flow.proceed()
        }
    }
}
