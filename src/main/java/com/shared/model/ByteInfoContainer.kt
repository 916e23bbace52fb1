package com.shared.model

/** The kernel's one bit-coded data element type, under the name this package's callers import. */
typealias ByteInfoContainer = com.s.model.ByteInfoContainer
