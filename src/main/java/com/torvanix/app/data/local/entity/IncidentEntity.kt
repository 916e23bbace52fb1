/*
 * Holds one incident's state as immutable values, with nullable Long times and extra detail kept
 * in a single JSON string.
 */
package com.torvanix.app.data.local.entity

data class IncidentEntity(
    val id: String,
    val server_id: Int?,
    val tenant_id: Int,
    val incident_number: String?,
    val address: String?,
    val incident_type: String?,
    val start_time: Long?,
    val controlled_time: Long?,
    val clear_time: Long?,
    val status: String,
    val ic_data_json: String?,
    val sync_status: String,
    val local_updated_at: Long
)
