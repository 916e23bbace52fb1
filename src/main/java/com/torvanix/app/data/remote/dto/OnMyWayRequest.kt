/*
 * Request body for an on-my-way notice, with the ETA as a text window and/or minute bounds; every
 * field defaults to null.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class OnMyWayRequest(
    @SerializedName("inspectionId") val inspectionId: Long? = null,
    @SerializedName("customerId") val customerId: String? = null,
    @SerializedName("etaWindow") val etaWindow: String? = null,
    @SerializedName("etaMinutesMin") val etaMinutesMin: Int? = null,
    @SerializedName("etaMinutesMax") val etaMinutesMax: Int? = null
)
