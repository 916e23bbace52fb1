/*
 * Persists time-entry rows in the local `time_entries` table and reads them back, always scoped to
 * one tenant and one employee. upsert writes a whole row through a prepared insert adapter.
 * markRangeStatus rewrites status and local_updated_at for each entry in an inclusive date range.
 * The two observe methods return Flows that rerun their SELECT whenever `time_entries` is
 * invalidated, so writes made through upsert or markRangeStatus reach any open day or range Flow.
 * Each query prepares its own statement, binds arguments by position and closes the statement in a
 * finally block.
 */
package com.torvanix.app.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.torvanix.app.data.local.entity.TimeEntryEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "ArrayInDataClass")
internal class TimeEntryDao_Impl(
  __db: RoomDatabase,
) : TimeEntryDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every upsert; its createQuery and bind must keep the same
   * column order.
   */
  private val __insertAdapterOfTimeEntryEntity: EntityInsertAdapter<TimeEntryEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfTimeEntryEntity = object : EntityInsertAdapter<TimeEntryEntity>() {
      // OR REPLACE deletes any row that clashes with the new one on the primary key or a unique
      // constraint, then inserts the new row. So upsert overwrites every column rather than
      // merging. The fifteen placeholders map one-to-one, in order, to the column list.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `time_entries` (`id`,`server_id`,`tenant_id`,`employee_id`,`date`,`customer_id`,`job_type`,`start_time`,`end_time`,`break_minutes`,`mileage`,`status`,`notes`,`sync_status`,`local_updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds each field to the placeholder whose position matches its column in createQuery;
      // reordering either side silently stores values in the wrong columns. Nullable fields get an
      // explicit SQL NULL, the rest are bound directly, with Int fields widened to Long.
      protected override fun bind(statement: SQLiteStatement, entity: TimeEntryEntity) {
        statement.bindText(1, entity.id)
        val _tmpServer_id: Int? = entity.server_id
        if (_tmpServer_id == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpServer_id.toLong())
        }
        statement.bindLong(3, entity.tenant_id.toLong())
        statement.bindLong(4, entity.employee_id.toLong())
        statement.bindText(5, entity.date)
        val _tmpCustomer_id: String? = entity.customer_id
        if (_tmpCustomer_id == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpCustomer_id)
        }
        val _tmpJob_type: String? = entity.job_type
        if (_tmpJob_type == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpJob_type)
        }
        val _tmpStart_time: Long? = entity.start_time
        if (_tmpStart_time == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpStart_time)
        }
        val _tmpEnd_time: Long? = entity.end_time
        if (_tmpEnd_time == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpEnd_time)
        }
        statement.bindLong(10, entity.break_minutes.toLong())
        statement.bindDouble(11, entity.mileage)
        statement.bindText(12, entity.status)
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpNotes)
        }
        statement.bindText(14, entity.sync_status)
        statement.bindLong(15, entity.local_updated_at)
      }
    }
  }

  /**
   * The `false, true` arguments ask for a writable connection and a transaction; the call suspends
   * until the insert finishes.
   */
  public override suspend fun upsert(row: TimeEntryEntity) {
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfTimeEntryEntity.insert(_connection, row)
    }
  }

  /**
   * Emits the entries for one tenant, employee and exact date string, then a fresh list after each
   * change to `time_entries`; the list is empty when nothing matches.
   */
  public override fun observeForDay(
    tenantId: Int,
    employeeId: Int,
    isoDate: String,
  ): Flow<List<TimeEntryEntity>> {
    // Entries with a null start_time sort as 0, so they come before any timed entry of the day;
    // rows with equal keys have no guaranteed relative order.
    val _sql: String = """
        |
        |        SELECT * FROM time_entries
        |         WHERE tenant_id = ?
        |           AND employee_id = ?
        |           AND date = ?
        |         ORDER BY COALESCE(start_time, 0) ASC
        |    
        """.trimMargin()
    // The table array is what the Flow watches, so writes to other tables never trigger a rerun;
    // each rerun prepares and binds the statement afresh, outside a transaction.
    return createFlow(__db, false, arrayOf("time_entries")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Positions follow the order of the ? marks in _sql: tenant, employee, date.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, tenantId.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, employeeId.toLong())
        _argIndex = 3
        _stmt.bindText(_argIndex, isoDate)
        // Column positions are looked up by name once per run, before the row loop; a column
        // missing from the result throws instead of reading the wrong slot.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfEmployeeId: Int = getColumnIndexOrThrow(_stmt, "employee_id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customer_id")
        val _columnIndexOfJobType: Int = getColumnIndexOrThrow(_stmt, "job_type")
        val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_stmt, "start_time")
        val _columnIndexOfEndTime: Int = getColumnIndexOrThrow(_stmt, "end_time")
        val _columnIndexOfBreakMinutes: Int = getColumnIndexOrThrow(_stmt, "break_minutes")
        val _columnIndexOfMileage: Int = getColumnIndexOrThrow(_stmt, "mileage")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: MutableList<TimeEntryEntity> = mutableListOf()
        // step() advances one row and returns false after the last, so the loop builds one entity
        // per matching row.
        while (_stmt.step()) {
          val _item: TimeEntryEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpServer_id: Int?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServer_id = null
          } else {
            // Stored integers come back as Long and are narrowed with toInt(), which keeps only
            // the low 32 bits; a value outside Int range would come back changed.
            _tmpServer_id = _stmt.getLong(_columnIndexOfServerId).toInt()
          }
          val _tmpTenant_id: Int
          _tmpTenant_id = _stmt.getLong(_columnIndexOfTenantId).toInt()
          val _tmpEmployee_id: Int
          _tmpEmployee_id = _stmt.getLong(_columnIndexOfEmployeeId).toInt()
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpCustomer_id: String?
          if (_stmt.isNull(_columnIndexOfCustomerId)) {
            _tmpCustomer_id = null
          } else {
            _tmpCustomer_id = _stmt.getText(_columnIndexOfCustomerId)
          }
          val _tmpJob_type: String?
          if (_stmt.isNull(_columnIndexOfJobType)) {
            _tmpJob_type = null
          } else {
            _tmpJob_type = _stmt.getText(_columnIndexOfJobType)
          }
          val _tmpStart_time: Long?
          if (_stmt.isNull(_columnIndexOfStartTime)) {
            _tmpStart_time = null
          } else {
            _tmpStart_time = _stmt.getLong(_columnIndexOfStartTime)
          }
          val _tmpEnd_time: Long?
          if (_stmt.isNull(_columnIndexOfEndTime)) {
            _tmpEnd_time = null
          } else {
            _tmpEnd_time = _stmt.getLong(_columnIndexOfEndTime)
          }
          val _tmpBreak_minutes: Int
          _tmpBreak_minutes = _stmt.getLong(_columnIndexOfBreakMinutes).toInt()
          val _tmpMileage: Double
          _tmpMileage = _stmt.getDouble(_columnIndexOfMileage)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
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
          // Arguments are positional and must follow TimeEntryEntity's constructor order.
          _item = TimeEntryEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpEmployee_id,_tmpDate,_tmpCustomer_id,_tmpJob_type,_tmpStart_time,_tmpEnd_time,_tmpBreak_minutes,_tmpMileage,_tmpStatus,_tmpNotes,_tmpSync_status,_tmpLocal_updated_at)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when binding or reading throws, for
        // example from getColumnIndexOrThrow.
        _stmt.close()
      }
    }
  }

  /**
   * Same row mapping as observeForDay, widened to an inclusive range of dates.
   */
  public override fun observeForRange(
    tenantId: Int,
    employeeId: Int,
    startIsoDate: String,
    endIsoDate: String,
  ): Flow<List<TimeEntryEntity>> {
    // BETWEEN compares the date column as text and includes both ends. For ISO dates of one fixed
    // format, text order equals calendar order: a start on day 1 and an end on day 7 of a month
    // returns all seven days. If startIsoDate is later than endIsoDate, nothing matches. Rows are
    // grouped by date, then by start_time with nulls counted as 0.
    val _sql: String = """
        |
        |        SELECT * FROM time_entries
        |         WHERE tenant_id = ?
        |           AND employee_id = ?
        |           AND date BETWEEN ? AND ?
        |         ORDER BY date ASC, COALESCE(start_time, 0) ASC
        |    
        """.trimMargin()
    return createFlow(__db, false, arrayOf("time_entries")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, tenantId.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, employeeId.toLong())
        _argIndex = 3
        _stmt.bindText(_argIndex, startIsoDate)
        _argIndex = 4
        _stmt.bindText(_argIndex, endIsoDate)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfEmployeeId: Int = getColumnIndexOrThrow(_stmt, "employee_id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customer_id")
        val _columnIndexOfJobType: Int = getColumnIndexOrThrow(_stmt, "job_type")
        val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_stmt, "start_time")
        val _columnIndexOfEndTime: Int = getColumnIndexOrThrow(_stmt, "end_time")
        val _columnIndexOfBreakMinutes: Int = getColumnIndexOrThrow(_stmt, "break_minutes")
        val _columnIndexOfMileage: Int = getColumnIndexOrThrow(_stmt, "mileage")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: MutableList<TimeEntryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: TimeEntryEntity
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
          val _tmpEmployee_id: Int
          _tmpEmployee_id = _stmt.getLong(_columnIndexOfEmployeeId).toInt()
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpCustomer_id: String?
          if (_stmt.isNull(_columnIndexOfCustomerId)) {
            _tmpCustomer_id = null
          } else {
            _tmpCustomer_id = _stmt.getText(_columnIndexOfCustomerId)
          }
          val _tmpJob_type: String?
          if (_stmt.isNull(_columnIndexOfJobType)) {
            _tmpJob_type = null
          } else {
            _tmpJob_type = _stmt.getText(_columnIndexOfJobType)
          }
          val _tmpStart_time: Long?
          if (_stmt.isNull(_columnIndexOfStartTime)) {
            _tmpStart_time = null
          } else {
            _tmpStart_time = _stmt.getLong(_columnIndexOfStartTime)
          }
          val _tmpEnd_time: Long?
          if (_stmt.isNull(_columnIndexOfEndTime)) {
            _tmpEnd_time = null
          } else {
            _tmpEnd_time = _stmt.getLong(_columnIndexOfEndTime)
          }
          val _tmpBreak_minutes: Int
          _tmpBreak_minutes = _stmt.getLong(_columnIndexOfBreakMinutes).toInt()
          val _tmpMileage: Double
          _tmpMileage = _stmt.getDouble(_columnIndexOfMileage)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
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
          _item = TimeEntryEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpEmployee_id,_tmpDate,_tmpCustomer_id,_tmpJob_type,_tmpStart_time,_tmpEnd_time,_tmpBreak_minutes,_tmpMileage,_tmpStatus,_tmpNotes,_tmpSync_status,_tmpLocal_updated_at)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets one status and local_updated_at on every entry of the tenant and employee whose date lies
   * in the inclusive range; sync_status and all other columns stay as they are. A range matching
   * no rows changes nothing and raises no error.
   */
  public override suspend fun markRangeStatus(
    tenantId: Int,
    employeeId: Int,
    startIsoDate: String,
    endIsoDate: String,
    status: String,
    updatedAt: Long,
  ): Unit {
    val _sql: String = """
        |
        |        UPDATE time_entries
        |           SET status = ?,
        |               local_updated_at = ?
        |         WHERE tenant_id = ?
        |           AND employee_id = ?
        |           AND date BETWEEN ? AND ?
        |    
        """.trimMargin()
    // Runs on a writable connection inside a transaction, so the whole range is updated together
    // or not at all.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The SET placeholders come first in the SQL, so status and updatedAt take positions 1 and
        // 2, and the WHERE values take 3 to 6.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, status)
        _argIndex = 2
        _stmt.bindLong(_argIndex, updatedAt)
        _argIndex = 3
        _stmt.bindLong(_argIndex, tenantId.toLong())
        _argIndex = 4
        _stmt.bindLong(_argIndex, employeeId.toLong())
        _argIndex = 5
        _stmt.bindText(_argIndex, startIsoDate)
        _argIndex = 6
        _stmt.bindText(_argIndex, endIsoDate)
        // A single step executes the UPDATE. The affected-row count is not read, so callers learn
        // nothing about how many entries changed.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because every column maps to a String, Int, Long or Double that binds directly, so no
     * type converter is needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
