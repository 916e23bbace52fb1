package com.shared.bytes

/** The kernel's byte-source interface, under the name this package's callers import. */
typealias ByteSource = com.s.dq.ByteSource
