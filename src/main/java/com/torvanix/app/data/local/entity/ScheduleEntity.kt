/*
 * Room entity for one technician job in the schedules table, with job type, scheduled date, an
 * optional time window, customer and building.
 */
package com.torvanix.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The String id is the primary key; server_id, customer_id, building_id, both window bounds and
 * notes accept null.
 */
@Entity(tableName = "schedules")
data class ScheduleEntity(
    @PrimaryKey val id: String,
    val server_id: Int?,
    val tenant_id: Int,
    val technician_id: Int,
    val customer_id: String?,
    val building_id: Int?,
    val job_type: String,
    val scheduled_date: String,
    val time_window_start: String?,
    val time_window_end: String?,
    val status: String,
    val notes: String?,
    val sync_status: String,
    val local_updated_at: Long
)
