/*
 * Holds one check-in record of mood, stress, sleep, anxiety and notes, mapped from snake_case JSON
 * keys via @SerializedName.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * When built in Kotlin, burnoutIndicators defaults to an empty list and exposureAftermath to
 * false; every other field is nullable and defaults to null.
 */
data class CareCheckInDto(
    val id: Int? = null,
    @SerializedName("checkin_date") val checkinDate: String? = null,
    @SerializedName("mood_score") val moodScore: Int? = null,
    @SerializedName("stress_score") val stressScore: Int? = null,
    @SerializedName("sleep_quality") val sleepQuality: Int? = null,
    @SerializedName("sleep_hours") val sleepHours: Double? = null,
    @SerializedName("burnout_indicators") val burnoutIndicators: List<String> = emptyList(),
    @SerializedName("anxiety_level") val anxietyLevel: Int? = null,
    val notes: String? = null,
    @SerializedName("exposure_aftermath") val exposureAftermath: Boolean = false
)
