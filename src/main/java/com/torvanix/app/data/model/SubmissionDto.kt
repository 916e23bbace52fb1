/*
 * Holds one submission record read from JSON, with Gson mapping snake_case keys such as
 * building_id onto the camelCase properties below.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only reviewNotes has a default, so it is the one field a caller may omit when constructing this.
 */
data class SubmissionDto(
    val id: Int,
    @SerializedName("tenant_id") val tenantId: Int,
    @SerializedName("contractor_name") val contractorName: String?,
    @SerializedName("contractor_license") val contractorLicense: String?,
    @SerializedName("building_id") val buildingId: Int?,
    @SerializedName("building_name") val buildingName: String?,
    @SerializedName("building_address") val buildingAddress: String?,
    @SerializedName("system_type") val systemType: String?,
    @SerializedName("submission_date") val submissionDate: String,
    val status: String,
    @SerializedName("review_notes") val reviewNotes: String? = null
)
