/*
 * Holds the server's completion review for one inspection: counts, warning and blocking entries,
 * and open deficiencies. Each derived property is recomputed on every read, either by checking the
 * blocking list or by scanning the warnings list for one exact type string.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

data class CompletionReviewResponse(
    @SerializedName("inspection_id") val inspectionId: Long? = null,
    @SerializedName("counts") val counts: CompletionCountsDto = CompletionCountsDto(),
    @SerializedName("warnings") val warnings: List<CompletionWarningDto> = emptyList(),
    @SerializedName("blocking") val blocking: List<CompletionWarningDto> = emptyList(),
    @SerializedName("open_deficiencies") val openDeficiencies: List<OpenDeficiencyDto> = emptyList()
) {
    /**
     * Completion is allowed exactly when the blocking list is empty; entries in warnings never
     * prevent it.
     */
    val canComplete: Boolean
        get() = blocking.isEmpty()

    /**
     * Only warnings are searched, by exact string match; an entry with a null or unlisted type
     * lands in none of these lists.
     */
    val uninspectedAssets: List<CompletionWarningDto>
        get() = warnings.filter { it.type == "uninspected_asset" }

    val failedAssets: List<CompletionWarningDto>
        get() = warnings.filter { it.type == "failed_asset" }

    val missingRequiredFields: List<CompletionWarningDto>
        get() = warnings.filter { it.type == "missing_required_field" }

    val missingSignatures: List<CompletionWarningDto>
        get() = warnings.filter { it.type == "missing_signature" }

    val pendingUploads: List<CompletionWarningDto>
        get() = warnings.filter { it.type == "pending_uploads" }

    val missingInspectionTruth: List<CompletionWarningDto>
        get() = warnings.filter { it.type == "missing_inspection_truth" }
}
