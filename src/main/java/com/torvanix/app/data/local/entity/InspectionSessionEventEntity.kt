/*
 * Room row for one event in a session, holding its type, source, optional JSON payload, media URI,
 * equipment id, GPS fix and an upload state that starts as "pending".
 */
package com.torvanix.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * No foreign key is declared, so Room does not check sessionLocalId against stored sessions.
 */
@Entity(tableName = "inspection_session_events")
data class InspectionSessionEventEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val sessionLocalId: Long,
    val localInspectionId: Long? = null,
    val eventType: String,

    val eventSource: String,

    val eventPayloadJson: String? = null,
    val relatedMediaUri: String? = null,
    val equipmentLocalId: Int? = null,

    val gpsLat: Double? = null,
    val gpsLng: Double? = null,
    val gpsAccuracy: Float? = null,

    val uploadStatus: String = "pending",

    val createdAt: Long = System.currentTimeMillis()
)
