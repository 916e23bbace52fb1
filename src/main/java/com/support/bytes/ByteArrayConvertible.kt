package com.support.bytes

/** The kernel's byte-form interface, under the name ApduRequest uses. */
typealias ByteArrayConvertible = com.shared.data.ByteConvertible
