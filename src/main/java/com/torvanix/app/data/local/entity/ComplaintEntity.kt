/*
 * Room entity for complaints, keyed by a local string id alongside a nullable server_id.
 */
package com.torvanix.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Complainant details, assigned inspector id and investigation notes may be null, while address,
 * nature, urgency and status may not.
 */
@Entity(tableName = "complaints")
data class ComplaintEntity(
    @PrimaryKey val id: String,
    val server_id: Int?,
    val tenant_id: Int,
    val complainant_name: String?,
    val complainant_phone: String?,
    val address: String,
    val nature: String,
    val urgency: String,
    val status: String,
    val assigned_inspector_id: Int?,
    val investigation_notes: String?,
    val sync_status: String,
    val local_updated_at: Long
)
