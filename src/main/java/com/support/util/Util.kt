package com.support.util

import com.s.dt.HexCodec
import com.s.dt.JsonUtil
import com.s.util.lazyUnsynced

/** The decimal number that the digit values from [start] to [end] (inclusive) spell. */
fun ByteArray.decodeDigits(start: Int, end: Int): Int = HexCodec.decodeDigits(this, start, end)

/** Each byte split into its two nibbles, high first. */
fun ByteArray.splitNibbles(): ByteArray = HexCodec.splitNibbles(this)

/** The two hex digits of a byte; for a BCD byte, its decimal value as text. */
fun hexOf(b: Byte): String = HexCodec.toHexString(byteArrayOf(b))

fun hexToBytes(hex: String): ByteArray = com.s.util.hexToBytes(hex.uppercase())

fun describe(any: Any?): String = JsonUtil.toJson2(any)

fun <T> lazyValue(init: () -> T): Lazy<T> = lazyUnsynced(init)
