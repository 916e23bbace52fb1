/*
 * Holds one activity event with a Long timestamp; entityId is optional and defaults to null.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

data class RecentActivityDto(
    val timestamp: Long,
    @SerializedName("event_type") val eventType: String,
    val description: String,
    @SerializedName("entity_id") val entityId: String? = null,
)
