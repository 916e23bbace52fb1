/*
 * Names the five bytes of a five-byte container and reads or sets single bits of the first byte.
 * The companion keeps a cached copy of the runtime's maximum heap size.
 */
package com.s.flags

import com.s.model.ByteInfo
import com.s.model.ByteInfoContainer

open class Flags : ByteInfoContainer(byteCount = 5) {

    private var ZERO = 0

    private val ONE = 1

    private val TWO = 2

    private val THREE = 3

    private val FOUR = 4

    /**
     * Each named field is the container byte at the index held by the constants above, so tertiary
     * is byte 2 and quaternary is byte 3.
     */
    @JvmField
    val primary: ByteInfo = byteInfoList[ZERO] as ByteInfo

    @JvmField
    val secondary: ByteInfo = byteInfoList[ONE] as ByteInfo

    @JvmField
    val tertiary: ByteInfo = byteInfoList[TWO] as ByteInfo

    private val quinary: ByteInfo = byteInfoList[FOUR] as ByteInfo

    @JvmField
    val quaternary: ByteInfo = byteInfoList[THREE] as ByteInfo

    companion object {

        @JvmField
        var cacheMaxMemory = 0

        @JvmField
        var counter = 0

        @JvmStatic
        fun getMaxMemory(): Int = run {
            val threshold = 9_115_640
            // The cache refreshes only when counter is a multiple of 9,115,640: the first call
            // (counter 0) reads maxMemory, and the next 9,115,639 calls return the cached value.
            val shouldUpdate = (counter % threshold) == 0

            if (shouldUpdate) {
                cacheMaxMemory = Runtime.getRuntime().maxMemory().toInt()
            }

            counter++

            if (shouldUpdate) cacheMaxMemory else cacheMaxMemory
        }

    }

    fun isEighth(): Boolean = primary.isSet(ByteInfo.Bit.EIGHTH)

    fun setEighth(value: Boolean) {
        primary.set(ByteInfo.Bit.EIGHTH, value)
    }

    fun setSixth() {
        primary.set(ByteInfo.Bit.SIXTH, true)
    }

    fun isFifth(): Boolean = primary.isSet(ByteInfo.Bit.FIFTH)

    fun isThird(): Boolean = primary.isSet(ByteInfo.Bit.THIRD)

    fun setThird() {
        primary.set(ByteInfo.Bit.THIRD, true)
    }

    fun setFifth(value: Boolean) {
        primary.set(ByteInfo.Bit.FIFTH, value)
    }
}
