/*
 * Gathers what a finished inspection sends: equipment names, checklist answers keyed by string,
 * new deficiencies, signatures, an overall result and optional follow-up details.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only the three follow-up fields carry SerializedName, so Gson writes the others under their
 * Kotlin names, such as overallResult.
 */
data class InspectionCompletePayload(
    val equipment: List<String>,
    val checklist: Map<String, String>,
    val deficiencies: List<DeficiencyCreatePayload>,
    val signatures: InspectionCompletionSignaturesPayload,
    val overallResult: String?,
    val overallNotes: String?,
    @SerializedName("follow_up_status")
    val followUpStatus: String? = null,
    @SerializedName("follow_up_reason")
    val followUpReason: String? = null,
    @SerializedName("follow_up_due_at")
    val followUpDueAt: String? = null
)
