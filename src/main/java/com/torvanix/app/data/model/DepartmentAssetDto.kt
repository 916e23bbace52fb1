/*
 * Describes one department asset read from JSON, with Gson mapping the snake_case keys to
 * properties.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Type, unit number and status are required, while make, model, year and station assignment are
 * optional.
 */
data class DepartmentAssetDto(
    val id: Int,
    @SerializedName("tenant_id") val tenantId: Int,
    @SerializedName("asset_type") val assetType: String,
    @SerializedName("unit_number") val unitNumber: String,
    val make: String? = null,
    val model: String? = null,
    val year: Int? = null,
    @SerializedName("station_assignment") val stationAssignment: String? = null,
    val status: String
)
