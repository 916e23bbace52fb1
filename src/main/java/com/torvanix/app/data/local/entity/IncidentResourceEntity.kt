/*
 * Defines the Room table incident_resources, which links each resource unit to an incident through
 * incident_local_id; that column and sync_status are indexed for lookups by incident and by sync
 * state.
 */
package com.torvanix.app.data.local.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

// ══════════════════════════════════════════════════════════════
// IncidentResourceEntity — aloca recursos para incidentes
// ══════════════════════════════════════════════════════════════
@Entity(
    tableName = "incident_resources",
    indices = [Index("incident_local_id"), Index("sync_status")]
)
/**
 * The String id has no generator, so callers must supply a unique key.
 */
data class IncidentResourceEntity(
    @PrimaryKey val id: String,
    val server_id: Int?,
    val tenant_id: Int,
    val incident_local_id: String,
    val resource_type: String,
    val unit_id: String,
    val status: String,
    val assignment: String?,
    val personnel_json: String?,
    val sync_status: String,
    val local_updated_at: Long
)
