/*
 * Defines the Room table inspection_devices_local, with one row per device in an inspection,
 * linked through localInspectionId and indexed for lookups by inspection, server id, status and
 * sync time.
 */
package com.torvanix.app.data.local.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Mini-formulário vinculado ao device (equipamento individual) de uma inspeção.
 */
@Entity(
    tableName = "inspection_devices_local",
    indices = [Index("localInspectionId"), Index("serverId"), Index("status"), Index("syncedAt")]
)
/**
 * A localId of 0 lets Room assign the key on insert; createdAt and updatedAt take the clock time
 * when the object is built, and copy() keeps their old values.
 */
data class InspectionDeviceEntity(
    @PrimaryKey(autoGenerate = true) val localId: Long = 0,
    val serverId: Int? = null,              // null até primeiro sync bem-sucedido
    val localInspectionId: Long,
    val equipmentLocalId: Int? = null,
    val deviceType: String,
    val status: String = "pending",
    val locationDescription: String = "",
    val floorLevel: String? = null,
    val gpsLat: Double? = null,
    val gpsLng: Double? = null,
    val serialNumber: String? = null,
    val barcodeData: String? = null,
    val notes: String? = null,
    val displayOrder: Int = 0,
    val syncedAt: Long? = null,

    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis()
)
