/*
 * Defines the Room row that stores one investigation locally, keyed by a string id. It can be
 * saved without a server_id, and sync_status and local_updated_at record its sync state.
 */
package com.torvanix.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room names each column after its constructor property, so renaming a property also renames a
 * column in the investigations table.
 */
@Entity(tableName = "investigations")
data class InvestigationEntity(
    @PrimaryKey val id: String,
    val server_id: Int?,
    val tenant_id: Int,
    val case_number: String,
    val incident_local_id: String?,
    val building_id: Int?,
    val address: String?,
    val date_opened: String,
    val status: String,
    val assigned_investigator_id: Int?,
    val origin_area: String?,
    val cause_classification: String?,
    val sync_status: String,
    val local_updated_at: Long
)
