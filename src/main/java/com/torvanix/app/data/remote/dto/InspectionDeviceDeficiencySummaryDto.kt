/*
 * Carries deficiency counts from JSON, and because every parameter has a default, Kotlin gives
 * Gson a no-arg constructor, so a missing key reads as zero.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class InspectionDeviceDeficiencySummaryDto(
    @SerializedName("totalDeficiencies")
    val totalDeficiencies: Int = 0,
    @SerializedName("criticalDeficiencies")
    val criticalDeficiencies: Int = 0,
    @SerializedName("resolvedDeficiencies")
    val resolvedDeficiencies: Int = 0
)
