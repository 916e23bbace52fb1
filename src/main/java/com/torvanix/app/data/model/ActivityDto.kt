/*
 * Holds one activity record read from JSON; SerializedName maps its snake_case keys, and the
 * duration may be null.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

data class ActivityDto(
    val id: Int,
    @SerializedName("shift_date") val shiftDate: String,
    @SerializedName("activity_type") val activityType: String,
    val description: String,
    @SerializedName("duration_minutes") val durationMinutes: Int? = null,
    val timestamp: Long
)
