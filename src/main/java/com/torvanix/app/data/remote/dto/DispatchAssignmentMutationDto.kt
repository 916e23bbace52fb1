/*
 * Carries assignment fields for a mutation; unlike the read model, even id is nullable, and
 * technician_id links the inspection to a technician.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class DispatchAssignmentMutationDto(
    val id: Int? = null,
    @SerializedName("technician_id") val technicianId: Int? = null,
    @SerializedName("inspection_id") val inspectionId: Int? = null,
    @SerializedName("assigned_date") val assignedDate: String? = null,
    @SerializedName("start_time") val startTime: String? = null,
    val status: String? = null
)
