package com.lorlatec.util

import com.s.util.lazyUnsynced

/** Values computed on first use; usable as property delegates. */
object LazyProvider {
    @JvmStatic
    fun <T> create(init: () -> T): Lazy<T> = lazyUnsynced(init)
}

fun <T> lazyValue(init: () -> T): Lazy<T> = lazyUnsynced(init)
