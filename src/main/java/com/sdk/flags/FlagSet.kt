package com.sdk.flags

import com.s.model.ByteInfo

/** A view of one TVR byte whose bits the CVM selection sets by position. */
class FlagSet(private val byte: ByteInfo) {

    fun set(position: Position, on: Boolean) = byte.set(position.bit, on)

    fun isSet(position: Position): Boolean = byte.isSet(position.bit)

    enum class Position(val bit: ByteInfo.Bit) {
        FIRST(ByteInfo.Bit.FIRST), SECOND(ByteInfo.Bit.SECOND), THIRD(ByteInfo.Bit.THIRD), FOURTH(ByteInfo.Bit.FOURTH),
        FIFTH(ByteInfo.Bit.FIFTH), SIXTH(ByteInfo.Bit.SIXTH), SEVENTH(ByteInfo.Bit.SEVENTH), EIGHTH(ByteInfo.Bit.EIGHTH)
    }
}
