/*
 * Immutable record for one notification, keyed locally by a String id, with server_id null until a
 * server value is set.
 */
package com.torvanix.app.data.local.entity

/**
 * Being a data class, equality and copy() cover all thirteen fields.
 */
data class NotificationEntity(
    val id: String,
    val server_id: Int?,
    val tenant_id: Int,
    val user_id: Int,
    val type: String,
    val title: String,
    val body: String?,
    val deep_link_route: String?,
    val deep_link_type: String?,
    val is_read: Boolean,
    val created_at: Long,
    val sync_status: String,
    val local_updated_at: Long
)
