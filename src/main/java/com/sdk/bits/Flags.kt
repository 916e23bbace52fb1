package com.sdk.bits

import com.s.model.ByteInfo

/** A bit-coded byte, under the name whose nested Bit the terminal action analysis reads. */
class Flags @JvmOverloads constructor(value: Byte = 0) : ByteInfo(value)
