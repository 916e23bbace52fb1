/*
 * Defines the Room row for one evidence item. It points to its investigation through
 * investigation_local_id, a plain string with no declared foreign key.
 */
package com.torvanix.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "investigation_evidence")
data class InvestigationEvidenceEntity(
    @PrimaryKey val id: String,
    val server_id: Int?,
    val tenant_id: Int,
    val investigation_local_id: String,
    val evidence_number: String,
    val description: String,
    val collected_by: String?,
    val collection_date: String,
    val storage_location: String?,
    val photo_local_path: String?,
    val sync_status: String,
    val local_updated_at: Long
)
