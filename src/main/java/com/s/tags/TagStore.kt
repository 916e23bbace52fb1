package com.s.tags

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/**
 * The data objects the card's PDOL asks for, with the values the terminal sends for them in GET
 * PROCESSING OPTIONS. The entries are shared: a PDOL update changes the values in place.
 */
class TagStore(val entries: List<TagEntry>) {
    fun find(tag: String): TagEntry? = entries.firstOrNull { it.tag == tag }

    /** The entries as data objects, in the PDOL's order. */
    fun toTlvs(): List<Tlv> = entries.map { Tlv(it.tag, it.value) }
}
