package com.s.bytes

/** How many bytes a BER-TLV tag takes (EMV Book 3, annex B1). */
object TagBytes {
    /** Whether a tag starting with [first] continues into further bytes (its low five bits all set). */
    @JvmStatic
    fun isMultiByte(first: Byte): Boolean = first.toInt() and 0x1F == 0x1F

    /** How many of [following] still belong to the tag: each byte with b8 set is followed by one more. */
    @JvmStatic
    fun subsequentCount(following: ByteArray): Int {
        var count = 0
        while (count < following.size) {
            val more = following[count].toInt() and 0x80 != 0
            count++
            if (!more) break
        }
        return count
    }
}
