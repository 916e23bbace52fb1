package com.torvanix.app.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.torvanix.app.data.local.entity.ComplaintEntity
import javax.annotation.processing.Generated
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class ComplaintDao_Impl(
  __db: RoomDatabase,
) : ComplaintDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfComplaintEntity: EntityInsertAdapter<ComplaintEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfComplaintEntity = object : EntityInsertAdapter<ComplaintEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `complaints` (`id`,`server_id`,`tenant_id`,`complainant_name`,`complainant_phone`,`address`,`nature`,`urgency`,`status`,`assigned_inspector_id`,`investigation_notes`,`sync_status`,`local_updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ComplaintEntity) {
        statement.bindText(1, entity.id)
        val _tmpServer_id: Int? = entity.server_id
        if (_tmpServer_id == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpServer_id.toLong())
        }
        statement.bindLong(3, entity.tenant_id.toLong())
        val _tmpComplainant_name: String? = entity.complainant_name
        if (_tmpComplainant_name == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpComplainant_name)
        }
        val _tmpComplainant_phone: String? = entity.complainant_phone
        if (_tmpComplainant_phone == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpComplainant_phone)
        }
        statement.bindText(6, entity.address)
        statement.bindText(7, entity.nature)
        statement.bindText(8, entity.urgency)
        statement.bindText(9, entity.status)
        val _tmpAssigned_inspector_id: Int? = entity.assigned_inspector_id
        if (_tmpAssigned_inspector_id == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpAssigned_inspector_id.toLong())
        }
        val _tmpInvestigation_notes: String? = entity.investigation_notes
        if (_tmpInvestigation_notes == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpInvestigation_notes)
        }
        statement.bindText(12, entity.sync_status)
        statement.bindLong(13, entity.local_updated_at)
      }
    }
  }

  public override suspend fun upsert(row: ComplaintEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfComplaintEntity.insert(_connection, row)
  }

  public override fun observeAll(tenantId: Int): Flow<List<ComplaintEntity>> {
    val _sql: String = "SELECT * FROM complaints WHERE tenant_id = ? ORDER BY local_updated_at DESC"
    return createFlow(__db, false, arrayOf("complaints")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, tenantId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfComplainantName: Int = getColumnIndexOrThrow(_stmt, "complainant_name")
        val _columnIndexOfComplainantPhone: Int = getColumnIndexOrThrow(_stmt, "complainant_phone")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfNature: Int = getColumnIndexOrThrow(_stmt, "nature")
        val _columnIndexOfUrgency: Int = getColumnIndexOrThrow(_stmt, "urgency")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfAssignedInspectorId: Int = getColumnIndexOrThrow(_stmt,
            "assigned_inspector_id")
        val _columnIndexOfInvestigationNotes: Int = getColumnIndexOrThrow(_stmt,
            "investigation_notes")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: MutableList<ComplaintEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ComplaintEntity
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
          val _tmpComplainant_name: String?
          if (_stmt.isNull(_columnIndexOfComplainantName)) {
            _tmpComplainant_name = null
          } else {
            _tmpComplainant_name = _stmt.getText(_columnIndexOfComplainantName)
          }
          val _tmpComplainant_phone: String?
          if (_stmt.isNull(_columnIndexOfComplainantPhone)) {
            _tmpComplainant_phone = null
          } else {
            _tmpComplainant_phone = _stmt.getText(_columnIndexOfComplainantPhone)
          }
          val _tmpAddress: String
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          val _tmpNature: String
          _tmpNature = _stmt.getText(_columnIndexOfNature)
          val _tmpUrgency: String
          _tmpUrgency = _stmt.getText(_columnIndexOfUrgency)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpAssigned_inspector_id: Int?
          if (_stmt.isNull(_columnIndexOfAssignedInspectorId)) {
            _tmpAssigned_inspector_id = null
          } else {
            _tmpAssigned_inspector_id = _stmt.getLong(_columnIndexOfAssignedInspectorId).toInt()
          }
          val _tmpInvestigation_notes: String?
          if (_stmt.isNull(_columnIndexOfInvestigationNotes)) {
            _tmpInvestigation_notes = null
          } else {
            _tmpInvestigation_notes = _stmt.getText(_columnIndexOfInvestigationNotes)
          }
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          _item = ComplaintEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpComplainant_name,_tmpComplainant_phone,_tmpAddress,_tmpNature,_tmpUrgency,_tmpStatus,_tmpAssigned_inspector_id,_tmpInvestigation_notes,_tmpSync_status,_tmpLocal_updated_at)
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
