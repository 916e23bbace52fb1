/*
 * Room row for one inspection session on the device, holding optional local and remote ids,
 * customer, source, status, timing, last GPS fix and a sync state that starts as "local_only".
 */
package com.torvanix.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The time defaults are read when the object is built, not when Room inserts it; a localId of 0
 * lets Room assign the key.
 */
@Entity(tableName = "inspection_sessions")
data class InspectionSessionEntity(
    @PrimaryKey(autoGenerate = true)
    val localId: Long = 0,
    val localInspectionId: Long? = null,
    val remoteSessionId: Int? = null,

    val customerId: String? = null,
    val customerName: String? = null,

    val sessionSource: String,
    val primaryDevice: String? = null,
    val inspectionTypesCsv: String? = null,

    val sessionStatus: String = "in_progress",

    val startedAt: Long = System.currentTimeMillis(),
    val endedAt: Long? = null,
    val lastEventAt: Long = System.currentTimeMillis(),

    val lastKnownGpsLat: Double? = null,
    val lastKnownGpsLng: Double? = null,
    val lastKnownGpsAccuracy: Float? = null,

    val syncStatus: String = "local_only",

    val createdAt: Long = System.currentTimeMillis()
)
