package com.galvevik.util

import com.s.dt.JsonUtil
import com.s.util.lazyUnsynced

object JsonFormatter {
    @JvmStatic
    fun toJson2(any: Any?): String = JsonUtil.toJson2(any)
}

object LazyUtils {
    @JvmStatic
    fun <T> create(init: () -> T): Lazy<T> = lazyUnsynced(init)
}

/** The kernel's EMV date formatter, under the name this package's callers import. */
typealias DateFormatter = com.s.dates.DateFormatter

/** A number as decimal digits, zero-padded to fill [bytes] BCD bytes: 840 in 2 bytes is "0840". */
object NumberFormatter {
    @JvmStatic
    fun format(number: Int, bytes: Int): String = number.toString().padStart(bytes * 2, '0').takeLast(bytes * 2)
}
