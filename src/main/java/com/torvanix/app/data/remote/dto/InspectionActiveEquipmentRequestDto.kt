/*
 * Request body for active inspection equipment: detection method is required; equipment id,
 * checklist id and a free-form detected-equipment map are optional.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class InspectionActiveEquipmentRequestDto(
    @SerializedName("equipment_id") val equipmentId: String? = null,
    @SerializedName("detection_method") val detectionMethod: String,
    @SerializedName("checklist_id") val checklistId: String? = null,
    @SerializedName("detected_equipment") val detectedEquipment: Map<String, Any>? = null
)
