/*
 * Carries one inspection record to and from the remote API, with Gson's SerializedName mapping the
 * snake_case JSON keys onto camelCase properties. Fields without that annotation use their own
 * names as keys.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so a partial payload still builds an object and
 * callers must null-check each field. Photos, voice notes and timestamps stay plain strings.
 */
data class InspectionDto(
    val id: Int? = null,
    @SerializedName("customer_id") val customerId: String? = null,
    @SerializedName("service_address_id") val serviceAddressId: String? = null,
    @SerializedName("customer_name") val customerName: String? = null,
    @SerializedName("inspection_type") val inspectionType: String? = null,
    val mode: String? = null,
    val notes: String? = null,
    @SerializedName("gps_lat") val gpsLat: Double? = null,
    @SerializedName("gps_lng") val gpsLng: Double? = null,
    @SerializedName("gps_accuracy") val gpsAccuracy: Float? = null,
    @SerializedName("tech_signature") val techSignature: String? = null,
    @SerializedName("customer_signature") val customerSignature: String? = null,
    val status: String? = null,
    val items: List<InspectionItemDto>? = null,
    val deficiencies: List<DeficiencyDto>? = null,
    val photos: List<String>? = null,
    @SerializedName("voice_notes") val voiceNotes: List<String>? = null,
    @SerializedName("started_at") val startedAt: String? = null,
    @SerializedName("completed_at") val completedAt: String? = null,
    @SerializedName("created_at") val createdAt: String? = null
)
