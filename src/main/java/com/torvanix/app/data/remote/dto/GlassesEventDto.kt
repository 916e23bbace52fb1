/*
 * Gson reads event_type and an optional untyped key-value payload.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class GlassesEventDto(
    @SerializedName("event_type") val eventType: String,
    val payload: Map<String, Any>? = null
)
