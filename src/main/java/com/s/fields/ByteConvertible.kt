package com.s.fields

/** The kernel's byte-form interface, under the name ByteField uses. */
typealias ByteConvertible = com.shared.data.ByteConvertible
