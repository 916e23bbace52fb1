/*
 * An outgoing time entry named in snake_case, where only technician_id and entry_type are required
 * and billable defaults to true.
 */
package com.torvanix.app.data.model

data class TimeEntryPayload(
    val technician_id: Int,
    val entry_type: String,
    val work_order_id: Int? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val billable: Boolean? = true,
    val category: String? = null,
    val notes: String? = null
)
