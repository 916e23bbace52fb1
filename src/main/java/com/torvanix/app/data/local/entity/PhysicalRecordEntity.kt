/*
 * Immutable physical record keyed by a String id; clearance_status and sync_status are free-form
 * strings.
 */
package com.torvanix.app.data.local.entity

data class PhysicalRecordEntity(
    val id: String,
    val server_id: Int?,
    val tenant_id: Int,
    val member_id: Int,
    val date: String,
    val provider: String?,
    val clearance_status: String,
    val notes: String?,
    val sync_status: String,
    val local_updated_at: Long
)
