package com.shared.buffer

import com.sdk.util.TlvUtil

/** The kernel's byte builder, under the name this package's callers import. */
typealias ByteArrayBuilder = com.s.buffer.ByteAccumulator

/** Zeroes the bytes in place. */
fun ByteArray.wipe() = TlvUtil.wipe(this)
