// Stand-in for the byte helpers of a proprietary tap-to-pay thin client (not in the tree, not
// served): the members the wrapper calls, written from what they are called with.
package com.pelvinex.vac.tc.emvconverter

object Utils {
    /** A two-byte tag as four upper-case hex digits: (short) 0x9F02 -> "9F02", 156 -> "009C". */
    @JvmStatic fun shortToString(value: Short): String = "%04X".format(value.toInt() and 0xFFFF)

    @JvmStatic fun getHexString(data: ByteArray?): String? = data?.joinToString("") { "%02X".format(it) }

    @JvmStatic fun trimLeadingZero(tag: String): String = if (tag.startsWith("00")) tag.substring(2) else tag

    /** BER-TLV of a hex tag and its value (short or 0x81/0x82 long length). */
    @JvmStatic fun toTlv(tag: String, value: ByteArray): ByteArray {
        val length = when {
            value.size < 0x80 -> byteArrayOf(value.size.toByte())
            value.size < 0x100 -> byteArrayOf(0x81.toByte(), value.size.toByte())
            else -> byteArrayOf(0x82.toByte(), (value.size shr 8).toByte(), value.size.toByte())
        }
        return fromHex(tag) + length + value
    }

    @JvmStatic fun arrayCopy(src: ByteArray, srcOffset: Short, dest: ByteArray, destOffset: Short, length: Short) {
        System.arraycopy(src, srcOffset.toInt(), dest, destOffset.toInt(), length.toInt())
    }

    @JvmStatic fun fromHex(hex: String): ByteArray = ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
}
