package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

// ── Mobile Inspection API models ─────────────────────────────────────────────

data class MobileInspectionStartResponse(
    val id: String? = null,
    @SerializedName("inspection_id") val inspectionId: String? = null,
    @SerializedName("inspectionId") val inspectionIdCamel: String? = null,
)
