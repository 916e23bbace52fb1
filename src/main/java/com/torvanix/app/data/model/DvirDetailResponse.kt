package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Wire shape of a single DVIR drilldown.
 *
 * `promoted_defects` is a list of [DvirPromotedDefect] and may be null.
 */
data class DvirDetailResponse(
    @SerializedName("id") val id: String,
    @SerializedName("vehicle_id") val vehicleId: Long,
    @SerializedName("driver_id") val driverId: Long?,
    @SerializedName("inspection_type") val inspectionType: String,
    @SerializedName("inspection_date") val inspectionDate: String?,
    @SerializedName("odometer_reading") val odometerReading: Long?,
    @SerializedName("overall_status") val overallStatus: String,
    @SerializedName("defects_summary") val defectsSummary: String?,
    @SerializedName("driver_signature") val driverSignature: String?,
    @SerializedName("mechanic_signature") val mechanicSignature: String?,
    @SerializedName("mechanic_signoff_at") val mechanicSignoffAt: String?,
    @SerializedName("vehicle_name") val vehicleName: String?,
    @SerializedName("unit_number") val unitNumber: String?,
    @SerializedName("vehicle_make") val vehicleMake: String?,
    @SerializedName("vehicle_model") val vehicleModel: String?,
    @SerializedName("vehicle_year") val vehicleYear: Int?,
    @SerializedName("vehicle_plate") val vehiclePlate: String?,
    @SerializedName("driver_name") val driverName: String?,
    @SerializedName("mechanic_name") val mechanicName: String?,
    @SerializedName("promoted_defects")
    val promotedDefects: List<DvirPromotedDefect>?,
)
