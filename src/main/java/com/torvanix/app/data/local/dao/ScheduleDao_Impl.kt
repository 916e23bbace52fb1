/*
 * Implements ScheduleDao on a Room database by turning rows of the schedules table into
 * ScheduleEntity objects and back. Writes go through one insert adapter, whose statement replaces
 * any conflicting row, so upsertAll both adds and overwrites rows. clearRange deletes rows by
 * tenant, technician and an inclusive date range. The two observe methods return Flows that re-run
 * their query whenever the schedules table changes, while findById reads once. Every read binds
 * its arguments by position, finds column indexes by name, checks each nullable column with
 * isNull, and closes its statement in a finally block.
 */
package com.torvanix.app.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.torvanix.app.data.local.entity.ScheduleEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class ScheduleDao_Impl(
  __db: RoomDatabase,
) : ScheduleDao {
  /**
   * Database that every query runs against; it is assigned once in init and never reassigned.
   */
  private val __db: RoomDatabase

  /**
   * The single insert adapter used by upsertAll; it is built once in init and reused for every
   * batch.
   */
  private val __insertAdapterOfScheduleEntity: EntityInsertAdapter<ScheduleEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfScheduleEntity = object : EntityInsertAdapter<ScheduleEntity>() {
      // With INSERT OR REPLACE, a row that clashes with an existing row on a primary or unique key
      // makes SQLite delete the old row and insert the new one. A repeated id therefore overwrites
      // all fourteen columns instead of failing. The column order here must match the bind indexes
      // used in bind below.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `schedules` (`id`,`server_id`,`tenant_id`,`technician_id`,`customer_id`,`building_id`,`job_type`,`scheduled_date`,`time_window_start`,`time_window_end`,`status`,`notes`,`sync_status`,`local_updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Fills placeholders 1 to 14 in the same order as the column list. Nullable fields bind SQL
      // NULL when they are absent, and Int fields are widened with toLong because bindLong takes a
      // Long.
      protected override fun bind(statement: SQLiteStatement, entity: ScheduleEntity) {
        statement.bindText(1, entity.id)
        // A null server_id binds NULL at index 2, so the stored row has no server value rather
        // than a zero.
        val _tmpServer_id: Int? = entity.server_id
        if (_tmpServer_id == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpServer_id.toLong())
        }
        statement.bindLong(3, entity.tenant_id.toLong())
        statement.bindLong(4, entity.technician_id.toLong())
        val _tmpCustomer_id: String? = entity.customer_id
        if (_tmpCustomer_id == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpCustomer_id)
        }
        val _tmpBuilding_id: Int? = entity.building_id
        if (_tmpBuilding_id == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpBuilding_id.toLong())
        }
        // job_type, scheduled_date, status and sync_status are non-null in the entity and are
        // bound directly, with no null branch.
        statement.bindText(7, entity.job_type)
        statement.bindText(8, entity.scheduled_date)
        val _tmpTime_window_start: String? = entity.time_window_start
        if (_tmpTime_window_start == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpTime_window_start)
        }
        val _tmpTime_window_end: String? = entity.time_window_end
        if (_tmpTime_window_end == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpTime_window_end)
        }
        statement.bindText(11, entity.status)
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpNotes)
        }
        statement.bindText(13, entity.sync_status)
        // local_updated_at is already a Long, so it is bound without conversion.
        statement.bindLong(14, entity.local_updated_at)
      }
    }
  }

  /**
   * Runs as a write (read-only false) inside one transaction (true). Every row in the list is
   * inserted in the same transaction, so an exception partway through rolls back the whole batch.
   * An empty list writes nothing.
   */
  public override suspend fun upsertAll(rows: List<ScheduleEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfScheduleEntity.insert(_connection, rows)
  }

  public override fun observeForDay(
    tenantId: Int,
    technicianId: Int,
    isoDate: String,
  ): Flow<List<ScheduleEntity>> {
    // trimMargin removes everything up to each leading '|'. The blank first line and the
    // whitespace-only last line are left in the string, and SQLite ignores them. COALESCE turns a
    // null time_window_start into '', which sorts before any non-empty text. For example, starts
    // of null, "08:00" and "13:30" come out in that order. Sorting is by text, so it follows clock
    // order only if the stored strings share one fixed-width format.
    val _sql: String = """
        |
        |        SELECT * FROM schedules
        |         WHERE tenant_id = ?
        |           AND technician_id = ?
        |           AND scheduled_date = ?
        |         ORDER BY COALESCE(time_window_start, '') ASC
        |    
        """.trimMargin()
    // createFlow watches the "schedules" table and runs the block again after each change reported
    // for it, emitting a new list each time. When no rows match, it emits an empty list rather
    // than nothing.
    return createFlow(__db, false, arrayOf("schedules")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Argument indexes follow the order of the ? marks in _sql: 1 is the tenant, 2 the
        // technician and 3 the date. Reordering the WHERE clause means these bindings must be
        // reordered too.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, tenantId.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, technicianId.toLong())
        _argIndex = 3
        _stmt.bindText(_argIndex, isoDate)
        // Column indexes are looked up by name once per query run, before stepping, so SELECT *
        // column order does not matter. getColumnIndexOrThrow throws if a named column is missing
        // from the result.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfTechnicianId: Int = getColumnIndexOrThrow(_stmt, "technician_id")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customer_id")
        val _columnIndexOfBuildingId: Int = getColumnIndexOrThrow(_stmt, "building_id")
        val _columnIndexOfJobType: Int = getColumnIndexOrThrow(_stmt, "job_type")
        val _columnIndexOfScheduledDate: Int = getColumnIndexOrThrow(_stmt, "scheduled_date")
        val _columnIndexOfTimeWindowStart: Int = getColumnIndexOrThrow(_stmt, "time_window_start")
        val _columnIndexOfTimeWindowEnd: Int = getColumnIndexOrThrow(_stmt, "time_window_end")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: MutableList<ScheduleEntity> = mutableListOf()
        // Each step moves to the next matching row and returns false once the rows run out, which
        // ends the loop.
        while (_stmt.step()) {
          val _item: ScheduleEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpServer_id: Int?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServer_id = null
          } else {
            // SQLite returns integers as Long, and toInt keeps only the low 32 bits. A stored
            // value outside the Int range would therefore come back as a different number.
            _tmpServer_id = _stmt.getLong(_columnIndexOfServerId).toInt()
          }
          val _tmpTenant_id: Int
          _tmpTenant_id = _stmt.getLong(_columnIndexOfTenantId).toInt()
          val _tmpTechnician_id: Int
          _tmpTechnician_id = _stmt.getLong(_columnIndexOfTechnicianId).toInt()
          val _tmpCustomer_id: String?
          if (_stmt.isNull(_columnIndexOfCustomerId)) {
            _tmpCustomer_id = null
          } else {
            _tmpCustomer_id = _stmt.getText(_columnIndexOfCustomerId)
          }
          val _tmpBuilding_id: Int?
          if (_stmt.isNull(_columnIndexOfBuildingId)) {
            _tmpBuilding_id = null
          } else {
            _tmpBuilding_id = _stmt.getLong(_columnIndexOfBuildingId).toInt()
          }
          val _tmpJob_type: String
          _tmpJob_type = _stmt.getText(_columnIndexOfJobType)
          val _tmpScheduled_date: String
          _tmpScheduled_date = _stmt.getText(_columnIndexOfScheduledDate)
          val _tmpTime_window_start: String?
          if (_stmt.isNull(_columnIndexOfTimeWindowStart)) {
            _tmpTime_window_start = null
          } else {
            _tmpTime_window_start = _stmt.getText(_columnIndexOfTimeWindowStart)
          }
          val _tmpTime_window_end: String?
          if (_stmt.isNull(_columnIndexOfTimeWindowEnd)) {
            _tmpTime_window_end = null
          } else {
            _tmpTime_window_end = _stmt.getText(_columnIndexOfTimeWindowEnd)
          }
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
          // Arguments are passed by position, so their order must match ScheduleEntity's
          // constructor parameters exactly.
          _item = ScheduleEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpTechnician_id,_tmpCustomer_id,_tmpBuilding_id,_tmpJob_type,_tmpScheduled_date,_tmpTime_window_start,_tmpTime_window_end,_tmpStatus,_tmpNotes,_tmpSync_status,_tmpLocal_updated_at)
          _result.add(_item)
        }
        _result
      } finally {
        // The finally block closes the statement even when a column read or the constructor
        // throws.
        _stmt.close()
      }
    }
  }

  public override fun observeForRange(
    tenantId: Int,
    technicianId: Int,
    startIsoDate: String,
    endIsoDate: String,
  ): Flow<List<ScheduleEntity>> {
    // BETWEEN includes both ends and compares text. Zero-padded ISO dates therefore compare in
    // calendar order, and a start later than the end matches no rows. Results are ordered by date,
    // then by start time within each date, with a null start sorting first through COALESCE as in
    // observeForDay.
    val _sql: String = """
        |
        |        SELECT * FROM schedules
        |         WHERE tenant_id = ?
        |           AND technician_id = ?
        |           AND scheduled_date BETWEEN ? AND ?
        |         ORDER BY scheduled_date ASC, COALESCE(time_window_start, '') ASC
        |    
        """.trimMargin()
    // Behaves like observeForDay's flow: any change to schedules, even outside the date range,
    // re-runs this query and emits a new list.
    return createFlow(__db, false, arrayOf("schedules")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes 3 and 4 must stay in start-then-end order, because swapping them makes the
        // BETWEEN test match nothing.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, tenantId.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, technicianId.toLong())
        _argIndex = 3
        _stmt.bindText(_argIndex, startIsoDate)
        _argIndex = 4
        _stmt.bindText(_argIndex, endIsoDate)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfTechnicianId: Int = getColumnIndexOrThrow(_stmt, "technician_id")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customer_id")
        val _columnIndexOfBuildingId: Int = getColumnIndexOrThrow(_stmt, "building_id")
        val _columnIndexOfJobType: Int = getColumnIndexOrThrow(_stmt, "job_type")
        val _columnIndexOfScheduledDate: Int = getColumnIndexOrThrow(_stmt, "scheduled_date")
        val _columnIndexOfTimeWindowStart: Int = getColumnIndexOrThrow(_stmt, "time_window_start")
        val _columnIndexOfTimeWindowEnd: Int = getColumnIndexOrThrow(_stmt, "time_window_end")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: MutableList<ScheduleEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ScheduleEntity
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
          val _tmpTechnician_id: Int
          _tmpTechnician_id = _stmt.getLong(_columnIndexOfTechnicianId).toInt()
          val _tmpCustomer_id: String?
          if (_stmt.isNull(_columnIndexOfCustomerId)) {
            _tmpCustomer_id = null
          } else {
            _tmpCustomer_id = _stmt.getText(_columnIndexOfCustomerId)
          }
          val _tmpBuilding_id: Int?
          if (_stmt.isNull(_columnIndexOfBuildingId)) {
            _tmpBuilding_id = null
          } else {
            _tmpBuilding_id = _stmt.getLong(_columnIndexOfBuildingId).toInt()
          }
          val _tmpJob_type: String
          _tmpJob_type = _stmt.getText(_columnIndexOfJobType)
          val _tmpScheduled_date: String
          _tmpScheduled_date = _stmt.getText(_columnIndexOfScheduledDate)
          val _tmpTime_window_start: String?
          if (_stmt.isNull(_columnIndexOfTimeWindowStart)) {
            _tmpTime_window_start = null
          } else {
            _tmpTime_window_start = _stmt.getText(_columnIndexOfTimeWindowStart)
          }
          val _tmpTime_window_end: String?
          if (_stmt.isNull(_columnIndexOfTimeWindowEnd)) {
            _tmpTime_window_end = null
          } else {
            _tmpTime_window_end = _stmt.getText(_columnIndexOfTimeWindowEnd)
          }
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
          _item = ScheduleEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpTechnician_id,_tmpCustomer_id,_tmpBuilding_id,_tmpJob_type,_tmpScheduled_date,_tmpTime_window_start,_tmpTime_window_end,_tmpStatus,_tmpNotes,_tmpSync_status,_tmpLocal_updated_at)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the single row whose id equals the argument, or null when no row has that id.
   */
  public override suspend fun findById(id: String): ScheduleEntity? {
    val _sql: String = "SELECT * FROM schedules WHERE id = ? LIMIT 1"
    // Runs as a read-only operation (true) without a transaction (false), because a single SELECT
    // needs no grouping.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfTechnicianId: Int = getColumnIndexOrThrow(_stmt, "technician_id")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customer_id")
        val _columnIndexOfBuildingId: Int = getColumnIndexOrThrow(_stmt, "building_id")
        val _columnIndexOfJobType: Int = getColumnIndexOrThrow(_stmt, "job_type")
        val _columnIndexOfScheduledDate: Int = getColumnIndexOrThrow(_stmt, "scheduled_date")
        val _columnIndexOfTimeWindowStart: Int = getColumnIndexOrThrow(_stmt, "time_window_start")
        val _columnIndexOfTimeWindowEnd: Int = getColumnIndexOrThrow(_stmt, "time_window_end")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: ScheduleEntity?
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
          val _tmpTechnician_id: Int
          _tmpTechnician_id = _stmt.getLong(_columnIndexOfTechnicianId).toInt()
          val _tmpCustomer_id: String?
          if (_stmt.isNull(_columnIndexOfCustomerId)) {
            _tmpCustomer_id = null
          } else {
            _tmpCustomer_id = _stmt.getText(_columnIndexOfCustomerId)
          }
          val _tmpBuilding_id: Int?
          if (_stmt.isNull(_columnIndexOfBuildingId)) {
            _tmpBuilding_id = null
          } else {
            _tmpBuilding_id = _stmt.getLong(_columnIndexOfBuildingId).toInt()
          }
          val _tmpJob_type: String
          _tmpJob_type = _stmt.getText(_columnIndexOfJobType)
          val _tmpScheduled_date: String
          _tmpScheduled_date = _stmt.getText(_columnIndexOfScheduledDate)
          val _tmpTime_window_start: String?
          if (_stmt.isNull(_columnIndexOfTimeWindowStart)) {
            _tmpTime_window_start = null
          } else {
            _tmpTime_window_start = _stmt.getText(_columnIndexOfTimeWindowStart)
          }
          val _tmpTime_window_end: String?
          if (_stmt.isNull(_columnIndexOfTimeWindowEnd)) {
            _tmpTime_window_end = null
          } else {
            _tmpTime_window_end = _stmt.getText(_columnIndexOfTimeWindowEnd)
          }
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
          _result = ScheduleEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpTechnician_id,_tmpCustomer_id,_tmpBuilding_id,_tmpJob_type,_tmpScheduled_date,_tmpTime_window_start,_tmpTime_window_end,_tmpStatus,_tmpNotes,_tmpSync_status,_tmpLocal_updated_at)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every row for this tenant and technician whose scheduled_date lies within the
   * inclusive range. It uses the same text comparison as observeForRange, so the two methods cover
   * exactly the same rows.
   */
  public override suspend fun clearRange(
    tenantId: Int,
    technicianId: Int,
    startIsoDate: String,
    endIsoDate: String,
  ) {
    val _sql: String = """
        |
        |        DELETE FROM schedules
        |         WHERE tenant_id = ?
        |           AND technician_id = ?
        |           AND scheduled_date BETWEEN ? AND ?
        |    
        """.trimMargin()
    // Runs as a write inside a transaction, and the change makes any open observeForDay or
    // observeForRange flows re-run.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindLong(_argIndex, tenantId.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, technicianId.toLong())
        _argIndex = 3
        _stmt.bindText(_argIndex, startIsoDate)
        _argIndex = 4
        _stmt.bindText(_argIndex, endIsoDate)
        // A single step executes the DELETE. The affected row count is not read, so a range with
        // no matching rows completes silently.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * The list is empty because every ScheduleEntity field is bound and read directly as text or
     * an integer.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
