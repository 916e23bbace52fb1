package com.s.ea

import com.s.util.hexToBytes
import org.junit.Assert.assertEquals
import org.junit.Test

/** The card's PDOL as the kernel keeps it: each tag with the length the card asks for. */
class AidInfoListTest {

    @Test
    fun aCopyKeepsTheLengthsTheCardAskedFor() {
        val pdol = AidInfoList(hexToBytes("9F66049F02069F3704"))

        val copy = AidInfoList(pdol)

        assertEquals(listOf("9F66" to 4, "9F02" to 6, "9F37" to 4), copy.items.map { it.info.aid to it.info.kind })
    }
}
