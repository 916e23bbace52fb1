package com.s.codec

import com.s.util.decimalToBcd
import java.math.BigDecimal

/** Amounts in the EMV numeric form: BCD digits of the amount in minor units, right-aligned. */
object AmountCodec {
    @JvmStatic
    fun encode(amount: BigDecimal?, bytes: Int, fractionDigits: Int): ByteArray =
        decimalToBcd(amount ?: BigDecimal.ZERO, bytes, fractionDigits.coerceAtLeast(0))
}

object ByteCodec {
    /** The byte as an unsigned number, 0 to 255. */
    @JvmStatic
    fun toInt(b: Byte): Int = b.toInt() and 0xFF

    /** A length or kind byte as two hex digits. */
    @JvmStatic
    fun format(value: Int): String = "%02X".format(value and 0xFF)
}

object UnsignedBytes {
    @JvmStatic
    fun toInt(b: Byte): Int = b.toInt() and 0xFF
}
