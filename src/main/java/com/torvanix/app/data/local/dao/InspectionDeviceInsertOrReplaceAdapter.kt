/*
 * Writes an InspectionDeviceEntity into inspection_devices with an INSERT OR REPLACE across 17
 * columns. Room takes the SQL from createQuery, prepares it and calls bind for each entity, so
 * each index in bind must match that column's position in the SQL. Because of REPLACE, a row whose
 * key collides with an existing row causes that row to be deleted and this one inserted in its
 * place, rather than the insert failing.
 */
package com.torvanix.app.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.torvanix.app.data.local.entity.InspectionDeviceEntity

internal class InspectionDeviceInsertOrReplaceAdapter : EntityInsertAdapter<InspectionDeviceEntity>() {
  /**
   * nullif(?, 0) turns a localId of 0 into NULL, so SQLite assigns the next rowid. A localId of 0
   * therefore inserts a new row with a fresh key, while a localId of 15 writes to key 15 and
   * replaces any row already holding it.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `inspection_devices` (`localId`,`serverId`,`localInspectionId`,`equipmentLocalId`,`deviceType`,`status`,`locationDescription`,`floorLevel`,`gpsLat`,`gpsLng`,`serialNumber`,`barcodeData`,`notes`,`displayOrder`,`syncedAt`,`createdAt`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: InspectionDeviceEntity) {
    statement.bindLong(1, entity.localId)
    val _tmpServerId: Int? = entity.serverId
    if (_tmpServerId == null) {
      statement.bindNull(2)
    } else {
      statement.bindLong(2, _tmpServerId.toLong())
    }
    statement.bindLong(3, entity.localInspectionId.toLong())
    val _tmpEquipmentLocalId: Int? = entity.equipmentLocalId
    if (_tmpEquipmentLocalId == null) {
      statement.bindNull(4)
    } else {
      statement.bindLong(4, _tmpEquipmentLocalId.toLong())
    }
    statement.bindText(5, entity.deviceType)
    statement.bindText(6, entity.status)
    statement.bindText(7, entity.locationDescription)
    val _tmpFloorLevel: String? = entity.floorLevel
    if (_tmpFloorLevel == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpFloorLevel)
    }
    // Latitude and longitude are bound separately, so one can be NULL while the other holds a
    // value; nothing here requires them to be set together.
    val _tmpGpsLat: Double? = entity.gpsLat
    if (_tmpGpsLat == null) {
      statement.bindNull(9)
    } else {
      statement.bindDouble(9, _tmpGpsLat)
    }
    val _tmpGpsLng: Double? = entity.gpsLng
    if (_tmpGpsLng == null) {
      statement.bindNull(10)
    } else {
      statement.bindDouble(10, _tmpGpsLng)
    }
    val _tmpSerialNumber: String? = entity.serialNumber
    if (_tmpSerialNumber == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, _tmpSerialNumber)
    }
    val _tmpBarcodeData: String? = entity.barcodeData
    if (_tmpBarcodeData == null) {
      statement.bindNull(12)
    } else {
      statement.bindText(12, _tmpBarcodeData)
    }
    val _tmpNotes: String? = entity.notes
    if (_tmpNotes == null) {
      statement.bindNull(13)
    } else {
      statement.bindText(13, _tmpNotes)
    }
    statement.bindLong(14, entity.displayOrder.toLong())
    val _tmpSyncedAt: Long? = entity.syncedAt
    if (_tmpSyncedAt == null) {
      statement.bindNull(15)
    } else {
      statement.bindLong(15, _tmpSyncedAt)
    }
    statement.bindLong(16, entity.createdAt)
    statement.bindLong(17, entity.updatedAt)
  }
}
