package com.sdk.builder

import com.s.tags.TagEntry
import com.talrolio.mpos.sdk.core.emv.tlv.EmvTag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/**
 * Builds the list of data objects an outcome reports (its data record), group by group, in the
 * order appended. Absent objects (null) are left out.
 */
class TlvListBuilder {
    private val tlvs = mutableListOf<Tlv>()

    fun append(tlv: Tlv?): TlvListBuilder {
        if (tlv != null) tlvs += tlv
        return this
    }

    /** Appends every object of [other], in its order. */
    fun appendAll(other: TlvListBuilder?): TlvListBuilder {
        other?.tlvs?.let { tlvs += it }
        return this
    }

    fun appendBuilder(other: TlvListBuilder?): TlvListBuilder = appendAll(other)

    fun appendRecord(record: TlvListBuilder?): TlvListBuilder = appendAll(record)

    fun appendEntry(entry: TagEntry): TlvListBuilder = append(Tlv(entry.tag, entry.value))

    /**
     * Appends the Transaction Status Information from its status byte (TSI byte 1; byte 2 is
     * reserved and 00). A null byte appends nothing.
     */
    fun appendByte(status: Byte?): TlvListBuilder =
        if (status == null) this else append(Tlv(EmvTag.TRANSACTION_STATUS_INFORMATION.tag(), byteArrayOf(status, 0)))

    fun build(): List<Tlv> = tlvs.toList()
}
