package com.d.c

import java.io.ByteArrayInputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class DecryptingInputStreamTest {
    private fun stream(input: ByteArray) = DecryptingInputStream(ByteArrayInputStream(input), 0x1234, 0x5678, 8, 42, 7)

    @Test fun aStreamEncryptedWithItsKeystreamReadsBackWithoutItsPadding() {
        // Zeros read through the stream give its keystream (a third block keeps the padding rule off the two read).
        val keystream = ByteArray(16).also { assertEquals(16, stream(ByteArray(24)).read(it)) }
        val plain = "secure tap".toByteArray() + ByteArray(5) + byteArrayOf(6) // the last byte counts the padding
        val cipher = ByteArray(16) { (plain[it].toInt() xor keystream[it].toInt()).toByte() }

        assertEquals("secure tap", stream(cipher).readBytes().decodeToString())
        assertThrows(IllegalStateException::class.java) { stream(cipher.copyOf(12)).readBytes() }
        // com.s.eh's keystream stream is the same cipher under other names
        val keystreamStream = com.s.eh.KeystreamInputStream(ByteArrayInputStream(cipher), 0x1234, 0x5678, 8, 42, 7)
        assertEquals("secure tap", keystreamStream.readBytes().decodeToString())
    }
}
