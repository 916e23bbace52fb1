/*
 * Stores and reads enforcement case rows in the enforcement_cases table of one Room database.
 * Writes go through an insert adapter that binds the 13 entity fields, by position, into an INSERT
 * OR REPLACE statement. Reads prepare a statement on a connection the database hands out, bind the
 * tenant or id, rebuild EnforcementCaseEntity objects from the row, and close the statement in
 * finally. observeAll and observeOpenCount return Flows registered on enforcement_cases, so an
 * upsert through this class makes both re-run their query. findById is a one-shot read.
 */
package com.torvanix.app.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.torvanix.app.data.local.entity.EnforcementCaseEntity

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class EnforcementCaseDao_Impl(
  __db: RoomDatabase,
) : EnforcementCaseDao {
  /**
   * The database is shared by every method here; each query or write runs on a connection obtained
   * from it inside performSuspending or createFlow.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every upsert call, so the SQL text and binding logic are not
   * recreated per write.
   */
  private val __insertAdapterOfEnforcementCaseEntity:
      EntityInsertAdapter<EnforcementCaseEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfEnforcementCaseEntity = object :
        EntityInsertAdapter<EnforcementCaseEntity>() {
      // INSERT OR REPLACE deletes any existing row that clashes on a unique constraint, such as
      // the primary key, and inserts the new one, so upserting a row with an existing id
      // overwrites it instead of failing. The column list order must match the bind indices 1 to
      // 13 below; adding or reordering a column means changing both.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `enforcement_cases` (`id`,`server_id`,`tenant_id`,`case_number`,`building_id`,`violation_type`,`current_stage`,`opened_date`,`last_action_date`,`due_date`,`status`,`sync_status`,`local_updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Nullable fields get an explicit bindNull so the column stores SQL NULL. Int fields are
      // widened with toLong because integer parameters are bound as Long.
      protected override fun bind(statement: SQLiteStatement, entity: EnforcementCaseEntity) {
        statement.bindText(1, entity.id)
        val _tmpServer_id: Int? = entity.server_id
        if (_tmpServer_id == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpServer_id.toLong())
        }
        statement.bindLong(3, entity.tenant_id.toLong())
        statement.bindText(4, entity.case_number)
        val _tmpBuilding_id: Int? = entity.building_id
        if (_tmpBuilding_id == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpBuilding_id.toLong())
        }
        statement.bindText(6, entity.violation_type)
        statement.bindText(7, entity.current_stage)
        statement.bindText(8, entity.opened_date)
        val _tmpLast_action_date: String? = entity.last_action_date
        if (_tmpLast_action_date == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpLast_action_date)
        }
        val _tmpDue_date: String? = entity.due_date
        if (_tmpDue_date == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpDue_date)
        }
        statement.bindText(11, entity.status)
        statement.bindText(12, entity.sync_status)
        // local_updated_at is bound as the raw Long with no conversion, and it is read back the
        // same way.
        statement.bindLong(13, entity.local_updated_at)
      }
    }
  }

  /**
   * The flags passed are isReadOnly = false and inTransaction = true, so the single insert runs as
   * a write inside its own transaction.
   */
  public override suspend fun upsert(row: EnforcementCaseEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfEnforcementCaseEntity.insert(_connection, row)
  }

  /**
   * The ordering compares opened_date as text, so rows sort by string order. For example, "10"
   * sorts before "9", and only fixed-width, zero-padded values sort like numbers.
   */
  public override fun observeAll(tenantId: Int): Flow<List<EnforcementCaseEntity>> {
    val _sql: String = "SELECT * FROM enforcement_cases WHERE tenant_id = ? ORDER BY opened_date DESC"
    // The table array lists the tables whose changes trigger re-running the block; a change to
    // enforcement_cases makes the Flow emit a fresh list.
    return createFlow(__db, false, arrayOf("enforcement_cases")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, tenantId.toLong())
        // Column positions are looked up by name once, before stepping, so the column order that
        // SELECT * returns does not matter. A column missing from the table makes
        // getColumnIndexOrThrow throw instead of reading the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfCaseNumber: Int = getColumnIndexOrThrow(_stmt, "case_number")
        val _columnIndexOfBuildingId: Int = getColumnIndexOrThrow(_stmt, "building_id")
        val _columnIndexOfViolationType: Int = getColumnIndexOrThrow(_stmt, "violation_type")
        val _columnIndexOfCurrentStage: Int = getColumnIndexOrThrow(_stmt, "current_stage")
        val _columnIndexOfOpenedDate: Int = getColumnIndexOrThrow(_stmt, "opened_date")
        val _columnIndexOfLastActionDate: Int = getColumnIndexOrThrow(_stmt, "last_action_date")
        val _columnIndexOfDueDate: Int = getColumnIndexOrThrow(_stmt, "due_date")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: MutableList<EnforcementCaseEntity> = mutableListOf()
        // Each step() advances to one row. When no rows match the tenant, the loop never runs and
        // the Flow emits an empty list, not null.
        while (_stmt.step()) {
          val _item: EnforcementCaseEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpServer_id: Int?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServer_id = null
          } else {
            // getLong(...).toInt() keeps only the low 32 bits, so a stored value outside the Int
            // range comes back as a different Int.
            _tmpServer_id = _stmt.getLong(_columnIndexOfServerId).toInt()
          }
          val _tmpTenant_id: Int
          _tmpTenant_id = _stmt.getLong(_columnIndexOfTenantId).toInt()
          val _tmpCase_number: String
          _tmpCase_number = _stmt.getText(_columnIndexOfCaseNumber)
          val _tmpBuilding_id: Int?
          if (_stmt.isNull(_columnIndexOfBuildingId)) {
            _tmpBuilding_id = null
          } else {
            _tmpBuilding_id = _stmt.getLong(_columnIndexOfBuildingId).toInt()
          }
          val _tmpViolation_type: String
          _tmpViolation_type = _stmt.getText(_columnIndexOfViolationType)
          val _tmpCurrent_stage: String
          _tmpCurrent_stage = _stmt.getText(_columnIndexOfCurrentStage)
          val _tmpOpened_date: String
          _tmpOpened_date = _stmt.getText(_columnIndexOfOpenedDate)
          val _tmpLast_action_date: String?
          if (_stmt.isNull(_columnIndexOfLastActionDate)) {
            _tmpLast_action_date = null
          } else {
            _tmpLast_action_date = _stmt.getText(_columnIndexOfLastActionDate)
          }
          val _tmpDue_date: String?
          if (_stmt.isNull(_columnIndexOfDueDate)) {
            _tmpDue_date = null
          } else {
            _tmpDue_date = _stmt.getText(_columnIndexOfDueDate)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          // The constructor arguments are positional, in the same field order used by bind above;
          // reordering entity fields changes both mappings.
          _item =
              EnforcementCaseEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpCase_number,_tmpBuilding_id,_tmpViolation_type,_tmpCurrent_stage,_tmpOpened_date,_tmpLast_action_date,_tmpDue_date,_tmpStatus,_tmpSync_status,_tmpLocal_updated_at)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the prepared statement even when reading a row throws, for
        // example a NULL in a column read with getText.
        _stmt.close()
      }
    }
  }

  public override fun observeOpenCount(tenantId: Int): Flow<Int> {
    // Only rows whose status equals the literal text 'open' are counted, and only for the given
    // tenant.
    val _sql: String = "SELECT COUNT(*) FROM enforcement_cases WHERE tenant_id = ? AND status = 'open'"
    return createFlow(__db, false, arrayOf("enforcement_cases")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, tenantId.toLong())
        val _result: Int
        // COUNT(*) returns exactly one row even when nothing matches, in which case the value is
        // 0. The else branch, which also yields 0, therefore covers only the case where step()
        // reports no row.
        if (_stmt.step()) {
          val _tmp: Int
          // Column 0 is the only column in the result, so it is read by index rather than by name.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Unlike observeAll, the lookup is by id alone, with no tenant filter, so a caller that needs
   * tenant scoping must check tenant_id on the result.
   */
  public override suspend fun findById(id: String): EnforcementCaseEntity? {
    val _sql: String = "SELECT * FROM enforcement_cases WHERE id = ? LIMIT 1"
    // The flags are isReadOnly = true and inTransaction = false: a plain read that suspends once
    // and does not observe later changes.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfCaseNumber: Int = getColumnIndexOrThrow(_stmt, "case_number")
        val _columnIndexOfBuildingId: Int = getColumnIndexOrThrow(_stmt, "building_id")
        val _columnIndexOfViolationType: Int = getColumnIndexOrThrow(_stmt, "violation_type")
        val _columnIndexOfCurrentStage: Int = getColumnIndexOrThrow(_stmt, "current_stage")
        val _columnIndexOfOpenedDate: Int = getColumnIndexOrThrow(_stmt, "opened_date")
        val _columnIndexOfLastActionDate: Int = getColumnIndexOrThrow(_stmt, "last_action_date")
        val _columnIndexOfDueDate: Int = getColumnIndexOrThrow(_stmt, "due_date")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: EnforcementCaseEntity?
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
          val _tmpCase_number: String
          _tmpCase_number = _stmt.getText(_columnIndexOfCaseNumber)
          val _tmpBuilding_id: Int?
          if (_stmt.isNull(_columnIndexOfBuildingId)) {
            _tmpBuilding_id = null
          } else {
            _tmpBuilding_id = _stmt.getLong(_columnIndexOfBuildingId).toInt()
          }
          val _tmpViolation_type: String
          _tmpViolation_type = _stmt.getText(_columnIndexOfViolationType)
          val _tmpCurrent_stage: String
          _tmpCurrent_stage = _stmt.getText(_columnIndexOfCurrentStage)
          val _tmpOpened_date: String
          _tmpOpened_date = _stmt.getText(_columnIndexOfOpenedDate)
          val _tmpLast_action_date: String?
          if (_stmt.isNull(_columnIndexOfLastActionDate)) {
            _tmpLast_action_date = null
          } else {
            _tmpLast_action_date = _stmt.getText(_columnIndexOfLastActionDate)
          }
          val _tmpDue_date: String?
          if (_stmt.isNull(_columnIndexOfDueDate)) {
            _tmpDue_date = null
          } else {
            _tmpDue_date = _stmt.getText(_columnIndexOfDueDate)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          _result =
              EnforcementCaseEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpCase_number,_tmpBuilding_id,_tmpViolation_type,_tmpCurrent_stage,_tmpOpened_date,_tmpLast_action_date,_tmpDue_date,_tmpStatus,_tmpSync_status,_tmpLocal_updated_at)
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
    /**
     * The list is empty because every column maps directly to Text or Long, so no type converters
     * are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
