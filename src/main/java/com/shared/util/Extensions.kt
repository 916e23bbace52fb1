package com.shared.util

import com.s.dt.HexCodec
import com.s.dt.JsonUtil
import com.s.util.hexToBytes
import com.s.util.lazyUnsynced

fun ByteArray.toHexString(): String = HexCodec.toHexString(this)

fun Any.toJson(): String = JsonUtil.toJson2(this)

fun Any.toJson2(): String = JsonUtil.toJson2(this)

/** The bytes of hex text; lower-case digits are read too. */
fun String.hexToByteArray(): ByteArray = hexToBytes(uppercase())

/** A value computed on first use. */
fun <T> lazyInit(init: () -> T): Lazy<T> = lazyUnsynced(init)
