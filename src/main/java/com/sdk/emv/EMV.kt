package com.sdk.emv

import com.s.fields.ByteField
import com.s.model.ByteInfo

/** A bit-coded EMV data element of [size] bytes (terminal capabilities, transaction qualifiers). */
open class EMV(list: List<ByteInfo> = emptyList(), size: Int = list.size) : ByteField(list, size)
