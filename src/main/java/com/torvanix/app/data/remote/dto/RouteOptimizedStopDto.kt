/*
 * One stop in an optimized route; each field is nullable and defaults to null.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class RouteOptimizedStopDto(
    val id: String? = null,
    val label: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    @SerializedName("drive_minutes_from_previous") val driveMinutesFromPrevious: Double? = null,
    @SerializedName("distance_miles_from_previous") val distanceMilesFromPrevious: Double? = null,
    val order: Int? = null
)
