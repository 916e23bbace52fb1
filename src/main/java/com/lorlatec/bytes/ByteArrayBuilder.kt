package com.lorlatec.bytes

/** The kernel's byte builder, under the name this package's callers import. */
typealias ByteArrayBuilder = com.s.buffer.ByteAccumulator
