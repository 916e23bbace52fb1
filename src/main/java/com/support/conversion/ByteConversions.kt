package com.support.conversion

/** Number to byte conversions of the APDU builder. */
object ByteConversions {
    /** The number big-endian in as few bytes as it needs (one byte for 0 to 255). */
    @JvmStatic
    fun intToBytes(value: Int): ByteArray {
        var size = 1
        while (size < 4 && value ushr (8 * size) != 0) size++
        return com.s.util.intToBytes(value, size)
    }
}
