/*
 * Inserts an InspectionItemEntity into inspection_items with a plain INSERT of 10 columns. Room
 * prepares the createQuery SQL and calls bind for each entity, filling the placeholders in column
 * order.
 */
package com.torvanix.app.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.torvanix.app.data.local.entity.InspectionItemEntity

internal class InspectionItemInsertAdapter : EntityInsertAdapter<InspectionItemEntity>() {
  /**
   * An id of 0 becomes NULL through nullif, so SQLite assigns a new rowid. A non-zero id that
   * already exists makes the insert abort with a constraint error.
   */
  protected override fun createQuery(): String =
      "INSERT INTO `inspection_items` (`id`,`localInspectionId`,`equipmentId`,`equipmentLabel`,`checklistItemId`,`checklistItemDesc`,`nfpaCode`,`result`,`notes`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: InspectionItemEntity) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindLong(2, entity.localInspectionId.toLong())
    statement.bindLong(3, entity.equipmentId.toLong())
    statement.bindText(4, entity.equipmentLabel)
    statement.bindLong(5, entity.checklistItemId.toLong())
    statement.bindText(6, entity.checklistItemDesc)
    // Only nfpaCode and notes may be NULL here; every other field is bound directly.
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
  }
}
