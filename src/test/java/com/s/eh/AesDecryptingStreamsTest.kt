package com.s.eh

import java.io.ByteArrayInputStream
import java.io.InputStream
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertEquals
import org.junit.Test

/** The two AES streams (com.s.eh and com.lorrivel.io) read what the JDK's AES-128 encrypted. */
class AesDecryptingStreamsTest {
    private val key = ByteArray(16) { (it * 17 + 3).toByte() }
    private val shiftRows = AesTables.splitBytes(0x934E39E4.toInt()) // row r of a column c comes from column c + r
    private val message = "contactless kernel configuration, block two"

    private fun encrypted(): ByteArray {
        val pad = 16 - message.length % 16
        val plain = message.toByteArray() + ByteArray(pad) { pad.toByte() }
        return Cipher.getInstance("AES/ECB/NoPadding").apply { init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES")) }.doFinal(plain)
    }

    private fun read(stream: InputStream) = stream.readBytes().decodeToString()

    @Test fun bothStreamsDecryptAesBlocksAndDropThePadding() {
        assertEquals(message, read(DecryptingInputStream(ByteArrayInputStream(encrypted()), 10, key, shiftRows)))
        assertEquals(message, read(com.lorrivel.io.DecryptingInputStream(ByteArrayInputStream(encrypted()), 10, key, shiftRows)))
    }
}
