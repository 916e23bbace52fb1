package com.s.util

import com.s.dt.JsonUtil

/** The JSON form of an object, as the kernel's data classes print themselves. */
object JsonFormatter {
    @JvmStatic
    fun toJson2(any: Any?): String = JsonUtil.toJson2(any)
}

/** Lazily computed values, created on first use (the kernel's lazy helper under this name). */
object LazyFactory {
    @JvmStatic
    fun <T> create(init: () -> T): Lazy<T> = lazyUnsynced(init)
}

/** The JSON form of an object. */
fun describe(any: Any?): String = JsonUtil.toJson2(any)
