package com.sdk.codec

/** Hex text to bytes, under the name the kernel identifier check uses. */
object HexParser {
    @JvmStatic
    fun decode(hex: String): ByteArray = com.s.util.hexToBytes(hex.uppercase())
}
