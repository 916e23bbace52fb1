package com.pos.io

import java.io.ByteArrayOutputStream

/** Collects bytes written one array at a time. */
class ByteOutput {
    private val out = ByteArrayOutputStream()

    fun write(bytes: ByteArray) = out.write(bytes)

    fun toByteArray(): ByteArray = out.toByteArray()
}
