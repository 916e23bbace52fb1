package com.torvanix.app.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.torvanix.app.data.local.entity.AssetCheckEntity
import javax.`annotation`.processing.Generated
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "ArrayObjectCast", "RemoveRedundantQualifierName"])
public class AssetCheckDao_Impl(
  __db: RoomDatabase,
) : AssetCheckDao {
  private val db: RoomDatabase

  private val insertAdapterOfAssetCheckEntity: EntityInsertAdapter<AssetCheckEntity>
  init {
    this.db = __db
    this.insertAdapterOfAssetCheckEntity = object : EntityInsertAdapter<AssetCheckEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `asset_checks` (`id`,`server_id`,`tenant_id`,`asset_local_id`,`date`,`checked_by`,`checklist_json`,`pass`,`notes`,`sync_status`,`local_updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AssetCheckEntity) {
        statement.bindText(1, entity.id)
        val _tmpServer_id: Int? = entity.server_id
        if (_tmpServer_id == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpServer_id.toLong())
        }
        statement.bindLong(3, entity.tenant_id.toLong())
        statement.bindText(4, entity.asset_local_id)
        statement.bindText(5, entity.date)
        val _tmpChecked_by: String? = entity.checked_by
        if (_tmpChecked_by == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpChecked_by)
        }
        statement.bindText(7, entity.checklist_json)
        val _tmp: Int = if (entity.pass) 1 else 0
        statement.bindLong(8, _tmp.toLong())
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpNotes)
        }
        statement.bindText(10, entity.sync_status)
        statement.bindLong(11, entity.local_updated_at)
      }
    }
  }

  public override suspend fun upsert(row: AssetCheckEntity): Unit = performSuspending(db, false, true) { _connection ->
    insertAdapterOfAssetCheckEntity.insert(_connection, row)
  }

  public override fun observeForAsset(assetId: String): Flow<List<AssetCheckEntity>> {
    val _sql: String = "SELECT * FROM asset_checks WHERE asset_local_id = ? ORDER BY date DESC"
    return createFlow(db, false, arrayOf("asset_checks")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, assetId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfAssetLocalId: Int = getColumnIndexOrThrow(_stmt, "asset_local_id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfCheckedBy: Int = getColumnIndexOrThrow(_stmt, "checked_by")
        val _columnIndexOfChecklistJson: Int = getColumnIndexOrThrow(_stmt, "checklist_json")
        val _columnIndexOfPass: Int = getColumnIndexOrThrow(_stmt, "pass")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: MutableList<AssetCheckEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: AssetCheckEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpServer_id: Int?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServer_id = null
          } else {
            _tmpServer_id = _stmt.getLong(_columnIndexOfServerId).toInt()
          }
          val _tmpTenant_id: Int
          _tmpTenant_id = _stmt.getLong(_columnIndexOfTenantId).toInt()
          val _tmpAsset_local_id: String
          _tmpAsset_local_id = _stmt.getText(_columnIndexOfAssetLocalId)
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpChecked_by: String?
          if (_stmt.isNull(_columnIndexOfCheckedBy)) {
            _tmpChecked_by = null
          } else {
            _tmpChecked_by = _stmt.getText(_columnIndexOfCheckedBy)
          }
          val _tmpChecklist_json: String
          _tmpChecklist_json = _stmt.getText(_columnIndexOfChecklistJson)
          val _tmpPass: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfPass).toInt()
          _tmpPass = _tmp != 0
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          _item = AssetCheckEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpAsset_local_id,_tmpDate,_tmpChecked_by,_tmpChecklist_json,_tmpPass,_tmpNotes,_tmpSync_status,_tmpLocal_updated_at)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
