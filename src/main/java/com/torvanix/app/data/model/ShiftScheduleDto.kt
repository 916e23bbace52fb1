/*
 * Describes one day's shift schedule; @SerializedName maps snake_case JSON keys to camelCase
 * properties.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * personnel stays as untyped maps, and a missing minimum_staffing reads as 0.
 */
data class ShiftScheduleDto(
    val id: Int,
    @SerializedName("tenant_id") val tenantId: Int,
    val date: String,
    @SerializedName("shift_pattern") val shiftPattern: String,
    val personnel: List<Map<String, Any>>? = null,
    @SerializedName("minimum_staffing") val minimumStaffing: Int = 0
)
