package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * The inspection's active equipment with its checklist and progress. Every part may be absent and
 * then stays null.
 */
data class ActiveInspectionEquipmentResponseDto(
    @SerializedName("active_equipment") val activeEquipment: InspectionEquipmentRecordDto? = null,
    @SerializedName("checklist") val checklist: InspectionChecklistDto? = null,
    @SerializedName("checklist_progress") val checklistProgress: InspectionChecklistProgressDto? = null
)
