/*
 * Gson body for a check-in, mapping camelCase properties to snake_case JSON keys.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Only moodScore is required; everything else defaults to null, an empty list or false.
 */
data class CareCheckInRequestDto(
    @SerializedName("mood_score") val moodScore: Int,
    @SerializedName("stress_score") val stressScore: Int? = null,
    @SerializedName("sleep_quality") val sleepQuality: Int? = null,
    @SerializedName("sleep_hours") val sleepHours: Double? = null,
    @SerializedName("burnout_indicators") val burnoutIndicators: List<String> = emptyList(),
    @SerializedName("anxiety_level") val anxietyLevel: Int? = null,
    val notes: String? = null,
    @SerializedName("exposure_aftermath") val exposureAftermath: Boolean = false
)
