package com.s.util

import java.math.BigDecimal
import kotlin.math.pow

/** Returns the two uppercase hex digits {@code [0-9A-F]} of [b]. */
fun toHexChars(b: Byte): CharSequence {
	// Masking first makes negative bytes index correctly, e.g. -1 becomes 255 and gives "FF".
	val i = b.unsigned()
	return StringBuilder(2).
	append("0123456789ABCDEF"[i ushr 4]).
	append("0123456789ABCDEF"[i and 0xF])
}

/** Returns the given byte as an unsigned {@link Byte.toInt}. */
fun Byte.unsigned(): Int = this.toInt() and 0xFF
fun Byte.toHexString(): String = toHexChars(this).toString()

/**
 * Writes [i] big-endian into the last bytes of an array of [minBytes] bytes.
 */
fun intToBytes(i: Int, minBytes: Int): ByteArray {
	val buff = ByteArray(minBytes)
	var pos = minBytes - 1
	var n = i
	// Example: 0x1234 with minBytes 3 gives 00 12 34.
	while (n != 0 && pos >= 0) {
		buff[pos] = (n and 0xff).toByte()
		n = n ushr 8
		pos--
	}
	return buff
}

/** Encodes a length in BER form: a single byte below 128, otherwise a first byte
 * with the high bit set and the number of length bytes, followed by those bytes big-endian.
 */
fun encodeLength(lenBytes: Int): ByteArray {
	if (lenBytes <= 127) {
		val buff = ByteArray(1)
		for (i in 0..0) {
			buff[i] = lenBytes.toByte()
		}
		return buff
	} else {
		// Four bytes hold every positive Int length, plus one spare slot that the reversal reads.
		val buff1 = ByteArray(5)
		var pos = 0
		var len = lenBytes
		while (len > 0) {
			buff1[pos] = (len and 0xFF).toByte()
			len = len ushr 8
			pos++
		}
		val buff = ByteArray(pos + 1)
		for (i in 0 until buff.size) {
			// Reverses the little-endian scratch bytes into big-endian order. At i = 0 this reads
			// an unused slot, which the next step overwrites.
			buff[i] = buff1[pos - i]
		}
		// Example: 300 gives 82 01 2C.
		buff[0] = (pos or 0x80).toByte()
		return buff
	}
}

/** BCD encodes a value right-aligned over a given number of bytes.
 *
 * @param v the value to be encoded.
 * @param size the number of bytes to use to represent the given value.
 */
fun toBcd(v: Int, size: Int): ByteArray
    = toBcd(v.toLong(), size)

fun toBcd(v: Long,  size: Int): ByteArray {
	val array = ByteArray(size)
	var n = v
	var pos = size - 1
	// Two decimal digits go into each byte, tens in the high nibble. Example: 1234 over 3 bytes
	// gives 00 12 34.
	while (n > 0 && pos >= 0) {
		val d1 = n % 10
		n /= 10
		val d2 = n % 10
		n /= 10
		array[pos] = (d2 shl 4 or d1).toByte()
		pos--
	}
	return array
}

/**
 * BCD encodes [v] scaled by 10^[fractionSize] over [bcdSize] bytes.
 */
fun decimalToBcd(v: BigDecimal, bcdSize: Int, fractionSize: Int): ByteArray
    = toBcd(v.multiply(BigDecimal.valueOf(10.0.pow(fractionSize))).toLong(), bcdSize)

/** Represents a byte as a list of 8 bits, lowest bit first.*/
fun Byte.toBits(): BooleanArray {
	var i = this.toInt()
	// Only 8 shifts are taken, so the sign extension of negative bytes never shows up.
	return BooleanArray(8) { (i and 1 == 1).also{i = i ushr 1} }
}

/** Converts the given bit list to a byte.*/
fun BooleanArray.fromBits(): Int {
	var r = 0
	// Walking from the end makes index 0 the lowest bit, the inverse of toBits.
	for (i in this.lastIndex downTo 0) {
		r = r shl 1 or (if (this[i]) 1 else 0)
	}
	return r
}

private const val Hex = "0123456789ABCDEF"

/**
 * Converts this [String] to a [ByteArray].
 *
 * @throws IllegalArgumentException the [String] is not hex.
 */
fun hexToBytes(str: String): ByteArray {
	val trimStr = str.trim()
	if (trimStr.isBlank()) return byteArrayOf()
	// Only uppercase digits are accepted, and an odd trailing character is ignored.
	val bytes = ByteArray(trimStr.length ushr 1)
	var i = 0
	var j = 0
	while (i < bytes.size) {
		val n1 = Hex.indexOf(trimStr[j++])
		val n2 = Hex.indexOf(trimStr[j++])
		if (n1 < 0 || n2 < 0)
			throw IllegalArgumentException("String is not a hexadecimal: \"$trimStr\"}")
		bytes[i++] = (n2 or (n1 shl 4)).toByte()
	}
	return bytes
}

/**
 * Converts the digits of a [String] into values equivalent to the ordinal that each digit represents.
 * Meant for uppercase hex strings; other characters map to -1.
 */
fun digitValues(str: String): ByteArray {
	val arr = str.toCharArray()
	val x = arrayListOf<Byte>()
	for (ch in arr) {
		// Characters outside the uppercase hex digits become -1.
		x.add(Hex.indexOf(ch).toByte())
	}
	return x.toByteArray()
}
