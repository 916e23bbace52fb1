/*
 * Holds one deficiency record read from JSON, with Gson mapping the snake_case keys to camelCase
 * properties through SerializedName.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Inspection, equipment, severity, code reference and deadline are nullable, so records may lack
 * them.
 */
data class DeficiencyDto(
    val id: Int,
    @SerializedName("tenant_id") val tenantId: Int,
    @SerializedName("customer_id") val customerId: String,
    @SerializedName("inspection_id") val inspectionId: Int?,
    @SerializedName("equipment_id") val equipmentId: String?,
    val status: String,
    val severity: String?,
    val description: String,
    @SerializedName("nfpa_reference") val nfpaReference: String?,
    val deadline: Long?
)
