/*
 * Gathers the card's offline data authentication TLVs from the flow's processing data and derives
 * the RID and CA public key index. It then asks the flow for the matching terminal CA key and
 * returns everything as one OfflineDataAuthenticationData. Each TLV lookup goes through findTlv,
 * so none of the TLV arguments passed on is null.
 */
package com.s.ch

import com.talrolio.mpos.sdk.core.emv.tlv.Build
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.sdk.flow.ProcessingStep
import com.s.ed.TransactionFlow
import com.s.dt.HexCodec

class OfflineAuthDataFactory : ProcessingStep {
    private val maxLength = 10
    private var offset = 0

    override fun process(flow: TransactionFlow<*>): Any {
        val processingData = flow.processingData()
        // Keeps characters from offset 0 up to maxLength, so a 14-character value gives its first
        // 10 and a 6-character value is kept whole. With no candidate, the RID falls back to an
        // empty string.
        val rid = processingData.SaaS.Connect?.let { candidate ->
            candidate.Billing().substring(
                offset,
                minOf(
                    candidate.Billing().length,
                    maxLength
                )
            )
        } ?: ""
        val certificateAuthorityPublicKeyIndexCard =
            findTlv(processingData.getTlvs(), Build.CERTIFICATION_AUTHORITY_PUBLIC_KEY_INDEX_CARD)
        val authProcessingData = flow.processingData()
        // When the index TLV has no content, the index string falls back to empty and is still
        // passed to findCaPublicKey.
        val caPkIndex = certificateAuthorityPublicKeyIndexCard.content?.let {
            HexCodec.encode(
                it
            )
        } ?: ""
        val issuerPkCertificateTlv = findTlv(processingData.getTlvs(), Build.ISSUER_PUBLIC_KEY_CERTIFICATE)
        val issuerPkTlv = findTlv(processingData.getTlvs(), Build.ISSUER_PUBLIC_KEY_EXPONENT)
        val issuerPkReminderTlv = findTlv(processingData.getTlvs(), Build.ISSUER_PUBLIC_KEY_REMAINDER)
        val iccPkCertificateTlv =
            findTlv(processingData.getTlvs(), Build.INTEGRATED_CIRCUIT_CARD_ICC_PUBLIC_KEY_CERTIFICATE)
        val iccPkExponentTlv =
            findTlv(processingData.getTlvs(), Build.INTEGRATED_CIRCUIT_CARD_ICC_PUBLIC_KEY_EXPONENT)

        // The trimmed rid and the hex index select the CA key through the flow, and that result
        // becomes caPublicKey.
        return OfflineDataAuthenticationData(
            authProcessingData,
            issuerPkCertificateTlv,
            issuerPkTlv,
            issuerPkReminderTlv,
            iccPkCertificateTlv,
            iccPkExponentTlv,
            certificateAuthorityPublicKeyIndexCard,
            rid,
            flow.findCaPublicKey(rid, caPkIndex)
        )
    }

    /**
     * Returns the first TLV carrying the tag, so later duplicates are ignored. If none matches, a
     * new Tlv holding only the tag is returned instead of null.
     */
    private fun findTlv(list: List<Tlv>, build: Build): Tlv = list.firstOrNull { it.tag == build.Billing() }
        ?: Tlv(build.Billing())
}
