package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/** Response envelope listing the inspection types assigned to an inspection */
data class MobileInspectionTypesResponse(
    @SerializedName("inspection_id") val inspectionId: Int,
    @SerializedName("assigned_types") val assignedTypes: List<MobileAssignedTypeDto>,
    @SerializedName("is_filtered") val isFiltered: Boolean,
    @SerializedName("fallback_reason") val fallbackReason: String?
)
