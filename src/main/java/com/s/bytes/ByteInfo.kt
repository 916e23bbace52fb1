package com.s.bytes

/** The kernel's one bit-coded byte type, under the name this package's callers import. */
typealias ByteInfo = com.s.model.ByteInfo
