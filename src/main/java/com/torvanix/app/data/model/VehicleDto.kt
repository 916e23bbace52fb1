/*
 * Describes one vehicle record as JSON data, mapping snake_case keys through SerializedName.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only id, tenantId, unitNumber and status lack defaults; currentMileage falls back to 0 when a
 * Kotlin caller omits it.
 */
data class VehicleDto(
    val id: Int,
    @SerializedName("tenant_id") val tenantId: Int,
    @SerializedName("unit_number") val unitNumber: String,
    val make: String? = null,
    val model: String? = null,
    val year: Int? = null,
    @SerializedName("license_plate") val licensePlate: String? = null,
    @SerializedName("assigned_tech_id") val assignedTechId: Int? = null,
    val status: String,
    @SerializedName("current_mileage") val currentMileage: Int = 0
)
