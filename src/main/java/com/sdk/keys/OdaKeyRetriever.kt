package com.sdk.keys

import com.pos.state.KeyMaterial
import com.s.ch.OdaKeyRetrievalConfig
import com.s.dt.HexCodec
import com.talrolio.mpos.sdk.security.Connect
import java.math.BigInteger
import java.util.Calendar

/**
 * Retrieves a public key from its certificate (EMV Book 2, 5.3 for the issuer key, 6.4 for the
 * ICC key): the certificate, as long as the certifying key, is recovered with that key (RSA,
 * certificate ^ exponent mod modulus); the recovered frame, its hash, the owner's identifier
 * against the card's PAN, its expiry date and its algorithms are checked; the key is its leftmost
 * digits followed by the remainder.
 */
class OdaKeyRetriever(private val config: OdaKeyRetrievalConfig) {

    private val modulus = config.key ?: ByteArray(0)
    private val certificate = config.certificate?.content ?: ByteArray(0)
    private val remainder = config.reminder?.content ?: ByteArray(0)
    private val exponent = config.exponentUsedInHash?.content ?: ByteArray(0)

    private val material: KeyMaterial by lazy { KeyMaterial(recoverCertificate(), config.panLength) }

    /** The certifying key is known. */
    fun hasKey(): Boolean = modulus.isNotEmpty()

    /** The certificate recovered with the certifying key. */
    fun keyMaterial(): KeyMaterial = material

    /** The certificate is as long as the key and recovers to a frame of the expected format. */
    fun isCertificateValid(): Boolean =
        certificate.isNotEmpty() && certificate.size == modulus.size && config.validator?.supports(material) != false

    /**
     * The recovered hash result is the SHA-1 of the recovered fields, the remainder, the key's
     * exponent and, for the ICC key, the static data to authenticate.
     */
    fun verifyStaticData(staticData: ByteArray?): Boolean {
        val hashed = material.hashedFields + remainder + exponent + (staticData ?: ByteArray(0))
        return material.hashResult.isNotEmpty() && Connect().As(hashed).contentEquals(material.hashResult)
    }

    /**
     * The owner's identifier matches the card's PAN: the issuer identifier (3 to 8 digits padded
     * with F) its leftmost digits, the ICC certificate's PAN (padded with F) the whole PAN.
     */
    fun isIssuerValid(): Boolean {
        val pan = config.panTrack2?.let { HexCodec.toHexString(it).uppercase().trimEnd('F') } ?: return false
        val identifier = HexCodec.toHexString(material.identifier).uppercase().trimEnd('F')
        if (identifier.length < 3 || pan.isEmpty()) return false
        return if (config.panLength == IDENTIFIER_LENGTH_ISSUER) pan.startsWith(identifier) else pan == identifier
    }

    /** The certificate has not expired: its expiry month (MMYY) is this month or later. */
    fun isCardValid(): Boolean {
        val digits = HexCodec.toHexString(material.expirationDate)
        if (digits.length != 4 || !digits.all { it.isDigit() }) return false
        val month = digits.substring(0, 2).toInt()
        val year = 2000 + digits.substring(2, 4).toInt()
        val now = Calendar.getInstance()
        return month in 1..12 && year * 12 + month >= now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1
    }

    /** The hash algorithm is SHA-1 and the key algorithm RSA (both indicator 01). */
    fun isApplicable(): Boolean =
        material.hashAlgorithm.contentEquals(byteArrayOf(1)) && material.keyAlgorithm.contentEquals(byteArrayOf(1))

    /** The retrieved key's modulus: its leftmost digits and the remainder, as long as the key length says. */
    fun result(): ByteArray = (material.keyDigits + remainder).copyOf(minOf(material.keyLength, material.keyDigits.size + remainder.size))

    private fun recoverCertificate(): ByteArray {
        val power = BigInteger(1, config.exponentUsedInDataRecovering?.content ?: ByteArray(0))
        if (modulus.isEmpty() || certificate.isEmpty() || power.signum() == 0) return ByteArray(0)
        val recovered = BigInteger(1, certificate).modPow(power, BigInteger(1, modulus)).toByteArray()
        // As many bytes as the modulus: drop BigInteger's sign byte, or put back leading zeros.
        return when {
            recovered.size > modulus.size -> recovered.copyOfRange(recovered.size - modulus.size, recovered.size)
            else -> ByteArray(modulus.size - recovered.size) + recovered
        }
    }

    companion object {
        private const val IDENTIFIER_LENGTH_ISSUER = 4

        /** The call that recovers the certificate ([keyMaterial]). */
        private const val RECOVER = -1524034031

        /** The call that checks the recovered certificate's frame ([isCertificateValid]). */
        private const val CHECK = -1547550088

        /**
         * Runs [operation] on the retriever in args[0]; the seeds are not used. Calls that the
         * authentication pipeline makes by number.
         */
        @JvmStatic
        fun dispatch(seed: Int, second: Int, first: Int, operation: Int, args: Array<Any?>, key: Int, last: Int): Any {
            val retriever = args[0] as OdaKeyRetriever
            return when (operation) {
                RECOVER -> retriever.keyMaterial()
                CHECK -> retriever.isCertificateValid()
                else -> throw IllegalArgumentException("No call $operation")
            }
        }
    }
}
