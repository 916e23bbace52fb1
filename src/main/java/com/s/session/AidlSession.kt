package com.s.session

import com.gardatia.bytes.FlagByte
import com.s.model.ByteInfo
import com.s.model.ByteInfoContainer

/**
 * The Transaction Status Information (TSI, two bytes): which functions the transaction performed,
 * such as offline data authentication (byte 1, b8) and cardholder verification (byte 1, b7).
 */
class AidlSession : ByteInfoContainer(listOf(FlagByte(), FlagByte()), 2) {

    /** Byte 1, the functions performed. */
    @JvmField
    val flags: FlagByte = byteInfoList[0] as FlagByte

    @JvmField
    val firstByte: ByteInfo = flags

    /** Cardholder verification is required, so it is performed (byte 1, b7). */
    fun onCvmRequired() = flags.set(ByteInfo.Bit.SEVENTH, true)

    @JvmField
    val secondByte: ByteInfo = byteInfoList[1]
}
