/*
 * Carries the server's reply after an inspection is completed.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * These SerializedName values repeat the property names, so the JSON keys are unchanged.
 */
data class InspectionCompletionResponseDto(
    val success: Boolean,
    @SerializedName("inspectionId")
    val inspectionId: Int? = null,
    val message: String? = null,
    @SerializedName("managerReviewRequired")
    val managerReviewRequired: Boolean? = null
)
