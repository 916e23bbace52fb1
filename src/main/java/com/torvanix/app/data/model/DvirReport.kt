package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

// ── DVIR Reports ─────────────────────────────────────────────────
data class DvirReport(
    @SerializedName("id") val id: String,
    @SerializedName("tenant_id") val tenantId: Long?,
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
    @SerializedName("mechanic_id") val mechanicId: Long?,
    @SerializedName("client_submission_id") val clientSubmissionId: String?,
    @SerializedName("created_at") val createdAt: String?
)
