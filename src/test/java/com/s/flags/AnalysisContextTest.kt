package com.s.flags

import com.s.model.ByteInfo
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** "Card appears on the exception file" is TVR byte 1, b5: it is read where it is set. */
class AnalysisContextTest {

    @Test
    fun theExceptionFileResultIsSetInTheFirstByte() {
        val tvr = AnalysisContext()

        tvr.setFifth(true)

        assertTrue(tvr.isFifth())
        assertFalse(tvr.secondByte.isSet(ByteInfo.Bit.FIFTH))
    }
}
