/*
 * Request for creating an observation: body text is required, while asset id and both GPS
 * coordinates default to null.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

data class ObservationRequest(
    @SerializedName("asset_id") val assetId: Long? = null,
    val body: String,
    @SerializedName("gps_latitude") val gpsLatitude: Double? = null,
    @SerializedName("gps_longitude") val gpsLongitude: Double? = null,
)
