package com.shared.data

import com.s.dt.HexCodec

/** Something that has a byte form, and therefore a hex form. */
interface ByteConvertible {
    fun toByteArray(): ByteArray

    fun toHexString(): String = HexCodec.toHexString(toByteArray())
}
