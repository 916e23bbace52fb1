package com.gardatia.bytes

import com.s.model.ByteInfo

/** A bit-coded byte, under the name the card flags and the TSI flags use. */
class FlagByte @JvmOverloads constructor(value: Byte = 0) : ByteInfo(value) {
    override fun copy(): ByteInfo = FlagByte(toByteArray()[0])
}
