package com.solravia.util

import com.s.dt.HexCodec
import com.s.dt.JsonUtil

object JsonFormatter {
    @JvmStatic
    fun toJson2(any: Any?): String = JsonUtil.toJson2(any)
}

object ByteUtils {
    /** The bytes as an unsigned big-endian number; no bytes give 0. */
    @JvmStatic
    fun toInt(bytes: ByteArray?): Int = if (bytes == null) 0 else HexCodec.bytesToLong(bytes).toInt()
}
