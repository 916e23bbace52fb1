/*
 * Builds the input for static data authentication from processing data: the bytes of each record
 * group, concatenated in order, plus the AIP when the tag list names only the AIP. Both values are
 * computed lazily on first use.
 */
package com.s.cf

import com.talrolio.mpos.sdk.core.emv.tlv.Build
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData
import com.pos.io.ByteOutput
import com.pos.records.RecordGroup
import com.pos.util.Lazies
import com.pos.util.TagEncoding

class StaticAuthenticationData private constructor(
    internal val records: List<RecordGroup>,
    internal val tagList: Tlv?,
    internal val aip: ByteArray?
) {
    /**
     * These ranges are inclusive. SFIs 1 to 10 are copied as they are, 11 to 30 are wrapped in the
     * read-record template, and any other SFI adds nothing.
     */
    internal val plainRecordSfis = 0x01..0x0A
    internal val templatedRecordSfis = 0x0B..0x1E

    private val recordBytes: ByteArray by Lazies.of {
        ByteOutput().let { output ->
            records
                .filter {
                    // Groups with no records are skipped.
                    it.entry.recordCount > 0
                }.forEach {
                    val count = it.entry.recordCount
                    // Reads the first recordCount entries. A records list shorter than that throws
                    // IndexOutOfBoundsException.
                    repeat(count) { i ->
                        val type = it.entry.sfi
                        var value = it.records[i].tlv().toByteArray()
                        when (type) {
                            in plainRecordSfis -> { /* pass through */ }
                            in templatedRecordSfis -> value = Tlv(Build.READ_RECORD_RESPONSE_MESSAGE_TEMPLATE.Billing(), value).toByteArray()
                            else -> {
                                value = byteArrayOf()
                            }
                        }
                        output.write(value)
                    }
                }

            output.toByteArray()
        }
    }

    // The AIP, when the tag list consists of the AIP tag only.
    private val listedAip: ByteArray? by Lazies.of {
        // A null tag list, or one whose content is anything beyond the encoded AIP tag, yields
        // null.
        when (tagList?.content?.contentEquals(TagEncoding.encode(Build.APPLICATION_INTERCHANGE_PROFILE.Billing()))) {
            true -> aip
            else -> null
        }
    }

    /**
     * Takes the records, the tag list and the AIP content from the processing data. A missing AIP
     * element leaves aip null.
     */
    constructor(data: ProcessingData) : this(
        data.a_3, data.connected.Dashboard(data, ProcessingData.Dashboard[16]) as Tlv?,
        data.Billing(Build.APPLICATION_INTERCHANGE_PROFILE.Billing())?.content
    )

    fun aipIfListed(): ByteArray? = listedAip

    fun recordData(): ByteArray = recordBytes
}
