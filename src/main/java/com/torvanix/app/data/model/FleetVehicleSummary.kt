/*
 * Holds one vehicle row of a fleet list as read from JSON, with each Kotlin property mapped to its
 * snake_case key through @SerializedName.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only id is non-null, so every other key may be absent or null in the data. The odometer comes in
 * two separate fields, current_odometer and odometer, and both are kept.
 */
data class FleetVehicleSummary(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String?,
    @SerializedName("unit_number") val unitNumber: String?,
    @SerializedName("vin") val vin: String?,
    @SerializedName("license_plate") val licensePlate: String?,
    @SerializedName("year") val year: Int?,
    @SerializedName("make") val make: String?,
    @SerializedName("model") val model: String?,
    @SerializedName("vehicle_type") val vehicleType: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("current_odometer") val currentOdometer: Long?,
    @SerializedName("odometer") val odometer: Long?,
    @SerializedName("engine_hours") val engineHours: Long?,
    @SerializedName("last_dvir_status") val lastDvirStatus: String?,
    @SerializedName("last_dvir_date") val lastDvirDate: String?,
    @SerializedName("dvirs_today") val dvirsToday: Int?,
    @SerializedName("customer_company_name") val customerCompanyName: String?,
)
