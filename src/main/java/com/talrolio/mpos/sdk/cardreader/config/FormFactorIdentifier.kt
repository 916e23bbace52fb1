/*
 * Wraps a list of ByteInfo entries, built from ByteInfo values, raw bytes or a hex string, and
 * exposes single bits of its first and last entries as Boolean properties. Each getter and setter
 * goes straight to the ByteInfo object at that position, so writes change this instance in place.
 */
package com.talrolio.mpos.sdk.cardreader.config

import com.s.model.ByteInfo
import com.shared.model.ByteInfoContainer
import com.shared.util.hexToByteArray

class FormFactorIdentifier(private val byteList: List<ByteInfo> = listOf()) : ByteInfoContainer(byteList, 8) {

    constructor(bs: ByteArray) : this(bs.map { ByteInfo(it) })

    constructor(s: String) : this(s.hexToByteArray())

    private var byteInfoIndexInitialTechnology = 0
    private val byteInfoIndexTerminalTechnology = 7
    /**
     * Both references are read once at construction, so the list must already hold at least eight
     * entries then, and the setters below mutate those shared entries.
     */
    private val terminalTechnology = byteInfoList[byteInfoIndexTerminalTechnology]
    private val initialTechnology = byteInfoList[byteInfoIndexInitialTechnology]

    /**
     * Builds a new instance from a copy() of each entry instead of reusing this list.
     */
    fun copy(): FormFactorIdentifier {
        return FormFactorIdentifier(byteInfoList.map { it.copy() })
    }

    var lastByteBit1: Boolean
        get() = terminalTechnology.isBitSet(ByteInfo.Bit.FIRST)
        set(value) {
            terminalTechnology.setBit(ByteInfo.Bit.FIRST, value)
        }

    var lastByteBit2: Boolean
        get() = terminalTechnology.isBitSet(ByteInfo.Bit.SECOND)
        set(value) {
            terminalTechnology.setBit(ByteInfo.Bit.SECOND, value)
        }

    var lastByteBit3: Boolean
        get() = terminalTechnology.isBitSet(ByteInfo.Bit.THIRD)
        set(value) {
            terminalTechnology.setBit(ByteInfo.Bit.THIRD, value)
        }

    var lastByteBit4: Boolean
        get() = terminalTechnology.isBitSet(ByteInfo.Bit.FOURTH)
        set(value) {
            terminalTechnology.setBit(ByteInfo.Bit.FOURTH, value)
        }

    /**
     * The first-byte properties cover bits EIGHTH to FIFTH of index 0, while the last-byte ones
     * cover FIRST to FOURTH of index 7.
     */
    var firstByteBit8: Boolean
        get() = initialTechnology.isBitSet(ByteInfo.Bit.EIGHTH)
        set(value) {
            initialTechnology.setBit(ByteInfo.Bit.EIGHTH, value)
        }

    var firstByteBit7: Boolean
        get() = initialTechnology.isBitSet(ByteInfo.Bit.SEVENTH)
        set(value) {
            initialTechnology.setBit(ByteInfo.Bit.SEVENTH, value)
        }

    var firstByteBit6: Boolean
        get() = initialTechnology.isBitSet(ByteInfo.Bit.SIXTH)
        set(value) {
            initialTechnology.setBit(ByteInfo.Bit.SIXTH, value)
        }

    var firstByteBit5: Boolean
        get() = initialTechnology.isBitSet(ByteInfo.Bit.FIFTH)
        set(value) {
            initialTechnology.setBit(ByteInfo.Bit.FIFTH, value)
        }
}
