/*
 * Holds a card record body and parses it into TLV entries once, at construction. clear then wipes
 * both the raw bytes and each parsed entry.
 */
package com.s.ac

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.sdk.tlv.TlvUtils

class ReadRecordResponse(private val content: ByteArray) : ResponseContent {
    /**
     * Catching Throwable lets malformed records still construct, so callers see an empty tlvs list
     * instead of an error.
     */
    override val tlvs: List<Tlv> = try {
        TlvUtils.parse(content)
    } catch (t: Throwable) {
        emptyList()
    }

    override fun toByteArray(): ByteArray = content.copyOf()

    override fun clear() {
        TlvUtils.wipe(content)
        // Parsed entries are cleared as well, because they may hold their own copies of the record
        // bytes.
        tlvs.forEach { it.clear() }
    }

    override fun toString(): String = "ReadRecordResponseContent(content=${content.contentToString()})"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReadRecordResponse) return false
        if (!content.contentEquals(other.content)) return false
        return true
    }

    override fun hashCode(): Int {
        return content.contentHashCode()
    }
}
