/*
 * Gson-mapped slot availability; missing keys give remaining 0 and hasSpots true.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class FoundingSlotsDto(
    val remaining: Int = 0,
    @SerializedName("hasSpots") val hasSpots: Boolean = true
)
