/*
 * Feature flags for one channel, with each value kept as a raw JsonElement.
 */
package com.torvanix.app.data.model

import com.google.gson.JsonElement

data class MobileFeaturesDto(
    val channel: String,
    val platform: String?,
    val channelAllowed: Boolean,
    val features: Map<String, JsonElement>?
)
