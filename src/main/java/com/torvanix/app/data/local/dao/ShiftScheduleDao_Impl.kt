package com.torvanix.app.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.torvanix.app.data.local.entity.ShiftScheduleEntity
import javax.annotation.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ShiftScheduleDao_Impl(
  __db: RoomDatabase,
) : ShiftScheduleDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfShiftScheduleEntity: EntityInsertAdapter<ShiftScheduleEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfShiftScheduleEntity = object : EntityInsertAdapter<ShiftScheduleEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `shift_schedules` (`id`,`server_id`,`tenant_id`,`date`,`shift_pattern`,`personnel_json`,`minimum_staffing`,`sync_status`,`local_updated_at`) VALUES (?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ShiftScheduleEntity) {
        statement.bindText(1, entity.id)
        val _tmpServer_id: Int? = entity.server_id
        if (_tmpServer_id == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpServer_id.toLong())
        }
        statement.bindLong(3, entity.tenant_id.toLong())
        statement.bindText(4, entity.date)
        statement.bindText(5, entity.shift_pattern)
        statement.bindText(6, entity.personnel_json)
        statement.bindLong(7, entity.minimum_staffing.toLong())
        statement.bindText(8, entity.sync_status)
        statement.bindLong(9, entity.local_updated_at)
      }
    }
  }

  public override suspend fun upsert(row: ShiftScheduleEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfShiftScheduleEntity.insert(_connection, row)
  }

  public override fun observeForRange(
    tenantId: Int,
    startDate: String,
    endDate: String,
  ): Flow<List<ShiftScheduleEntity>> {
    val _sql: String =
        "SELECT * FROM shift_schedules WHERE tenant_id = ? AND date BETWEEN ? AND ? ORDER BY date ASC"
    return createFlow(__db, false, arrayOf("shift_schedules")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, tenantId.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, startDate)
        _argIndex = 3
        _stmt.bindText(_argIndex, endDate)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfShiftPattern: Int = getColumnIndexOrThrow(_stmt, "shift_pattern")
        val _columnIndexOfPersonnelJson: Int = getColumnIndexOrThrow(_stmt, "personnel_json")
        val _columnIndexOfMinimumStaffing: Int = getColumnIndexOrThrow(_stmt, "minimum_staffing")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: MutableList<ShiftScheduleEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ShiftScheduleEntity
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
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpShift_pattern: String
          _tmpShift_pattern = _stmt.getText(_columnIndexOfShiftPattern)
          val _tmpPersonnel_json: String
          _tmpPersonnel_json = _stmt.getText(_columnIndexOfPersonnelJson)
          val _tmpMinimum_staffing: Int
          _tmpMinimum_staffing = _stmt.getLong(_columnIndexOfMinimumStaffing).toInt()
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          _item =
              ShiftScheduleEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpDate,_tmpShift_pattern,_tmpPersonnel_json,_tmpMinimum_staffing,_tmpSync_status,_tmpLocal_updated_at)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun findForDate(tenantId: Int, date: String): ShiftScheduleEntity? {
    val _sql: String =
        "SELECT * FROM shift_schedules WHERE tenant_id = ? AND date = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, tenantId.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, date)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfShiftPattern: Int = getColumnIndexOrThrow(_stmt, "shift_pattern")
        val _columnIndexOfPersonnelJson: Int = getColumnIndexOrThrow(_stmt, "personnel_json")
        val _columnIndexOfMinimumStaffing: Int = getColumnIndexOrThrow(_stmt, "minimum_staffing")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: ShiftScheduleEntity?
        if (_stmt.step()) {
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
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpShift_pattern: String
          _tmpShift_pattern = _stmt.getText(_columnIndexOfShiftPattern)
          val _tmpPersonnel_json: String
          _tmpPersonnel_json = _stmt.getText(_columnIndexOfPersonnelJson)
          val _tmpMinimum_staffing: Int
          _tmpMinimum_staffing = _stmt.getLong(_columnIndexOfMinimumStaffing).toInt()
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          _result =
              ShiftScheduleEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpDate,_tmpShift_pattern,_tmpPersonnel_json,_tmpMinimum_staffing,_tmpSync_status,_tmpLocal_updated_at)
        } else {
          _result = null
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
