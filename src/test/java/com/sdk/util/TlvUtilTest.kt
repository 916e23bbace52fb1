/*
 * Checks TlvUtil.parse on multi-byte tags, long-form lengths, 00 padding and truncated data, and
 * checks that TlvUtil.findValue searches constructed templates but not primitive values.
 */
package com.sdk.util

import com.s.util.hexToBytes
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The kernel's BER-TLV reader: card responses, records and the FCI are read through it. */
class TlvUtilTest {

    @Test
    fun readsMultiByteTagsAndLongLengthsAndSkipsPadding() {
        // 0x80 = 128 bytes is past the short-form limit of 127, so its length is written 81 80.
        val name = ByteArray(0x80) { 0x41 }
        // 9F has all five low bits set, so 02 continues the tag; the 00 between the two objects is
        // skipped as padding.
        val tlvs = TlvUtil.parse(hexToBytes("9F0206000000001000" + "00" + "5F208180") + name)

        assertEquals(listOf("9F02", "5F20"), tlvs.map { it.tag })
        assertArrayEquals(hexToBytes("000000001000"), tlvs[0].content)
        assertArrayEquals(name, tlvs[1].content)
    }

    @Test
    fun stopsAtAnObjectThatRunsPastTheData() {
        // 82 02 takes its two bytes; 94 08 claims eight bytes where only two remain, so parsing
        // stops and keeps the earlier object.
        val tlvs = TlvUtil.parse(hexToBytes("82021980" + "94080801"))

        assertEquals(listOf("82"), tlvs.map { it.tag })
    }

    @Test
    fun findsTheFciDataObjectsInsideItsTemplatesButNotInsidePrimitiveValues() {
        // 6F [84 DF name, 9F4D primitive holding 9F38-like bytes, A5 [50 label, 9F38 PDOL]]
        val fci = hexToBytes(
            "6F1E" + "8407A0000001523010" + "9F4D049F3801FF" + "A50C" + "500444504153" + "9F38039F6604"
        )

        assertArrayEquals(hexToBytes("A0000001523010"), TlvUtil.findValue(fci, "84"))
        // 6F and A5 have bit 0x20 set and are searched. 9F4D is primitive, so the 9F38 01 FF
        // inside its value is not matched, and 9F38 is found in A5 with value 9F6604.
        assertArrayEquals(hexToBytes("9F6604"), TlvUtil.findValue(fci, "9F38"))
        assertNull(TlvUtil.findValue(fci, "9F0A"))
    }
}
