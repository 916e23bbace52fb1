/*
 * Describes the full record for a single building as Gson reads it from JSON, with SerializedName
 * mapping snake_case keys such as tenant_id onto camelCase properties.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only id, tenantId and complianceStatus are non-nullable; the owner contact fields and the four
 * NFPA 704 hazard values default to null when the class is built from Kotlin.
 */
data class AhjBuildingDetailDto(
    val id: Int,
    @SerializedName("tenant_id") val tenantId: Int,
    val name: String?,
    val address: String?,
    @SerializedName("occupancy_type") val occupancyType: String?,
    @SerializedName("construction_type") val constructionType: String?,
    val stories: Int? = null,
    @SerializedName("risk_score") val riskScore: Int? = null,
    @SerializedName("compliance_status") val complianceStatus: String,
    @SerializedName("owner_name") val ownerName: String? = null,
    @SerializedName("owner_phone") val ownerPhone: String? = null,
    @SerializedName("owner_email") val ownerEmail: String? = null,
    // NFPA 704 fields
    @SerializedName("nfpa704_health") val nfpa704Health: Int? = null,
    @SerializedName("nfpa704_flammability") val nfpa704Flammability: Int? = null,
    @SerializedName("nfpa704_instability") val nfpa704Instability: Int? = null,
    @SerializedName("nfpa704_special") val nfpa704Special: String? = null
)
