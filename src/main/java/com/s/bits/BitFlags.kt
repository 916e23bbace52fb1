package com.s.bits

import com.s.model.ByteInfo

/** A bit-coded byte, under the name the feature records use; no value gives an empty byte. */
class BitFlags(value: Byte?) : ByteInfo(value ?: 0) {
    /** The Java form of the default-argument constructor: bit 0 of [mask] leaves the value out. */
    constructor(value: Byte?, mask: Int, marker: Any?) : this(if (mask and 1 != 0) null else value)
}
