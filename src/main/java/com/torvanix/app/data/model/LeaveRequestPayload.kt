/*
 * Leave request body with snake_case field names, where only notes may be null.
 */
package com.torvanix.app.data.model

data class LeaveRequestPayload(
    val member_id: Int,
    val start_date: String,
    val end_date: String,
    val leave_type: String,
    val notes: String?
)
