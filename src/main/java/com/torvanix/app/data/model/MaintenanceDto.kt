/*
 * Maintenance record for a vehicle; snake_case JSON keys map onto camelCase fields, and
 * serviceDate stays a raw string.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

data class MaintenanceDto(
    val id: Int,
    @SerializedName("vehicle_id") val vehicleId: Int,
    @SerializedName("maintenance_type") val maintenanceType: String,
    val cost: Double,
    @SerializedName("service_date") val serviceDate: String
)
