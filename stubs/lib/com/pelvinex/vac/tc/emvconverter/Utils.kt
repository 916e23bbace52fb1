// Stand-in for the byte helpers of a proprietary tap-to-pay thin client (not in the tree, not
// served): the members the wrapper calls, written from what they are called with.
package com.pelvinex.vac.tc.emvconverter

import com.s.dt.HexCodec
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

object Utils {
    /** A two-byte tag as four upper-case hex digits: (short) 0x9F02 -> "9F02", 156 -> "009C". */
    @JvmStatic fun shortToString(value: Short): String = "%04X".format(value.toInt() and 0xFFFF)

    @JvmStatic fun getHexString(data: ByteArray?): String? = data?.let(HexCodec::toHexString)

    @JvmStatic fun trimLeadingZero(tag: String): String = if (tag.startsWith("00")) tag.substring(2) else tag

    /** BER-TLV of a hex tag and its value. */
    @JvmStatic fun toTlv(tag: String, value: ByteArray): ByteArray = Tlv(tag, value).toByteArray()

    @JvmStatic fun arrayCopy(src: ByteArray, srcOffset: Short, dest: ByteArray, destOffset: Short, length: Short) {
        System.arraycopy(src, srcOffset.toInt(), dest, destOffset.toInt(), length.toInt())
    }
}
