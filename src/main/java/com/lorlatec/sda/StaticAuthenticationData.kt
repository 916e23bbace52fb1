/*
 * Recovers the signed static data with a modular exponentiation of the signature and derives the
 * byte values the authentication stage compares against it. The values are held in lazy fields, so
 * each is computed once, on first use. The certificate and signed-data values come from
 * cryptoProvider.As, which is run over the recovered fields plus extra, and over header plus the
 * filtered records. The public constructor supplies a Connect provider, and the private one lets
 * any provider be passed in.
 */
package com.lorlatec.sda

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.lorlatec.bytes.ByteArrayBuilder
import com.lorlatec.config.TerminalConfig
import com.lorlatec.layout.RecoveredDataLayout
import com.lorlatec.util.lazyValue
import java.math.BigInteger

/**
 * Input of the static data authentication.
 *
 * Recovers the signed data with the public key and computes the hashes it is checked against.
 */
@Suppress("TooManyFunctions")
class StaticAuthenticationData private constructor(
    tlv: Tlv,
    tlv1: Tlv,
    tlv2: Tlv,
    internal val publicKey: ByteArray,
    internal val extra: ByteArray,
    internal val config: TerminalConfig,
    internal val header: ByteArray,
    internal val records: List<Tlv>,
    private val strict: Boolean,
    internal val cryptoProvider: com.talrolio.mpos.sdk.security.Build
) {

    /**
     * Supplies a Connect instance as cryptoProvider so callers only pass the transaction data.
     */
    constructor(
        tlv: Tlv,
        tlv1: Tlv,
        tlv2: Tlv,
        publicKey: ByteArray,
        extra: ByteArray,
        config: TerminalConfig,
        header: ByteArray,
        records: List<Tlv>,
        strict: Boolean
    ) : this(
        tlv = tlv,
        tlv1 = tlv1,
        tlv2 = tlv2,
        publicKey = publicKey,
        extra = extra,
        config = config,
        header = header,
        records = records,
        strict = strict,
        cryptoProvider = com.talrolio.mpos.sdk.security.Connect()
    )

    /**
     * A TLV without content becomes an empty array, so later checks and recovery never see null.
     */
    internal val base = tlv.content ?: ByteArray(0)
    internal val reference = tlv2.content ?: ByteArray(0)
    private val exponent = tlv1.content ?: ByteArray(0)

    /**
     * Recovery runs once, and every recoveredData() call afterwards returns the same instance.
     */
    private val recovered = lazyValue { recoverData() }

    // Hash over the recovered certificate fields followed by the extra data
    internal val certificateHash = lazyValue {
        cryptoProvider.As(
            ByteArrayBuilder()
                .append(recoveredData().format)
                .append(recoveredData().hashAlgorithm)
                .append(recoveredData().authenticationCode)
                .append(recoveredData().details.content)
                .append(recoveredData().padding)
                .append(extra)
                .build()
        )
    }

    // Records without the signed dynamic application data and without empty content
    internal val filteredRecords = lazyValue {
        ByteArrayBuilder().appendTlvs(records.filter {
            it.tag != com.talrolio.mpos.sdk.core.emv.tlv.Build.SIGNED_DYNAMIC_APPLICATION_DATA.Billing() &&
                it.content != null
        }).build()
    }

    /**
     * The result of As over header followed by the filtered records, which the stage compares with
     * the recovered expectedHash.
     */
    internal val signedData = lazyValue { cryptoProvider.As(header + filteredRecords.value) }

    private val recoveredDetails = lazyValue { recoveredData().details }

    /**
     * Treats publicKey as the modulus, exponent as the power and base as the signature, each read
     * as an unsigned big-endian number.
     */
    internal fun recoverData(): RecoveredData {
        val hash = runCatching {
            val modulus = BigInteger(1, publicKey)
            val power = BigInteger(1, exponent)
            val signature = BigInteger(1, base)
            val decryptedSignature = signature.modPow(power, modulus)
            val toByteArray = decryptedSignature.toByteArray()
            // toByteArray adds a sign byte when the top bit is set, and this line drops it: a
            // result of 0x80 comes out as [0x00, 0x80] and is returned as [0x80]. Other leading
            // zeros are never emitted, so the result can be shorter than the modulus. Any
            // exception, such as a zero modulus from an empty publicKey, yields an empty array
            // instead.
            if (toByteArray[0] == 0.toByte()) toByteArray.copyOfRange(1, toByteArray.size) else toByteArray
        }.getOrDefault(byteArrayOf())
        return RecoveredData(hash, RecoveredDataLayout(), strict)
    }

    fun recoveredData(): RecoveredData = recovered.value

    fun details(): RecoveredDetails = recoveredDetails.value
}
