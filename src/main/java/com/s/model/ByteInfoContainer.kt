package com.s.model

import com.s.fields.ByteField

/** A bit-coded data element of a fixed number of bytes, padded with empty bytes up to [byteCount]. */
open class ByteInfoContainer(list: List<ByteInfo> = emptyList(), byteCount: Int = list.size) : ByteField(list, byteCount)
