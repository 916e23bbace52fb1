/*
 * Maps dispatch job rows to the Room table dispatch_jobs, linking each job to a customer,
 * building, schedule and technician through id columns.
 */
package com.torvanix.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows are keyed by the String id. The time window bounds are nullable Strings that are stored
 * unparsed, and status and priority are plain Strings with no enum check at this layer.
 */
@Entity(tableName = "dispatch_jobs")
data class DispatchJobEntity(
    @PrimaryKey val id: String,
    val server_id: Int?,
    val tenant_id: Int,
    val schedule_local_id: String?,
    val customer_id: String?,
    val customer_name: String?,
    val address: String?,
    val building_id: Int?,
    val assigned_tech_id: Int?,
    val status: String,
    val priority: String,
    val milo_suggestion: Int?,
    val milo_reason: String?,
    val time_window_start: String?,
    val time_window_end: String?,
    val sync_status: String,
    val local_updated_at: Long
)
