package com.talrolio.mpos.sdk.core.emv.tlv

import com.s.util.hexToBytes
import com.sdk.util.TlvUtil
import org.junit.Assert.assertArrayEquals
import org.junit.Test

/** A data object is written as tag, BER length and value (the GPO command template, the data storage record). */
class TlvTest {

    @Test
    fun writesShortAndLongLengthsAndReadsBack() {
        assertArrayEquals(hexToBytes("830400000000"), Tlv("83", ByteArray(4)).toByteArray())
        assertArrayEquals(hexToBytes("8300"), Tlv("83").toByteArray())

        val record = ByteArray(200) { it.toByte() }
        val long = Tlv("70", record).toByteArray()
        assertArrayEquals(hexToBytes("7081C8"), long.copyOfRange(0, 3))
        assertArrayEquals(record, TlvUtil.parse(long).single().content)
        assertArrayEquals(hexToBytes("7082012C"), Tlv("70", ByteArray(300)).toByteArray().copyOfRange(0, 4))
    }
}
