/*
 * A stop to send: required id and coordinates, optional label.
 */
package com.torvanix.app.data.remote.dto

data class RouteStopRequestDto(
    val id: String,
    val label: String? = null,
    val latitude: Double,
    val longitude: Double
)
