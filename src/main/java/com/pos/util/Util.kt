package com.pos.util

import com.s.util.hexToBytes
import com.s.util.lazyUnsynced

/** Values computed on first use; usable as property delegates. */
object Lazies {
    @JvmStatic
    fun <T> of(init: () -> T): Lazy<T> = lazyUnsynced(init)
}

/** A hex tag as the bytes a tag list holds it in. */
object TagEncoding {
    @JvmStatic
    fun encode(tag: String): ByteArray = hexToBytes(tag.uppercase())
}
