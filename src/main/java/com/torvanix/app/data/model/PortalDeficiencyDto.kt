/*
 * Holds one deficiency record as Gson reads it from JSON, binding snake_case keys to properties
 * through @SerializedName.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * id, description and status are non-nullable, and only proposalId has a default, so a direct
 * constructor call must pass every other field.
 */
data class PortalDeficiencyDto(
    val id: Int,
    @SerializedName("building_id") val buildingId: Int?,
    @SerializedName("building_name") val buildingName: String?,
    @SerializedName("system_type") val systemType: String?,
    @SerializedName("nfpa_reference") val nfpaReference: String?,
    val description: String,
    val severity: String?,
    val status: String,
    @SerializedName("age_days") val ageDays: Int?,
    @SerializedName("assigned_contractor") val assignedContractor: String?,
    @SerializedName("proposal_id") val proposalId: Int? = null
)
