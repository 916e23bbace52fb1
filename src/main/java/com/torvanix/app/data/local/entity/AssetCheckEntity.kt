/*
 * Room table asset_checks, one check per row, tied to its asset through asset_local_id rather than
 * a foreign key.
 */
package com.torvanix.app.data.local.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * These indices are non-unique, so one asset_local_id can have many checks.
 */
@Entity(tableName = "asset_checks", indices = [Index("tenant_id"),
Index("server_id"),
Index("sync_status"),
Index("asset_local_id")])
/**
 * Room stores pass as an integer column.
 */
data class AssetCheckEntity(
    @PrimaryKey val id: String,
    val server_id: Int?,
    val tenant_id: Int,
    val asset_local_id: String,
    val date: String,
    val checked_by: String?,
    val checklist_json: String,
    val pass: Boolean,
    val notes: String?,
    val sync_status: String,
    val local_updated_at: Long
)
