/*
 * Wraps a raw response body as ResponseContent without parsing it, so its TLV list is always
 * empty; toByteArray hands out copies, and clear wipes the held array in place.
 */
package com.s.ac

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.sdk.tlv.TlvUtils

class ReadDataResponse(private val content: ByteArray) : ResponseContent {
    override val tlvs: List<Tlv> = emptyList()

    override fun toByteArray(): ByteArray = content.copyOf()

    /**
     * Later toByteArray and equals calls see the wiped bytes.
     */
    override fun clear() {
        TlvUtils.wipe(content)
    }

    override fun toString(): String = "ReadDataResponseContent(content=${content.contentToString()})"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReadDataResponse) return false
        if (!content.contentEquals(other.content)) return false
        return true
    }

    override fun hashCode(): Int {
        return content.contentHashCode()
    }
}
