/*
 * Holds a completion review's numeric tallies read from snake_case JSON keys, plus a flag for
 * whether a reason for having no assets was recorded.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor for Gson; keys missing
 * from the JSON then stay at zero or false.
 */
data class CompletionCountsDto(
    @SerializedName("assets") val assets: Int = 0,
    @SerializedName("uninspected") val uninspected: Int = 0,
    @SerializedName("failed_assets") val failedAssets: Int = 0,
    @SerializedName("missing_required_fields") val missingRequiredFields: Int = 0,
    @SerializedName("missing_signatures") val missingSignatures: Int = 0,
    @SerializedName("open_deficiencies") val openDeficiencies: Int = 0,
    @SerializedName("pending_uploads") val pendingUploads: Int = 0,
    @SerializedName("inspection_level_photos") val inspectionLevelPhotos: Int = 0,
    @SerializedName("inspection_level_recordings") val inspectionLevelRecordings: Int = 0,
    @SerializedName("inspection_level_observations") val inspectionLevelObservations: Int = 0,
    @SerializedName("legacy_inspection_items") val legacyInspectionItems: Int = 0,
    @SerializedName("no_assets_reason_recorded") val noAssetsReasonRecorded: Boolean = false
)
