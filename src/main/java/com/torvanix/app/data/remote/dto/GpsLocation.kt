/*
 * Plain latitude and longitude pair; both are required non-null doubles.
 */
package com.torvanix.app.data.remote.dto

data class GpsLocation(
    val lat: Double,
    val lng: Double
)
