/*
 * Holds aggregates for one period of check-ins: the averages stay nullable, while count and
 * exposureDays default to zero when their keys are absent.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class CareTrendSummaryDto(
    val period: String? = null,
    val count: Int = 0,
    @SerializedName("avg_mood")
    val avgMood: Double? = null,
    @SerializedName("avg_stress")
    val avgStress: Double? = null,
    @SerializedName("avg_sleep_hours")
    val avgSleepHours: Double? = null,
    @SerializedName("avg_sleep_quality")
    val avgSleepQuality: Double? = null,
    @SerializedName("avg_anxiety")
    val avgAnxiety: Double? = null,
    @SerializedName("exposure_days")
    val exposureDays: Int = 0,
)
