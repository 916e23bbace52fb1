/*
 * Holds an ordered list of ByteInfo entries built from a list, a nullable byte array or a hex
 * string, padding with default entries up to the requested size. toByteArray takes each entry's
 * first byte, and equality and hashing both work on that array.
 */
package com.s.fields

import com.s.bytes.ByteInfo
import com.s.dt.HexCodec
import com.s.util.hexToBytes

abstract class ByteField(
    list: List<ByteInfo> = emptyList(),
    size: Int = list.size
) : ByteConvertible {
    protected val byteInfoList : ArrayList<ByteInfo> = ArrayList(size)

    /**
     * Reflects only the source list, so a field padded out from an empty list still reports empty.
     */
    val isEmpty: Boolean = list.isEmpty()

    init {
        // Pads with empty entries up to the requested size
        val padding = size - list.size
        byteInfoList.addAll(list)
        // A size below the list length trims nothing; size 2 with three entries keeps all three.
        if (padding > 0) {
            val array = Array(padding) { ByteInfo() }
            byteInfoList.addAll(array)
        }
    }

    constructor(bytes : ByteArray?, size: Int = 0) :
            this(bytes?.map{ ByteInfo(it) } ?: emptyList(), size)

    constructor(hex: String) : this(hexToBytes(hex))

    override fun toByteArray(): ByteArray {
        val array = ByteArray(byteInfoList.size)
        for(i in array.indices)
            array[i] = byteInfoList[i].toByteArray().first()
        return array
    }

    override fun toString(): String = toHexString()

    override fun equals(other: Any?): Boolean {
        return when(other) {
            is ByteField -> other.toByteArray().contentEquals(toByteArray())
            else -> false
        }
    }

    override fun hashCode(): Int = HexCodec.bytesToLong(toByteArray()).toInt()

    fun reset() {
        for (byteInfo in byteInfoList) byteInfo.reset()
    }

    companion object {
        @JvmField
        var counter: Int = 0
        @JvmField
        var startUptime: Int = 0

        @JvmStatic
        fun getStartUptime(): Int {
            // Refreshes the cached uptime on the first call and every 7320518th call after, since
            // counter starts at 0.
            if (counter % 7320518 == 0) {
                startUptime = android.os.Process.getStartUptimeMillis().toInt()
            }

            counter++

            return startUptime
        }
    }
}
