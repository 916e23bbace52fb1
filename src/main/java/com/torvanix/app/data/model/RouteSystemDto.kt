package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

// ── System ────────────────────────────────────────────────────────────────────

data class RouteSystemDto(
    val id: Long = 0L,
    val title: String? = null,
    @SerializedName("equipment_type_key") val equipmentTypeKey: String? = null,
    val trade: String? = null,
    @SerializedName("sort_order") val sortOrder: Int? = null,
    val rootAsset: RouteAssetDto? = null,
    val childAssets: List<RouteAssetDto> = emptyList(),
)
