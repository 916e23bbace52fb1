/*
 * Holds one day of check-in data read from JSON by Gson, mapping snake_case keys to nullable
 * scores so that a day missing some measures still parses.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Unlike the scores, exposureAftermath defaults to false rather than null.
 */
data class CareTrendDayDto(
    @SerializedName("checkin_date")
    val checkinDate: String? = null,
    @SerializedName("mood_score")
    val moodScore: Int? = null,
    @SerializedName("stress_score")
    val stressScore: Int? = null,
    @SerializedName("sleep_quality")
    val sleepQuality: Int? = null,
    @SerializedName("sleep_hours")
    val sleepHours: Double? = null,
    @SerializedName("anxiety_level")
    val anxietyLevel: Int? = null,
    @SerializedName("exposure_aftermath")
    val exposureAftermath: Boolean = false,
)
