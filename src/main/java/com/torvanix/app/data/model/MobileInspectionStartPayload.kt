/*
 * Request body for starting a mobile inspection, with every field optional and defaulting to null.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps camelCase properties to snake_case keys, such as gpsLat to gps_lat.
 */
data class MobileInspectionStartPayload(
    @SerializedName("premises_id")
    val premisesId: String? = null,
    @SerializedName("inspection_type")
    val inspectionType: String? = null,
    val address: String? = null,
    @SerializedName("gps_lat")
    val gpsLat: Double? = null,
    @SerializedName("gps_lng")
    val gpsLng: Double? = null
)
