/*
 * Holds one incident log entry as immutable values, tied to an incident by a string key.
 */
package com.torvanix.app.data.local.entity

data class IncidentLogEntity(
    val id: String,
    val server_id: Int?,
    val tenant_id: Int,
    val incident_local_id: String,
    val timestamp: Long,
    val author: String?,
    val entry_text: String,
    val sync_status: String,
    val local_updated_at: Long
)
