/*
 * Optimized stop list with optional total drive minutes and miles, read from snake_case JSON keys.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class RouteOptimizationResponseDto(
    val route: List<RouteOptimizedStopDto> = emptyList(),
    @SerializedName("total_drive_minutes") val totalDriveMinutes: Double? = null,
    @SerializedName("total_distance_miles") val totalDistanceMiles: Double? = null
)
