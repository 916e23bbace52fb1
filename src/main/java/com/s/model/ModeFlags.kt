package com.s.model

/** A view of one TVR byte whose bits the analysis step sets by name. */
class ModeFlags(private val byte: ByteInfo) {

    fun set(flag: Flag, on: Boolean) = byte.set(flag.bit, on)

    fun isSet(flag: Flag): Boolean = byte.isSet(flag.bit)

    enum class Flag(val bit: ByteInfo.Bit) {
        FIRST(ByteInfo.Bit.FIRST), SECOND(ByteInfo.Bit.SECOND), THIRD(ByteInfo.Bit.THIRD), FOURTH(ByteInfo.Bit.FOURTH),
        FIFTH(ByteInfo.Bit.FIFTH), SIXTH(ByteInfo.Bit.SIXTH), SEVENTH(ByteInfo.Bit.SEVENTH), EIGHTH(ByteInfo.Bit.EIGHTH)
    }
}
