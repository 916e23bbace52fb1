/*
 * Describes one notification sent to a user within a tenant, read from JSON with snake_case keys.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Body and both deep link fields are optional, isRead defaults to false, and createdAt is a Long
 * rather than a date string.
 */
data class NotificationDto(
    val id: Int,
    @SerializedName("tenant_id") val tenantId: Int,
    @SerializedName("user_id") val userId: Int,
    val type: String,
    val title: String,
    val body: String? = null,
    @SerializedName("deep_link_route") val deepLinkRoute: String? = null,
    @SerializedName("deep_link_type") val deepLinkType: String? = null,
    @SerializedName("is_read") val isRead: Boolean = false,
    @SerializedName("created_at") val createdAt: Long,
)
