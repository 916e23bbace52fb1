/*
 * Holds a shorter building summary than AhjBuildingDetailDto, adding a system count and a last
 * inspection date, both read by Gson.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * lastInspectionDate stays a raw string, and nothing here parses it.
 */
data class AhjBuildingDto(
    val id: Int,
    @SerializedName("tenant_id") val tenantId: Int,
    val name: String?,
    val address: String?,
    @SerializedName("compliance_status") val complianceStatus: String,
    @SerializedName("risk_score") val riskScore: Int? = null,
    @SerializedName("system_count") val systemCount: Int? = null,
    @SerializedName("last_inspection_date") val lastInspectionDate: String? = null
)
