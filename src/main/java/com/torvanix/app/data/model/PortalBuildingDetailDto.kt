package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Full portal building detail.
 */
data class PortalBuildingDetailDto(
    val id: Int,
    val name: String?,
    val address: String?,
    @SerializedName("occupancy_type") val occupancyType: String?,
    @SerializedName("compliance_score") val complianceScore: Int?,
    val systems: List<Map<String, Any?>>?,
    val timeline: List<Map<String, Any?>>?,
    val deficiencies: List<PortalDeficiencyDto>?,
    val contractors: List<PortalContractorDto>?,
    val documents: List<PortalDocumentDto>?,
)
