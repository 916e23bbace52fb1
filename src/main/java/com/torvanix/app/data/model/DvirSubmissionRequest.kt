/*
 * Holds a vehicle inspection submission; Gson maps each property to the snake_case key in its
 * annotation.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only the odometer reading, driver signature and defects summary default to null; every other
 * field must be supplied.
 */
data class DvirSubmissionRequest(
    @SerializedName("vehicle_id") val vehicleId: Long,
    @SerializedName("inspection_type") val inspectionType: String,
    @SerializedName("odometer_reading") val odometerReading: Long? = null,
    @SerializedName("driver_signature") val driverSignature: String? = null,
    @SerializedName("items") val items: List<DvirItemSubmission>,
    @SerializedName("defects_summary") val defectsSummary: String? = null,
    @SerializedName("client_submission_id") val clientSubmissionId: String
)
