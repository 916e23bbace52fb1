package com.solravia.tagstore

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/** Data objects looked up by tag; a tag that is not there gives a data object without a value. */
open class TagStore(private val tlvs: List<Tlv>) {
    fun find(tag: String): Tlv = tlvs.firstOrNull { it.tag == tag } ?: Tlv(tag)
}
