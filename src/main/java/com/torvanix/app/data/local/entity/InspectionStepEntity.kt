/*
 * Immutable data class for one numbered inspection step, whose generated equals, hashCode and copy
 * use every property.
 */
package com.torvanix.app.data.local.entity

data class InspectionStepEntity(
    val id: String,
    val server_id: Int?,
    val tenant_id: Int,
    val inspection_id: Int,
    val step_number: Int,
    val step_type: String,
    val title: String?,
    val description: String?,
    val result: String?,
    val notes: String?,
    val severity: String?,
    val nfpa_reference: String?,
    val equipment_id: String?,
    val photo_local_path: String?, // Local photo file path
    val completed_at: Long?,
    val sync_status: String,
    val local_updated_at: Long
)
