package com.s.model

/** Something with a byte form. */
interface ByteSerializable {
    fun toByteArray(): ByteArray
}
