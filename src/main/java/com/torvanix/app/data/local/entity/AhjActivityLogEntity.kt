/*
 * Declares the Room row for the ahj_activity_log table, keyed by a string id; server_id is
 * nullable, so a row can be stored locally before it has one.
 */
package com.torvanix.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ahj_activity_log")
data class AhjActivityLogEntity(
    @PrimaryKey val id: String,
    val server_id: Int?,
    val tenant_id: Int,
    val shift_date: String,
    val activity_type: String,
    val description: String,
    val duration_minutes: Int?,
    val personnel_json: String?,
    val auto_generated: Boolean,
    val source_module: String?,
    val timestamp: Long,
    val sync_status: String,
    val local_updated_at: Long
)
