/*
 * Holds one signature submission: signer details, the signature data, optional asset, answer or
 * deficiency IDs, and a scope that defaults to report_visible.
 */
package com.torvanix.app.data.model

data class SignatureRequest(
    val signerType: String = "technician",
    val signerName: String,
    val signerTitle: String? = null,
    val signatureData: String,
    val assetId: Long? = null,
    val inspectionAnswerId: Long? = null,
    val deficiencyId: Long? = null,
    val visibilityScope: String = "report_visible"
)
