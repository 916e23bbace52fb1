/*
 * Holds one checklist item as Gson reads it, with snake_case JSON keys mapped to camelCase
 * properties.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Every text field may be null, and requiresPhotoOnFail reads false when its key is absent.
 */
data class InspectionChecklistItemContextDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("section") val section: String? = null,
    @SerializedName("code_reference") val codeReference: String? = null,
    @SerializedName("help_text") val helpText: String? = null,
    @SerializedName("severity") val severity: String? = null,
    @SerializedName("requires_photo_on_fail") val requiresPhotoOnFail: Boolean = false
)
