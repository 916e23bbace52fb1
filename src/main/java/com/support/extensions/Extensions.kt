package com.support.extensions

import com.s.dt.HexCodec
import com.s.dt.JsonUtil

fun ByteArray.toHex(): String = HexCodec.toHexString(this)

/** The byte as an unsigned number, 0 to 255. */
fun Byte.toIntValue(): Int = toInt() and 0xFF

fun Any.toJson2(): String = JsonUtil.toJson2(this)
