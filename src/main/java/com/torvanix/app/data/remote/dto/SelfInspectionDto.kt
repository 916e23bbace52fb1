package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

// ==================== Self-Inspections ====================

data class SelfInspectionDto(
    val id: Int? = null,
    @SerializedName("building_id") val buildingId: Int,
    @SerializedName("building_name") val buildingName: String? = null,
    @SerializedName("inspection_type") val inspectionType: String? = null,
    val status: String? = null,
    @SerializedName("overall_result") val overallResult: String? = null,
    @SerializedName("checklist_items") val checklistItems: List<SelfInspectionItemDto>? = null,
    val deficiencies: List<SelfInspectionDeficiencyDto>? = null,
    val photos: List<String>? = null,
    val notes: String? = null,
    @SerializedName("submitted_at") val submittedAt: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("gps_lat") val gpsLat: Double? = null,
    @SerializedName("gps_lng") val gpsLng: Double? = null
)
