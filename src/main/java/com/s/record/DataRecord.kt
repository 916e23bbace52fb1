package com.s.record

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData

/** An optional data object the reader keeps: its tag and the card's value, once checked. */
class DataRecord(@JvmField val tag: String, @JvmField var value: ByteArray? = null)

/** The optional data objects the reader keeps, by tag. */
class DataRecords(private val records: List<DataRecord>) {
    fun find(tag: String): DataRecord? = records.firstOrNull { it.tag == tag }
}

/** What the optional check runs on: the card's data objects and the records it fills from them. */
class OptionalData(private val data: ProcessingData, private val records: DataRecords) {
    fun findTlv(tag: String): Tlv? = data.findTlv(tag)

    fun records(): DataRecords = records
}
