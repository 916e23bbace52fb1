/*
 * Request body for completing an inspection: a single signature or signatures keyed by name, the
 * signer's name and role, and an optional follow-up status, reason and due time.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so callers set only the parts that apply.
 */
data class CompleteInspectionRequest(
    val signature: String? = null,
    @SerializedName("signer_name") val signerName: String? = null,
    @SerializedName("signer_role") val signerRole: String? = null,
    val signatures: Map<String, String>? = null,
    @SerializedName("follow_up_status") val followUpStatus: String? = null,
    @SerializedName("follow_up_reason") val followUpReason: String? = null,
    @SerializedName("follow_up_due_at") val followUpDueAt: String? = null,
)
