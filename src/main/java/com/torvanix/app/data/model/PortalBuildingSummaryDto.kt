package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Lightweight portal building row.
 */
data class PortalBuildingSummaryDto(
    val id: Int,
    val name: String?,
    val address: String?,
    @SerializedName("compliance_score") val complianceScore: Int? = null,
    @SerializedName("system_count") val systemCount: Int? = 0,
    @SerializedName("last_inspection_date") val lastInspectionDate: String? = null,
    @SerializedName("open_deficiencies") val openDeficiencies: Int? = 0,
)
