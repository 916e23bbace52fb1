package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

// ─── Dispatch DTOs ──────────────────────────────────────────────────────────

data class DispatchTechnicianDto(
    @SerializedName("tech_id") val techId: Int? = null,
    @SerializedName("tech_name") val techName: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val assignments: List<DispatchAssignmentDto> = emptyList()
)
