/*
 * Holds one checklist that JSON ties to a piece of equipment, with its items, progress and flags
 * for detection and activation. Gson fills each property from the snake_case key named in its
 * annotation.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable or has a default, so the constructor can be called with no arguments.
 * checklistItems and progress nest other DTOs.
 */
data class InspectionEquipmentContextDto(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("equipment_id") val equipmentId: String? = null,
    @SerializedName("checklist_id") val checklistId: String? = null,
    @SerializedName("checklist_type") val checklistType: String? = null,
    @SerializedName("checklist_name") val checklistName: String? = null,
    @SerializedName("inspection_type") val inspectionType: String? = null,
    @SerializedName("checklist_items") val checklistItems: List<InspectionChecklistItemContextDto> = emptyList(),
    @SerializedName("detection_method") val detectionMethod: String? = null,
    @SerializedName("activation_status") val activationStatus: String? = null,
    @SerializedName("auto_detected") val autoDetected: Boolean = false,
    @SerializedName("progress") val progress: InspectionChecklistProgressDto? = null,
    @SerializedName("is_active") val isActive: Boolean = false,
)
