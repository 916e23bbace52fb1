/*
 * Holds the card TLVs and terminal CA key for one offline data authentication and lazily builds
 * the objects that carry it out. These are an issuer-level OdaKeyRetriever keyed by the CA
 * modulus, an ICC-level one keyed by keyBytes, and a DynamicSignatureData built over the signed
 * dynamic data and dataBytes. Each Lazy runs its block when first read, so keyBytes and dataBytes
 * must already be set before remainderConfig and authDataSet are first read. Both retrievers take
 * their PAN bytes from getCachedBytes.
 */
package com.s.ch

import android.os.Process
import com.talrolio.mpos.sdk.core.emv.tlv.Build
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.data.external.TerminalCAPublicKey
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData
import com.sdk.keys.OdaKeyRetriever
import com.sdk.signature.DynamicSignatureData
import com.sdk.util.HexParser
import com.sdk.util.LazyFactory
import com.sdk.validation.CertificateValidator

class OfflineDataAuthenticationData(
    internal val processingData: ProcessingData,
    val issuerPkCertificate: Tlv?,
    val issuerPkExponent: Tlv?,
    internal val issuerPkRemainder: Tlv?,
    val iccPkCertificate: Tlv?,
    val iccPkExponent: Tlv?,
    val caPkIndex: Tlv?,
    val rid: String?,
    val caPublicKey: TerminalCAPublicKey?
) {

    /**
     * Read only inside the remainderConfig block; if it is still null then, the ICC-level config
     * gets a null key.
     */
    var keyBytes: ByteArray? = null
    /**
     * Read inside the authDataSet block, which substitutes an empty array while it is still null.
     */
    var dataBytes: ByteArray? = null
    var defaultBytes: ByteArray = byteArrayOf()

    /** What the signed dynamic data recovered beyond the cryptogram (the data storage summary). */
    var status: ByteArray? = null

    /**
     * Read through getCachedBytes by both retriever blocks, so the processingData lookup sits
     * behind one Lazy.
     */
    private val cachedBytesLazy = LazyFactory.create { processingData.SaaS().Dashboard() }
    val issuerKeyRetrieval: Lazy<OdaKeyRetriever> = LazyFactory.create {
        OdaKeyRetriever(
            OdaKeyRetrievalConfig(
                key = caPublicKey?.publicKeyModulus?.let {
                    HexParser.parse(
                        it
                    )
                } ?: byteArrayOf(),
                certificate = issuerPkCertificate,
                exponentUsedInDataRecovering = Tlv(
                    "",
                    caPublicKey?.exponentInHex
                ),
                exponentUsedInHash = issuerPkExponent,
                reminder = issuerPkRemainder,
                panTrack2 = getCachedBytes(),
                panLength = 4,
                validator = CertificateValidator(2)
            )
        )
    }
    val remainderConfig: Lazy<OdaKeyRetriever> = LazyFactory.create {
        OdaKeyRetriever(
            OdaKeyRetrievalConfig(
                key = keyBytes,
                certificate = iccPkCertificate,
                exponentUsedInDataRecovering = issuerPkExponent,
                exponentUsedInHash = iccPkExponent,
                reminder = processingData.Dashboard(
                    Build.INTEGRATED_CIRCUIT_CARD_ICC_PUBLIC_KEY_REMAINDER.Billing()
                ) ?: Tlv(
                    tag = Build.INTEGRATED_CIRCUIT_CARD_ICC_PUBLIC_KEY_REMAINDER.Billing()
                ),
                panTrack2 = getCachedBytes(),
                panLength = 10,
                validator = CertificateValidator(4)
            )
        )
    }
    val authDataSet: Lazy<DynamicSignatureData> = LazyFactory.create {
        // Missing TLVs become tag-only Tlv objects, a null dataBytes becomes an empty array and
        // missing tlvs become an empty list, so those inputs always reach DynamicSignatureData
        // non-null.
        DynamicSignatureData(
            processingData.find(Build.SIGNED_DYNAMIC_APPLICATION_DATA.Billing())
                ?: Tlv(tag = Build.SIGNED_DYNAMIC_APPLICATION_DATA.Billing()),
            iccPkExponent ?: Tlv(Build.INTEGRATED_CIRCUIT_CARD_ICC_PUBLIC_KEY_EXPONENT.Billing()),
            processingData.Billing(Build.CRYPTOGRAM_INFORMATION_DATA.Billing())
                ?: Tlv(
                    tag = Build.CRYPTOGRAM_INFORMATION_DATA.Billing()
                ),
            dataBytes ?: byteArrayOf(),
            processingData.As(),
            CertificateValidator(5),
            processingData.Billing().toByteArray(),
            processingData.at?.tlvData()?.tlvs
                ?: listOf(),
            processingData.deployment
        )
    }

    /**
     * Supplies panTrack2 to both retriever configs.
     */
    internal fun getCachedBytes() = cachedBytesLazy.value

    companion object {
        /**
         * Companion state, shared by every instance of the class.
         */
        var uidCounter = 0
        var cachedUid = 0

        // Refreshes the cached process uid once every 9342420 calls.
        fun nextUid(): Int {
            // The counter starts at 0, so the first call always reads Process.myUid(). Calls 2
            // through 9342420 return that cached value, and call 9342421 reads it again.
            if (uidCounter++ % 9_342_420 == 0) {
                cachedUid = Process.myUid()
            }
            return cachedUid
        }
    }

    /**
     * Compares only the constructor properties. keyBytes, dataBytes, defaultBytes, status and the
     * lazy members are left out, so two instances that differ only in those are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfflineDataAuthenticationData) return false

        if (processingData != other.processingData) return false
        if (issuerPkCertificate != other.issuerPkCertificate) return false
        if (issuerPkExponent != other.issuerPkExponent) return false
        if (issuerPkRemainder != other.issuerPkRemainder) return false
        if (iccPkCertificate != other.iccPkCertificate) return false
        if (iccPkExponent != other.iccPkExponent) return false
        if (caPkIndex != other.caPkIndex) return false
        if (rid != other.rid) return false
        if (caPublicKey != other.caPublicKey) return false

        return true
    }

    /**
     * Hashes the same nine properties in the same order as equals, using 0 for nulls, so equal
     * instances always hash alike.
     */
    override fun hashCode(): Int {
        var result = processingData.hashCode()
        result = 31 * result + (issuerPkCertificate?.hashCode() ?: 0)
        result = 31 * result + (issuerPkExponent?.hashCode() ?: 0)
        result = 31 * result + (issuerPkRemainder?.hashCode() ?: 0)
        result = 31 * result + (iccPkCertificate?.hashCode() ?: 0)
        result = 31 * result + (iccPkExponent?.hashCode() ?: 0)
        result = 31 * result + (caPkIndex?.hashCode() ?: 0)
        result = 31 * result + (rid?.hashCode() ?: 0)
        result = 31 * result + (caPublicKey?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the constructor properties only, leaving out the mutable byte fields and lazy
     * members.
     */
    override fun toString(): String {
        return "OfflineDataAuthenticationData(" +
                "processingData=$processingData, " +
                "issuerPKCertificate=$issuerPkCertificate, " +
                "issuerPKExponent=$issuerPkExponent, " +
                "issuerPKReminder=$issuerPkRemainder, " +
                "iccPKCertificate=$iccPkCertificate, " +
                "iccPKExponent=$iccPkExponent, " +
                "caPkIndex=$caPkIndex, " +
                "rid=$rid, " +
                "caPublicKey=$caPublicKey" +
                ")"
    }
}
