/*
 * Holds the body of a finished mobile inspection in the form Gson writes it, with @SerializedName
 * mapping the camelCase Kotlin properties onto snake_case JSON keys.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only status and createdOffline have defaults ("completed" and false), so callers must give every
 * other field, though the nullable ones such as the GPS pair or signature URLs may be null.
 */
data class MobileInspectionSubmitPayload(
    @SerializedName("checklist_data") val checklistData: Map<String, Any?>,
    val photos: List<String>,
    @SerializedName("gps_lat") val gpsLat: Double?,
    @SerializedName("gps_lng") val gpsLng: Double?,
    @SerializedName("inspector_signature_url") val inspectorSignatureUrl: String?,
    @SerializedName("occupant_signature_url") val occupantSignatureUrl: String?,
    @SerializedName("occupant_name") val occupantName: String?,
    @SerializedName("occupant_title") val occupantTitle: String?,
    @SerializedName("violations_found") val violationsFound: Int,
    @SerializedName("critical_violations") val criticalViolations: Int,
    val deficiencies: List<MobileInspectionDeficiencyPayload>,
    @SerializedName("overall_result") val overallResult: String,
    val notes: String?,
    val status: String = "completed",
    @SerializedName("created_offline") val createdOffline: Boolean = false
)
