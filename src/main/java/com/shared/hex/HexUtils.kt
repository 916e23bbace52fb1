package com.shared.hex


/** Hex text to bytes, for request data given as hex. */
object HexUtils {
    @JvmStatic
    fun hexToBytes(hex: String): ByteArray = com.s.util.hexToBytes(hex.uppercase())
}
