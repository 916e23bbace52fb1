package com.s.model

/**
 * One byte of a bit-coded EMV data element (TVR, TSI, TTQ, terminal capabilities, usage control
 * ...), read and written bit by bit. Bit.FIRST is the least significant bit (b1 in EMV terms),
 * Bit.EIGHTH the most significant (b8).
 */
open class ByteInfo @JvmOverloads constructor(value: Byte = 0) {

    private var value: Int = value.toInt() and 0xFF

    /** Builds the byte from its bits, lowest first; missing bits are 0. */
    constructor(bits: BooleanArray) : this(
        bits.withIndex().fold(0) { acc, bit -> if (bit.value && bit.index < 8) acc or (1 shl bit.index) else acc }.toByte()
    )

    fun isSet(bit: Bit): Boolean = value and bit.mask != 0

    fun get(bit: Bit): Boolean = isSet(bit)

    fun isBitSet(bit: Bit): Boolean = isSet(bit)

    fun set(bit: Bit, on: Boolean) {
        value = if (on) value or bit.mask else value and bit.mask.inv()
    }

    fun setBit(bit: Bit, on: Boolean) = set(bit, on)

    open fun copy(): ByteInfo = ByteInfo(value.toByte())

    fun toByteArray(): ByteArray = byteArrayOf(value.toByte())

    fun reset() {
        value = 0
    }

    override fun equals(other: Any?): Boolean = other is ByteInfo && other.value == value

    override fun hashCode(): Int = value

    override fun toString(): String = "%02X".format(value)

    enum class Bit(val mask: Int) {
        FIRST(0x01), SECOND(0x02), THIRD(0x04), FOURTH(0x08), FIFTH(0x10), SIXTH(0x20), SEVENTH(0x40), EIGHTH(0x80)
    }
}
