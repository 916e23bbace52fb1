package com.sdk.util

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.s.dt.HexCodec

/**
 * The kernel's BER-TLV reader (EMV Book 3, annex B): tags of one or more bytes (a first byte
 * with its low five bits set continues while the next byte has b8 set), lengths in one byte
 * below 0x80 or as 0x81..0x84 followed by that many length bytes. Padding bytes 0x00 and 0xFF
 * between objects are skipped; reading stops at the first object that runs past the data (such as
 * a trailing status word), keeping what was read before it.
 */
object TlvUtil {

    /** The data objects at the top level of [data], with their offsets in it. */
    @JvmStatic
    fun parse(data: ByteArray): List<Tlv> {
        val result = mutableListOf<Tlv>()
        var offset = 0
        while (offset < data.size) {
            val first = data[offset].toInt() and 0xFF
            if (first == 0x00 || first == 0xFF) {
                offset++
                continue
            }
            val start = offset
            var tagEnd = offset + 1
            if (first and 0x1F == 0x1F) {
                while (tagEnd < data.size && data[tagEnd].toInt() and 0x80 != 0) tagEnd++
                tagEnd++
            }
            if (tagEnd >= data.size) break
            var lengthByte = data[tagEnd].toInt() and 0xFF
            var valueStart = tagEnd + 1
            val length: Int
            if (lengthByte < 0x80) {
                length = lengthByte
            } else {
                lengthByte = lengthByte and 0x7F
                if (lengthByte == 0 || lengthByte > 4 || valueStart + lengthByte > data.size) break
                var l = 0
                repeat(lengthByte) { l = (l shl 8) or (data[valueStart + it].toInt() and 0xFF) }
                length = l
                valueStart += lengthByte
            }
            if (length < 0 || valueStart + length > data.size) break
            val tag = HexCodec.toHexString(data.copyOfRange(start, tagEnd))
            result += Tlv(tag, data.copyOfRange(valueStart, valueStart + length), start, valueStart + length)
            offset = valueStart + length
        }
        return result
    }

    /** Whether the tag's first byte marks a constructed object, whose value holds further objects. */
    @JvmStatic
    fun isConstructed(tag: String): Boolean = tag.length >= 2 && tag.substring(0, 2).toInt(16) and 0x20 != 0

    /** The top-level objects of [data] whose tag is one of [tags]; all of them when no tag is given. */
    @JvmStatic
    fun parseTags(data: ByteArray, vararg tags: String): List<Tlv> =
        parse(data).filter { tags.isEmpty() || it.tag in tags }

    /**
     * The value of the first object with [tag], searching [data] and, depth first, the values of
     * its constructed objects; null when there is none.
     */
    @JvmStatic
    fun findValue(data: ByteArray, tag: String): ByteArray? {
        for (tlv in parse(data)) {
            if (tlv.tag == tag) return tlv.content
            val content = tlv.content
            if (content != null && isConstructed(tlv.tag)) findValue(content, tag)?.let { return it }
        }
        return null
    }

    /** Zeroes the bytes in place. */
    @JvmStatic
    fun wipe(data: ByteArray?) {
        data?.fill(0)
    }
}
