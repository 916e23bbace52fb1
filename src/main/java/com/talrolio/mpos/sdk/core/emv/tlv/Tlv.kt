package com.talrolio.mpos.sdk.core.emv.tlv

import com.s.dq.ByteSource
import com.s.dq.HexSource
import com.s.dt.HexCodec
import com.s.util.hexToBytes

/**
 * One BER-TLV data object of the kernel: its hex tag, its value bytes (null while the card or the
 * terminal has not supplied it) and, for an object parsed out of a buffer, the offsets where it
 * started and ended there. Equality compares tag and value bytes.
 */
class Tlv(tag: String?, content: ByteArray? = null) : HexSource {

    val tag: String = tag ?: ""

    var content: ByteArray? = content

    /** Offset of the tag's first byte in the buffer this object was parsed from. */
    var startIndex: Int = 0
        private set

    /** Offset just past the value's last byte in the buffer this object was parsed from. */
    var lastByteIndex: Int = 0
        private set

    /** Length of the value in bytes; 0 when there is no value. */
    val length: Int get() = content?.size ?: 0

    constructor(tag: String?, content: ByteArray?, startIndex: Int, lastByteIndex: Int) : this(tag, content) {
        this.startIndex = startIndex
        this.lastByteIndex = lastByteIndex
    }

    /** The Java form of the default-argument constructor: bit 1 of [mask] leaves the value out. */
    constructor(tag: String?, content: ByteArray?, startIndex: Int, lastByteIndex: Int, mask: Int, marker: Any?) :
            this(tag, if (mask and 2 != 0) null else content, startIndex, lastByteIndex)

    /**
     * Builds the object from a value of another kind: text is read as hex digits (numeric and
     * BCD values are written that way), a [ByteSource] gives its bytes, null gives no value.
     */
    constructor(tag: String?, value: Any?) : this(tag, valueBytes(value))

    /** Encodes tag, BER length and value. An object without a value encodes as tag and length 0. */
    override fun toByteArray(): ByteArray {
        val value = content ?: ByteArray(0)
        return hexToBytes(tag) + encodeLength(value.size) + value
    }

    fun toHexString(): String = HexCodec.toHexString(toByteArray())

    /** Zeroes the value in place, since it may hold card data. */
    override fun clear() {
        content?.fill(0)
    }

    fun copy(): Tlv = Tlv(tag, content?.copyOf(), startIndex, lastByteIndex)

    override fun equals(other: Any?): Boolean =
        this === other || other is Tlv && tag == other.tag && content.contentEquals(other.content)

    override fun hashCode(): Int = 31 * tag.hashCode() + content.contentHashCode()

    override fun toString(): String = "Tlv(tag=$tag, content=${content?.let { HexCodec.toHexString(it) }})"

    companion object {
        private fun valueBytes(value: Any?): ByteArray? = when (value) {
            null -> null
            is ByteArray -> value
            is String -> hexToBytes(value.uppercase())
            is ByteSource -> value.toByteArray()
            is com.shared.data.ByteConvertible -> value.toByteArray()
            is Tlv -> value.content
            else -> throw IllegalArgumentException("No TLV value form for ${value.javaClass.name}")
        }

        /** BER length: one byte below 128, otherwise 0x80 plus the count of big-endian length bytes. */
        @JvmStatic
        fun encodeLength(length: Int): ByteArray = when {
            length < 0x80 -> byteArrayOf(length.toByte())
            length <= 0xFF -> byteArrayOf(0x81.toByte(), length.toByte())
            length <= 0xFFFF -> byteArrayOf(0x82.toByte(), (length shr 8).toByte(), length.toByte())
            else -> byteArrayOf(0x83.toByte(), (length shr 16).toByte(), (length shr 8).toByte(), length.toByte())
        }
    }
}
