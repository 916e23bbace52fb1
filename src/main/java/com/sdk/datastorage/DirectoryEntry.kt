/*
 * Gives named views onto one 10-byte directory entry, each computed on first read: bytes 0-3 are
 * the prefix, byte 4 the marker, byte 5 the type, bytes 6-7 the value and the rest the trailer.
 */
package com.sdk.datastorage

import com.sdk.bytes.zeroize
import com.sdk.common.Clearable
import com.sdk.util.Lazies

class DirectoryEntry(val data: ByteArray): Clearable  {

    private val prefixLength: Int = 4
    private val typeIndex: Int = 5
    private val valueStart: Int = 6
    private val trailerStart: Int = 8


    val prefix: ByteArray by Lazies.lazyValue {
        data.copyOfRange(0, prefixLength)
    }

    val marker: Byte by Lazies.lazyValue {
        data[prefixLength]
    }

    val typeByte: Byte by Lazies.lazyValue {
        data[typeIndex]
    }

    val valueBytes: ByteArray by Lazies.lazyValue {
        data.copyOfRange(valueStart, trailerStart)
    }

    val trailer: ByteArray by Lazies.lazyValue {
        data.copyOfRange(trailerStart, data.size)
    }

    /**
     * Zeroes the source bytes and also the prefix, value and trailer arrays, since copyOfRange
     * made them separate from data.
     */
    override fun clear() {
        data.zeroize()
        prefix.zeroize()
        valueBytes.zeroize()
        trailer.zeroize()
    }
}
