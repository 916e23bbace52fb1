/*
 * Updates one inspection_items row from an InspectionItemEntity, rewriting all 10 columns where
 * the id matches. Room prepares the createQuery SQL and calls bind for each entity. With no
 * conflict clause, SQLite uses its default of ABORT, so this adapter behaves the same as the OR
 * ABORT adapter for this entity.
 */
package com.torvanix.app.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.torvanix.app.data.local.entity.InspectionItemEntity

internal class InspectionItemUpdateAdapter : EntityDeleteOrUpdateAdapter<InspectionItemEntity>() {
  protected override fun createQuery(): String =
      "UPDATE `inspection_items` SET `id` = ?,`localInspectionId` = ?,`equipmentId` = ?,`equipmentLabel` = ?,`checklistItemId` = ?,`checklistItemDesc` = ?,`nfpaCode` = ?,`result` = ?,`notes` = ?,`createdAt` = ? WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: InspectionItemEntity) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindLong(2, entity.localInspectionId.toLong())
    statement.bindLong(3, entity.equipmentId.toLong())
    statement.bindText(4, entity.equipmentLabel)
    statement.bindLong(5, entity.checklistItemId.toLong())
    statement.bindText(6, entity.checklistItemDesc)
    val _tmpNfpaCode: String? = entity.nfpaCode
    if (_tmpNfpaCode == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpNfpaCode)
    }
    statement.bindText(8, entity.result)
    val _tmpNotes: String? = entity.notes
    if (_tmpNotes == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmpNotes)
    }
    statement.bindLong(10, entity.createdAt)
    // Index 11 repeats the id for the WHERE clause. With id 12, both index 1 and index 11 are 12,
    // so the key stays 12; an id that matches no row updates nothing.
    statement.bindLong(11, entity.id.toLong())
  }
}
