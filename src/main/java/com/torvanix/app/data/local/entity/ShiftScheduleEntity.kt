/*
 * Room entity for a dated shift plan in shift_schedules that holds personnel as a single JSON
 * string next to a minimum staffing count.
 */
package com.torvanix.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Keyed by the String id, with a nullable server_id.
 */
@Entity(tableName = "shift_schedules")
data class ShiftScheduleEntity(
    @PrimaryKey val id: String,
    val server_id: Int?,
    val tenant_id: Int,
    val date: String,
    val shift_pattern: String,
    val personnel_json: String,
    val minimum_staffing: Int,
    val sync_status: String,
    val local_updated_at: Long
)
