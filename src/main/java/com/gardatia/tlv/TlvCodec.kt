package com.gardatia.tlv

import com.sdk.util.TlvUtil
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/** The kernel's TLV reader, under the name the GET PROCESSING OPTIONS and READ RECORD parsers use. */
object TlvCodec {
    @JvmStatic
    fun findValue(data: ByteArray, tag: String): ByteArray? = TlvUtil.findValue(data, tag)

    /**
     * The top-level objects of [data]; with [nested], the objects inside constructed values follow
     * each constructed object. [strict] makes malformed data an error instead of ending the list.
     */
    @JvmStatic
    @JvmOverloads
    fun parseTlvs(data: ByteArray, nested: Boolean = false, strict: Boolean = false): List<Tlv> {
        val top = TlvUtil.parse(data)
        val read = top.lastOrNull()?.lastByteIndex ?: 0
        if (strict && data.drop(read).any { it != 0x00.toByte() && it != 0xFF.toByte() })
            throw IllegalArgumentException("Malformed TLV data")
        if (!nested) return top
        return top.flatMap { tlv ->
            val content = tlv.content
            if (content != null && TlvUtil.isConstructed(tlv.tag)) listOf(tlv) + parseTlvs(content, true, strict) else listOf(tlv)
        }
    }

    /** The Java form of the default-argument call: bit i of [mask] leaves parameter i + 1 at its default. */
    @JvmStatic
    fun parseTlvs(data: ByteArray, nested: Boolean, strict: Boolean, mask: Int, marker: Any?): List<Tlv> =
        parseTlvs(data, if (mask and 2 != 0) false else nested, if (mask and 4 != 0) false else strict)
}
