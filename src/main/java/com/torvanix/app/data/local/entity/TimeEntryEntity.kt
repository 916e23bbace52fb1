/*
 * Holds one employee's time entry for a date, pairing a local string id with a nullable server id
 * and sync bookkeeping fields.
 */
package com.torvanix.app.data.local.entity

data class TimeEntryEntity(
    val id: String,
    val server_id: Int?,
    val tenant_id: Int,
    val employee_id: Int,
    val date: String,
    val customer_id: String?,
    val job_type: String?,
    val start_time: Long?,
    val end_time: Long?,
    val break_minutes: Int,
    val mileage: Double,
    val status: String,
    val notes: String?,
    val sync_status: String,
    val local_updated_at: Long
)
