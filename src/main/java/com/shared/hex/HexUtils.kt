package com.shared.hex

import com.s.util.hexToBytes

/** Hex text to bytes, for request data given as hex. */
object HexUtils {
    @JvmStatic
    fun hexToBytes(hex: String): ByteArray = hexToBytes(hex.uppercase())
}
