package com.torvanix.app.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.torvanix.app.`data`.local.entity.LeaveRequestEntity
import javax.`annotation`.processing.Generated
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class LeaveRequestDao_Impl(
  __db: RoomDatabase,
) : LeaveRequestDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfLeaveRequestEntity: EntityInsertAdapter<LeaveRequestEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfLeaveRequestEntity = object : EntityInsertAdapter<LeaveRequestEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `leave_requests` (`id`,`server_id`,`tenant_id`,`member_id`,`start_date`,`end_date`,`leave_type`,`status`,`approver_id`,`notes`,`sync_status`,`local_updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: LeaveRequestEntity) {
        statement.bindText(1, entity.id)
        val _tmpServer_id: Int? = entity.server_id
        if (_tmpServer_id == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpServer_id.toLong())
        }
        statement.bindLong(3, entity.tenant_id.toLong())
        statement.bindLong(4, entity.member_id.toLong())
        statement.bindText(5, entity.start_date)
        statement.bindText(6, entity.end_date)
        statement.bindText(7, entity.leave_type)
        statement.bindText(8, entity.status)
        val _tmpApprover_id: Int? = entity.approver_id
        if (_tmpApprover_id == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpApprover_id.toLong())
        }
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpNotes)
        }
        statement.bindText(11, entity.sync_status)
        statement.bindLong(12, entity.local_updated_at)
      }
    }
  }

  public override suspend fun upsert(row: LeaveRequestEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfLeaveRequestEntity.insert(_connection, row)
  }

  public override fun observeAll(tenantId: Int): Flow<List<LeaveRequestEntity>> {
    val _sql: String =
        "SELECT * FROM leave_requests WHERE tenant_id = ? ORDER BY start_date DESC"
    return createFlow(__db, false, arrayOf("leave_requests")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, tenantId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfMemberId: Int = getColumnIndexOrThrow(_stmt, "member_id")
        val _columnIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "start_date")
        val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "end_date")
        val _columnIndexOfLeaveType: Int = getColumnIndexOrThrow(_stmt, "leave_type")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfApproverId: Int = getColumnIndexOrThrow(_stmt, "approver_id")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: MutableList<LeaveRequestEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: LeaveRequestEntity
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
          val _tmpMember_id: Int
          _tmpMember_id = _stmt.getLong(_columnIndexOfMemberId).toInt()
          val _tmpStart_date: String
          _tmpStart_date = _stmt.getText(_columnIndexOfStartDate)
          val _tmpEnd_date: String
          _tmpEnd_date = _stmt.getText(_columnIndexOfEndDate)
          val _tmpLeave_type: String
          _tmpLeave_type = _stmt.getText(_columnIndexOfLeaveType)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpApprover_id: Int?
          if (_stmt.isNull(_columnIndexOfApproverId)) {
            _tmpApprover_id = null
          } else {
            _tmpApprover_id = _stmt.getLong(_columnIndexOfApproverId).toInt()
          }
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
          _item =
              LeaveRequestEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpMember_id,_tmpStart_date,_tmpEnd_date,_tmpLeave_type,_tmpStatus,_tmpApprover_id,_tmpNotes,_tmpSync_status,_tmpLocal_updated_at)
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
