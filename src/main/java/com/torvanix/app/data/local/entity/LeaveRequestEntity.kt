/*
 * Immutable leave request record with fields for tracking sync.
 */
package com.torvanix.app.data.local.entity

/**
 * approver_id and notes may be null, and every field is val, so a change needs copy.
 */
data class LeaveRequestEntity(
    val id: String,
    val server_id: Int?,
    val tenant_id: Int,
    val member_id: Int,
    val start_date: String,
    val end_date: String,
    val leave_type: String,
    val status: String,
    val approver_id: Int?,
    val notes: String?,
    val sync_status: String,
    val local_updated_at: Long,
)
