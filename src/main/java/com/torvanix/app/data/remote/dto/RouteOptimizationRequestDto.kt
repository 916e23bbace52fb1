/*
 * Request body with stops to order, plus an optional start coordinate.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class RouteOptimizationRequestDto(
    val stops: List<RouteStopRequestDto> = emptyList(),
    @SerializedName("start_latitude") val startLatitude: Double? = null,
    @SerializedName("start_longitude") val startLongitude: Double? = null
)
