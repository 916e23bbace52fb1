/*
 * Defines the Room row for a sync conflict, holding the local and server copies of one entity as
 * JSON, each with its own update time.
 */
package com.torvanix.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * resolved_at and resolved_by are nullable.
 */
@Entity(tableName = "sync_conflicts")
data class SyncConflictEntity(
    @PrimaryKey val id: String,
    val entity_type: String,
    val entity_id: String,
    val local_data_json: String,
    val server_data_json: String,
    val local_updated_at: Long,
    val server_updated_at: Long,
    val resolution_status: String,
    val resolved_at: Long?,
    val resolved_by: Int?
)
