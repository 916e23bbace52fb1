package com.pos.state

import com.gardatia.model.FramedResponse

/**
 * A public key certificate recovered with the certifying key (EMV Book 2, tables 6 and 14):
 * header, format, the owner's identifier ([identifierLength] bytes: 4 for the issuer, 10 for the
 * card's PAN), expiry date (MMYY), serial number, hash and key algorithm indicators, key and
 * exponent lengths, the key's leftmost digits, the hash result and the trailer. Fields outside
 * short data come back empty.
 */
class KeyMaterial(private val recovered: ByteArray, private val identifierLength: Int) : FramedResponse {
    private val expiryAt = 2 + identifierLength
    private val keyAt = expiryAt + 9
    private val hashAt = recovered.size - 21

    private fun field(from: Int, length: Int): ByteArray =
        if (from < 0 || length < 0 || from + length > recovered.size) ByteArray(0) else recovered.copyOfRange(from, from + length)

    override fun getHeader(): ByteArray = field(0, 1)

    override fun getFormat(): ByteArray = field(1, 1)

    override fun getTrailer(): ByteArray = field(recovered.size - 1, 1)

    val identifier: ByteArray get() = field(2, identifierLength)

    /** MMYY. */
    val expirationDate: ByteArray get() = field(expiryAt, 2)

    val hashAlgorithm: ByteArray get() = field(expiryAt + 5, 1)

    val keyAlgorithm: ByteArray get() = field(expiryAt + 6, 1)

    val keyLength: Int get() = field(expiryAt + 7, 1).firstOrNull()?.toInt()?.and(0xFF) ?: 0

    val keyDigits: ByteArray get() = field(keyAt, hashAt - keyAt)

    val hashResult: ByteArray get() = field(hashAt, 20)

    /** The fields the hash result covers: from the format to the key's leftmost digits. */
    val hashedFields: ByteArray get() = field(1, hashAt - 1)
}
