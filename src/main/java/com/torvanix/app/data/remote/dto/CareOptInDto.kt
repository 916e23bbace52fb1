/*
 * Gson model pairing an optional user_id with an opted_in flag defaulting to false.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class CareOptInDto(
    @SerializedName("user_id") val userId: String? = null,
    @SerializedName("opted_in") val optedIn: Boolean = false
)
