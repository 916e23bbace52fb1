package com.sdk.util

import com.s.dt.JsonUtil
import com.s.util.lazyUnsynced

/** The bytes of hex text; lower-case digits are read too. */
fun String.decodeHex(): ByteArray = com.s.util.hexToBytes(uppercase())

/** Prints objects as JSON. */
object AbstractPrintable {
    @JvmStatic
    fun toJson(any: Any?): String = JsonUtil.toJson2(any)
}

object JsonUtils {
    @JvmStatic
    fun toJson2(any: Any?): String = JsonUtil.toJson2(any)
}

object ByteConversions {
    /** The byte as an unsigned number, 0 to 255. */
    @JvmStatic
    fun toInt(b: Byte): Int = b.toInt() and 0xFF
}

object ByteUtils {
    /** The byte as an unsigned number, 0 to 255. */
    @JvmStatic
    fun toUnsigned(b: Byte): Int = b.toInt() and 0xFF
}

object HexParser {
    @JvmStatic
    fun parse(hex: String): ByteArray = hex.decodeHex()
}

/** Values computed on first use; usable as property delegates. */
object Lazies {
    @JvmStatic
    fun <T> lazyValue(init: () -> T): Lazy<T> = lazyUnsynced(init)
}

object LazyFactory {
    @JvmStatic
    fun <T> create(init: () -> T): Lazy<T> = lazyUnsynced(init)
}

object LazyUtils {
    @JvmStatic
    fun <T> lazyValue(init: () -> T): Lazy<T> = lazyUnsynced(init)
}
