/*
 * Bundles the inputs for one OdaKeyRetriever run (key, certificate, two exponents, remainder, PAN
 * bytes, PAN length and validator) with value equality over all eight fields. The two byte arrays
 * are compared, hashed and printed by content, while the TLVs and the validator use their own
 * equals.
 */
package com.s.ch

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.sdk.validation.CertificateValidator

import java.util.Arrays

class OdaKeyRetrievalConfig(
    val key: ByteArray?,
    val certificate: Tlv?,
    val exponentUsedInDataRecovering: Tlv?,
    val exponentUsedInHash: Tlv?,
    val reminder: Tlv?,
    val panTrack2: ByteArray?,
    val panLength: Int,
    val validator: CertificateValidator?
) {
    /**
     * Arrays.equals treats two null arrays as equal and compares non-null ones element by element,
     * so two configs built from separate copies of the same key bytes are equal.
     */
    override fun equals(other: Any?) = when (other) {
        is OdaKeyRetrievalConfig -> Arrays.equals(key, other.key)
                && certificate == other.certificate
                && exponentUsedInDataRecovering == other.exponentUsedInDataRecovering
                && exponentUsedInHash == other.exponentUsedInHash
                && reminder == other.reminder
                && Arrays.equals(panTrack2, other.panTrack2)
                && panLength == other.panLength
                && validator == other.validator

        else -> false
    }

    /**
     * Folds the fields in constructor order with multiplier 31, using 0 for nulls; with every
     * nullable field null and panLength 1 the result is 31*(0+1)+0 = 31. It covers exactly the
     * fields equals compares, so equal configs hash alike.
     */
    override fun hashCode() = 31 * (31 * (31 * (31 * (31 * (31 * (31 * (key?.let {
        Arrays.hashCode(
            it
        )
    } ?: 0) + (certificate?.hashCode() ?: 0)) + (exponentUsedInDataRecovering?.hashCode() ?: 0)) + (exponentUsedInHash?.hashCode()
        ?: 0)) + (reminder?.hashCode() ?: 0)) + (panTrack2?.let {
        Arrays.hashCode(
            it
        )
    } ?: 0)) + panLength.hashCode()) + (validator?.hashCode() ?: 0)

    override fun toString() = "OdaKeyRetrievalConfig(" +
            "key=${Arrays.toString(key)}, " +
            "certificate=$certificate, " +
            "exponentUsedInDataRecovering=$exponentUsedInDataRecovering, " +
            "exponentUsedInHash=$exponentUsedInHash, " +
            "reminder=$reminder, " +
            "panTrack2=${Arrays.toString(panTrack2)}, " +
            "panLength=$panLength, " +
            "validator=$validator" +
            ")"
}
