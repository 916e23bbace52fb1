package com.gardatia.parser

import com.gardatia.bytes.FlagByte
import com.s.fields.ByteField

/** A bit-coded data element read from card bytes as flag bytes, padded to [size] bytes. */
open class ByteInfoParser(input: ByteArray?, size: Int) :
    ByteField((input ?: ByteArray(0)).map { FlagByte(it) } + List((size - (input?.size ?: 0)).coerceAtLeast(0)) { FlagByte() }, size)
