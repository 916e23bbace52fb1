/*
 * Room entity that stores one logged medication dose per row of medication_log and refers to the
 * medication by its local string id.
 */
package com.torvanix.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The table's primary key is the local string id, and the server id stays nullable.
 */
@Entity(tableName = "medication_log")
data class MedicationLogEntity(
    @PrimaryKey val id: String,
    val server_id: Int?,
    val tenant_id: Int,
    val medication_local_id: String,
    val incident_number: String?,
    val dosage: String,
    val administering_medic: String?,
    val witness_name: String?,
    val timestamp: Long,
    val sync_status: String,
    val local_updated_at: Long
)
