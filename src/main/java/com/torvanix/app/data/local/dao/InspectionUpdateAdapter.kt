/*
 * Updates one inspections row from an InspectionEntity, rewriting all 16 columns where localId
 * matches. Room prepares the createQuery SQL and calls bind for each entity, so the 17 placeholder
 * indices follow the column order in the SQL. Every field is written, so a null in the entity,
 * such as completedAt, clears the stored value rather than leaving it as it was. A plain UPDATE
 * uses SQLite's default ABORT handling for constraint violations.
 */
package com.torvanix.app.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.torvanix.app.data.local.entity.InspectionEntity

internal class InspectionUpdateAdapter : EntityDeleteOrUpdateAdapter<InspectionEntity>() {
  protected override fun createQuery(): String =
      "UPDATE `inspections` SET `localId` = ?,`serverId` = ?,`customerId` = ?,`customerName` = ?,`inspectionType` = ?,`gpsLat` = ?,`gpsLng` = ?,`gpsAccuracy` = ?,`techSignatureBase64` = ?,`customerSignatureBase64` = ?,`status` = ?,`startedAt` = ?,`completedAt` = ?,`syncedAt` = ?,`retryCount` = ?,`createdAt` = ? WHERE `localId` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: InspectionEntity) {
    // localId is bound as it is, with no nullif, because here it only identifies the row. A
    // localId of 0 updates nothing unless a row holding key 0 exists.
    statement.bindLong(1, entity.localId)
    val _tmpServerId: Int? = entity.serverId
    if (_tmpServerId == null) {
      statement.bindNull(2)
    } else {
      statement.bindLong(2, _tmpServerId.toLong())
    }
    statement.bindText(3, entity.customerId)
    statement.bindText(4, entity.customerName)
    statement.bindText(5, entity.inspectionType)
    val _tmpGpsLat: Double? = entity.gpsLat
    if (_tmpGpsLat == null) {
      statement.bindNull(6)
    } else {
      statement.bindDouble(6, _tmpGpsLat)
    }
    val _tmpGpsLng: Double? = entity.gpsLng
    if (_tmpGpsLng == null) {
      statement.bindNull(7)
    } else {
      statement.bindDouble(7, _tmpGpsLng)
    }
    val _tmpGpsAccuracy: Float? = entity.gpsAccuracy
    if (_tmpGpsAccuracy == null) {
      statement.bindNull(8)
    } else {
      statement.bindDouble(8, _tmpGpsAccuracy.toDouble())
    }
    val _tmpTechSignatureBase64: String? = entity.techSignatureBase64
    if (_tmpTechSignatureBase64 == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmpTechSignatureBase64)
    }
    val _tmpCustomerSignatureBase64: String? = entity.customerSignatureBase64
    if (_tmpCustomerSignatureBase64 == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmpCustomerSignatureBase64)
    }
    statement.bindText(11, entity.status)
    statement.bindLong(12, entity.startedAt)
    val _tmpCompletedAt: Long? = entity.completedAt
    if (_tmpCompletedAt == null) {
      statement.bindNull(13)
    } else {
      statement.bindLong(13, _tmpCompletedAt)
    }
    val _tmpSyncedAt: Long? = entity.syncedAt
    if (_tmpSyncedAt == null) {
      statement.bindNull(14)
    } else {
      statement.bindLong(14, _tmpSyncedAt)
    }
    statement.bindLong(15, entity.retryCount.toLong())
    statement.bindLong(16, entity.createdAt)
    // Parameter 17 repeats localId for the WHERE clause, so SET localId writes back the same key;
    // localId 5 gives SET localId = 5 ... WHERE localId = 5.
    statement.bindLong(17, entity.localId)
  }
}
