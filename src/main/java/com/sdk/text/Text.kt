package com.sdk.text

import com.s.dt.JsonUtil

/** Hex text to the bytes it spells. */
object ByteConverter {
    @JvmStatic
    fun toBytes(hex: String): ByteArray = com.s.util.hexToBytes(hex.uppercase())
}

/** Prints objects as JSON. */
object ObjectPrinter {
    @JvmStatic
    fun describe(any: Any?): String = JsonUtil.toJson2(any)
}
