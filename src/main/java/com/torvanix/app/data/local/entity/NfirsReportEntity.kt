/*
 * Room entity for the nfirs_reports table that holds one report per row, with all module data kept
 * in a single JSON string column.
 */
package com.torvanix.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Validation, submission and sync status are three separate string columns, so one row tracks each
 * state on its own.
 */
@Entity(tableName = "nfirs_reports")
data class NfirsReportEntity(
    @PrimaryKey val id: String,
    val server_id: Int?,
    val tenant_id: Int,
    val incident_local_id: String?,
    val incident_number: String?,
    val report_date: String?,
    val incident_type_code: String?,
    val modules_data_json: String,
    val validation_status: String,
    val submission_status: String,
    val sync_status: String,
    val local_updated_at: Long
)
