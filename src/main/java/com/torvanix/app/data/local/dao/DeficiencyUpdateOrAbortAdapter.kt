/*
 * Maps a DeficiencyEntity onto a single-row UPDATE of the deficiencies table keyed by id. Room
 * takes the SQL from createQuery, prepares it and calls bind for each entity. The 22 placeholders
 * must therefore be filled in the same order the columns appear in the SQL text: the first 21
 * carry the SET values and the last carries the WHERE key.
 */
package com.torvanix.app.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.torvanix.app.data.local.entity.DeficiencyEntity

internal class DeficiencyUpdateOrAbortAdapter : EntityDeleteOrUpdateAdapter<DeficiencyEntity>() {
  /**
   * OR ABORT means a constraint violation stops this statement and undoes only its own changes,
   * while earlier statements in the same transaction stay in place. A WHERE that matches no row is
   * not an error and changes nothing.
   */
  protected override fun createQuery(): String =
      "UPDATE OR ABORT `deficiencies` SET `id` = ?,`serverId` = ?,`linkedDeficiencyId` = ?,`localInspectionId` = ?,`deviceLocalId` = ?,`equipmentId` = ?,`equipmentLabel` = ?,`deficiencyType` = ?,`description` = ?,`nfpaCitation` = ?,`severity` = ?,`correctiveAction` = ?,`dueDate` = ?,`status` = ?,`resolved` = ?,`resolutionNotes` = ?,`resolutionPhotoUrl` = ?,`photoCount` = ?,`syncedAt` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?"

  /**
   * Nullable fields go through the explicit bindNull branch because the typed bind calls accept
   * only non-null values. Int fields are widened with toLong because SQLite stores integers as
   * 64-bit values.
   */
  protected override fun bind(statement: SQLiteStatement, entity: DeficiencyEntity) {
    statement.bindLong(1, entity.id.toLong())
    val _tmpServerId: Int? = entity.serverId
    if (_tmpServerId == null) {
      statement.bindNull(2)
    } else {
      statement.bindLong(2, _tmpServerId.toLong())
    }
    val _tmpLinkedDeficiencyId: Int? = entity.linkedDeficiencyId
    if (_tmpLinkedDeficiencyId == null) {
      statement.bindNull(3)
    } else {
      statement.bindLong(3, _tmpLinkedDeficiencyId.toLong())
    }
    statement.bindLong(4, entity.localInspectionId.toLong())
    val _tmpDeviceLocalId: Long? = entity.deviceLocalId
    if (_tmpDeviceLocalId == null) {
      statement.bindNull(5)
    } else {
      statement.bindLong(5, _tmpDeviceLocalId)
    }
    statement.bindLong(6, entity.equipmentId.toLong())
    statement.bindText(7, entity.equipmentLabel)
    statement.bindText(8, entity.deficiencyType)
    statement.bindText(9, entity.description)
    val _tmpNfpaCitation: String? = entity.nfpaCitation
    if (_tmpNfpaCitation == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmpNfpaCitation)
    }
    statement.bindText(11, entity.severity)
    val _tmpCorrectiveAction: String? = entity.correctiveAction
    if (_tmpCorrectiveAction == null) {
      statement.bindNull(12)
    } else {
      statement.bindText(12, _tmpCorrectiveAction)
    }
    val _tmpDueDate: String? = entity.dueDate
    if (_tmpDueDate == null) {
      statement.bindNull(13)
    } else {
      statement.bindText(13, _tmpDueDate)
    }
    statement.bindText(14, entity.status)
    // SQLite has no boolean type, so resolved is stored as 1 or 0 and must be read back the same
    // way.
    val _tmp: Int = if (entity.resolved) 1 else 0
    statement.bindLong(15, _tmp.toLong())
    val _tmpResolutionNotes: String? = entity.resolutionNotes
    if (_tmpResolutionNotes == null) {
      statement.bindNull(16)
    } else {
      statement.bindText(16, _tmpResolutionNotes)
    }
    val _tmpResolutionPhotoUrl: String? = entity.resolutionPhotoUrl
    if (_tmpResolutionPhotoUrl == null) {
      statement.bindNull(17)
    } else {
      statement.bindText(17, _tmpResolutionPhotoUrl)
    }
    statement.bindLong(18, entity.photoCount.toLong())
    val _tmpSyncedAt: Long? = entity.syncedAt
    if (_tmpSyncedAt == null) {
      statement.bindNull(19)
    } else {
      statement.bindLong(19, _tmpSyncedAt)
    }
    statement.bindLong(20, entity.createdAt)
    statement.bindLong(21, entity.updatedAt)
    // The id is bound a second time for the WHERE clause, and index 1 writes that same id, so the
    // key never changes; for example, id 7 gives SET id = 7 ... WHERE id = 7.
    statement.bindLong(22, entity.id.toLong())
  }
}
