/*
 * Defines the Room table of inspections, one row each, holding customer, type, optional GPS fix,
 * base64 signatures, status and timestamps.
 */
package com.torvanix.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A localId of 0 lets Room assign the next id on insert; startedAt and createdAt take the clock
 * time when the object is built, not when it is saved.
 */
@Entity(tableName = "inspections")
data class InspectionEntity(
    @PrimaryKey(autoGenerate = true)
    val localId: Long = 0,
    val serverId: Int? = null,
    val customerId: String,
    val customerName: String,
    val inspectionType: String,
    val gpsLat: Double? = null,
    val gpsLng: Double? = null,
    val gpsAccuracy: Float? = null,
    val techSignatureBase64: String? = null,      // assinatura do técnico em base64
    val customerSignatureBase64: String? = null,  // assinatura do cliente (opcional)
    val status: String = "in_progress",
    val startedAt: Long = System.currentTimeMillis(),
    val completedAt: Long? = null,
    val syncedAt: Long? = null,
    val retryCount: Int = 0,
    val createdAt: Long = System.currentTimeMillis()
)
