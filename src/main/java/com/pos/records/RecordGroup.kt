package com.pos.records

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/**
 * The records read from one AFL entry: the entry's short file identifier and how many of its
 * records take part in offline data authentication, and the records themselves in the order read.
 */
class RecordGroup(val entry: Entry, val records: List<Record>) {

    class Entry(val sfi: Int, val recordCount: Int)

    /** One record as read: its template (tag 70) or raw content. */
    class Record(private val tlv: Tlv) {
        fun tlv(): Tlv = tlv
    }
}
