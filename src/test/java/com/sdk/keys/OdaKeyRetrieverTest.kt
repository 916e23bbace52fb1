/*
 * Builds an issuer public key certificate by hand, signs it with a freshly generated RSA CA key,
 * and feeds it to OdaKeyRetriever together with the key remainder, the exponent and the PAN.
 * passes() chains the retriever's checks in order. The second test breaks one input at a time so
 * that the matching check fails.
 */
package com.sdk.keys

import com.s.ch.OdaKeyRetrievalConfig
import com.sdk.validation.CertificateValidator
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.interfaces.RSAPrivateKey
import java.security.spec.RSAKeyGenParameterSpec
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Issuer public key retrieval (EMV Book 2, 5.3) with a CA key made for the test. */
class OdaKeyRetrieverTest {
    /**
     * 1024-bit key with public exponent 3. certificate() signs with the private exponent by plain
     * modPow, so recovery with the public key gives the data block back.
     */
    private val ca = KeyPairGenerator.getInstance("RSA").apply { initialize(RSAKeyGenParameterSpec(1024, BigInteger.valueOf(3))) }
        .generateKeyPair().private as RSAPrivateKey
    /**
     * toByteArray may prepend a sign byte; takeLast(128) keeps the 128-byte (1024-bit) modulus.
     */
    private val caModulus = ca.modulus.toByteArray().takeLast(128).toByteArray()
    /**
     * 96-byte issuer key: 92 bytes fit in the certificate and the last 4 go in the remainder TLV.
     */
    private val issuerKey = ByteArray(96) { (it * 7 + 0x81).toByte() }
    private val pan = BigInteger("4761739001010010", 16).toByteArray()

    /** An issuer key certificate (format 02) for the issuer of PAN 476173..., signed with the CA key. */
    private fun certificate(expiry: String, issuer: String = "476173FF"): ByteArray {
        // The 14 header bytes are format 02, four issuer bytes, two expiry, three serial, two
        // algorithm indicators, key length 0x60 = 96 and exponent length 1; the first 92 key bytes
        // follow them.
        val fields = hex("02$issuer${expiry}00000101016001") + issuerKey.copyOf(92)
        // The hash covers the fields, then the remainder and the exponent, which the retriever
        // must rebuild in the same order to compare.
        val hash = MessageDigest.getInstance("SHA-1").digest(fields + issuerKey.copyOfRange(92, 96) + byteArrayOf(3))
        // 1 + 106 + 20 + 1 = 128 bytes, exactly one modulus length, framed by 0x6A and 0xBC.
        val data = byteArrayOf(0x6A) + fields + hash + byteArrayOf(0xBC.toByte())
        return BigInteger(1, data).modPow(ca.privateExponent, ca.modulus).toByteArray().takeLast(128).toByteArray()
    }

    private fun retriever(certificate: ByteArray, remainder: ByteArray = issuerKey.copyOfRange(92, 96)) = OdaKeyRetriever(
        OdaKeyRetrievalConfig(caModulus, Tlv("90", certificate), Tlv("", "03"), Tlv("9F32", byteArrayOf(3)), Tlv("92", remainder), pan, 4, CertificateValidator(2))
    )

    /**
     * Prefixes "1" so that leading zero digits survive BigInteger, then drops the byte it adds.
     * For even-length text, hex("0102") parses 0x10102, gives bytes 01 01 02 and returns 01 02.
     */
    private fun hex(text: String) = BigInteger("1$text", 16).toByteArray().drop(1).toByteArray()

    /**
     * && short-circuits, so the first failing check ends the chain and the later checks do not
     * run.
     */
    private fun OdaKeyRetriever.passes(): Boolean = hasKey() && isCertificateValid() && verifyStaticData(null) &&
        isIssuerValid() && isCardValid() && isApplicable()

    @Test fun retrievesTheIssuerKeyFromItsCertificate() {
        val issuer = retriever(certificate("1249"))
        assertTrue(issuer.passes())
        // The result is all 96 bytes: the 92 recovered from the certificate joined with the 4-byte
        // remainder.
        assertArrayEquals(issuerKey, issuer.result())
    }

    @Test fun refusesAnAlteredExpiredOrForeignCertificate() {
        // The remainder no longer matches the bytes that were hashed, so the hash comparison
        // fails.
        assertFalse(retriever(certificate("1249"), remainder = byteArrayOf(1, 2, 3, 4)).verifyStaticData(null))
        assertFalse(retriever(certificate("0120")).isCardValid())
        // Issuer 512345 does not lead the PAN 476173....
        assertFalse(retriever(certificate("1249", issuer = "512345FF")).isIssuerValid())
        // 127 bytes is one short of the modulus length.
        assertFalse(retriever(certificate("1249").copyOf(127)).isCertificateValid())
    }
}
