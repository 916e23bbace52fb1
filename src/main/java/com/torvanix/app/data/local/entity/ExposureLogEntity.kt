/*
 * Holds one exposure record as read-only values; as a data class, it gets equals, hashCode and
 * copy over every constructor property.
 */
package com.torvanix.app.data.local.entity

data class ExposureLogEntity(
    val id: String,
    val server_id: Int?,
    val tenant_id: Int,
    val member_id: Int,
    val incident_local_id: String?,
    val incident_date: String,
    val hazard_type: String,
    val duration_minutes: Int,
    val ppe_worn: String?,
    val decontamination_status: String?,
    val notes: String?,
    val sync_status: String,
    val local_updated_at: Long
)
