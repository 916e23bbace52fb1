/*
 * Splits the input into nibbles and looks for the first 0x0d separator. The nibbles before it form
 * the prefix, and the ones after it are decoded as year and month for an ExpiryDate. clear wipes
 * both the prefix and the nibble data.
 */
package com.s.dy

import com.support.bytes.wipe
import com.support.common.Clearable
import com.support.util.decodeDigits
import com.support.util.describe
import com.support.util.lazyValue
import com.support.util.splitNibbles

class SeparatedField(bytes: ByteArray?) : Clearable {

    val separator: Byte = 0x0d
    val data: ByteArray = bytes?.splitNibbles() ?: byteArrayOf()
    val offset = 2
    val end = 3

    private val prefixLazy: Lazy<ByteArray> = lazyValue {
        data.indexOf(this.separator).let { if (it >= 0) data.copyOfRange(0, it) else byteArrayOf() }
    }

    // Year and month follow directly after the separator.
    val expiryDate: Lazy<ExpiryDate?> = lazyValue {
        // Without a separator, indexOf gives -1, so i is 0 and the result is null. With the
        // separator at 5, the year is read from 6 and the month from 8.
        val i = data.indexOf(separator) + 1
        if (i > 0) ExpiryDate(data.decodeDigits(i, i + 1), data.decodeDigits(i + offset, i + end))
        else null
    }


    fun prefix() = prefixLazy.value

    override fun clear() {
        wipe(prefix())
        wipe(data)
    }

    override fun toString(): String = describe(this)

}
