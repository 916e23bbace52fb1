package com.torvanix.app.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.torvanix.app.data.local.entity.CrmActivityEntity
import javax.annotation.processing.Generated
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class CrmActivityDao_Impl(
  __db: RoomDatabase,
) : CrmActivityDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfCrmActivityEntity: EntityInsertAdapter<CrmActivityEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfCrmActivityEntity = object : EntityInsertAdapter<CrmActivityEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `crm_activities` (`id`,`server_id`,`tenant_id`,`opportunity_local_id`,`activity_type`,`note`,`follow_up_date`,`created_by`,`created_at`,`sync_status`,`local_updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CrmActivityEntity) {
        statement.bindText(1, entity.id)
        val _tmpServer_id: Int? = entity.server_id
        if (_tmpServer_id == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpServer_id.toLong())
        }
        statement.bindLong(3, entity.tenant_id.toLong())
        statement.bindText(4, entity.opportunity_local_id)
        statement.bindText(5, entity.activity_type)
        val _tmpNote: String? = entity.note
        if (_tmpNote == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpNote)
        }
        val _tmpFollow_up_date: String? = entity.follow_up_date
        if (_tmpFollow_up_date == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpFollow_up_date)
        }
        val _tmpCreated_by: Int? = entity.created_by
        if (_tmpCreated_by == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpCreated_by.toLong())
        }
        statement.bindLong(9, entity.created_at)
        statement.bindText(10, entity.sync_status)
        statement.bindLong(11, entity.local_updated_at)
      }
    }
  }

  public override suspend fun upsert(row: CrmActivityEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfCrmActivityEntity.insert(_connection, row)
  }

  public override fun observeForOpportunity(opportunityId: String): Flow<List<CrmActivityEntity>> {
    val _sql: String =
        "SELECT * FROM crm_activities WHERE opportunity_local_id = ? ORDER BY created_at DESC"
    return createFlow(__db, false, arrayOf("crm_activities")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, opportunityId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfOpportunityLocalId: Int = getColumnIndexOrThrow(_stmt,
            "opportunity_local_id")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        val _columnIndexOfFollowUpDate: Int = getColumnIndexOrThrow(_stmt, "follow_up_date")
        val _columnIndexOfCreatedBy: Int = getColumnIndexOrThrow(_stmt, "created_by")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: MutableList<CrmActivityEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: CrmActivityEntity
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
          val _tmpOpportunity_local_id: String
          _tmpOpportunity_local_id = _stmt.getText(_columnIndexOfOpportunityLocalId)
          val _tmpActivity_type: String
          _tmpActivity_type = _stmt.getText(_columnIndexOfActivityType)
          val _tmpNote: String?
          if (_stmt.isNull(_columnIndexOfNote)) {
            _tmpNote = null
          } else {
            _tmpNote = _stmt.getText(_columnIndexOfNote)
          }
          val _tmpFollow_up_date: String?
          if (_stmt.isNull(_columnIndexOfFollowUpDate)) {
            _tmpFollow_up_date = null
          } else {
            _tmpFollow_up_date = _stmt.getText(_columnIndexOfFollowUpDate)
          }
          val _tmpCreated_by: Int?
          if (_stmt.isNull(_columnIndexOfCreatedBy)) {
            _tmpCreated_by = null
          } else {
            _tmpCreated_by = _stmt.getLong(_columnIndexOfCreatedBy).toInt()
          }
          val _tmpCreated_at: Long
          _tmpCreated_at = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          _item = CrmActivityEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpOpportunity_local_id,_tmpActivity_type,_tmpNote,_tmpFollow_up_date,_tmpCreated_by,_tmpCreated_at,_tmpSync_status,_tmpLocal_updated_at)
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
