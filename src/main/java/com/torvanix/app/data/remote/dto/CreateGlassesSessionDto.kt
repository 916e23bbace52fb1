/*
 * Request body for starting a glasses session, with Gson annotations mapping the camelCase
 * properties to snake_case JSON keys.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Every id defaults to null and sessionType to "inspection", so callers set only the ids they
 * have.
 */
data class CreateGlassesSessionDto(
    @SerializedName("device_id")
    val deviceId: Int? = null,
    @SerializedName("user_id")
    val userId: Int? = null,
    @SerializedName("inspection_id")
    val inspectionId: Int? = null,
    @SerializedName("customer_id")
    val customerId: String? = null,
    @SerializedName("session_type")
    val sessionType: String = "inspection"
)
