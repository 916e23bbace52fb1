package com.gardatia.result

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData
import com.solravia.tagstore.TagStore

/**
 * The data the authorisation checks run on (TlvTagFilter's sub-flow): the transaction's processing
 * data and the data objects of the GET PROCESSING OPTIONS response that the checks look at (the
 * offline balance and payment account reference stages read them as a [TagStore]).
 */
class TlvResult(@JvmField val processingData: ProcessingData, @JvmField val tlvs: List<Tlv>) : TagStore(tlvs) {
    /** The first of the response's data objects with [tag], or null. */
    fun findTlv(tag: String): Tlv? = tlvs.firstOrNull { it.tag == tag }
}
