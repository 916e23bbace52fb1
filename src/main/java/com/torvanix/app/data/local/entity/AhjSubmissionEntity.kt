/*
 * Room table ahj_submissions, one row per submission, keyed by a string id that exists without
 * server_id, which stays nullable; sync_status and local_updated_at travel with each row.
 */
package com.torvanix.app.data.local.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * None of these indices is unique, so Room does not reject two rows sharing a server_id; they only
 * speed up filtering by each column.
 */
@Entity(tableName = "ahj_submissions", indices = [Index("tenant_id"),
Index("server_id"),
Index("sync_status"),
Index("status")])
data class AhjSubmissionEntity(
    @PrimaryKey val id: String,
    val server_id: Int?,
    val tenant_id: Int,
    val contractor_name: String?,
    val contractor_license: String?,
    val building_id: Int?,
    val building_name: String?,
    val building_address: String?,
    val system_type: String?,
    val submission_date: String,
    val status: String,
    val reviewer_id: Int?,
    val review_date: String?,
    val review_notes: String?,
    val report_data_json: String?,
    val sync_status: String,
    val local_updated_at: Long
)
