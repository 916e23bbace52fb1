/*
 * Gson model of one timeline entry; all five fields are nullable, and at is kept as a string that
 * is not parsed.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class MiloTimelineItemDto(
    @SerializedName("source") val source: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("at") val at: String? = null,
    @SerializedName("id") val id: Long? = null,
    @SerializedName("summary") val summary: String? = null
)
