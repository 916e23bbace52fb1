/*
 * Maps rows of the `dispatch_jobs` table to and from `DispatchJobEntity` through Room's connection
 * API. One insert adapter, built once in the constructor, serves every `upsert` call, binding the
 * 17 entity properties to numbered placeholders in the same column order that both read paths use
 * when rebuilding entities. `observeAll` wraps a tenant-filtered query in a Flow that reruns when
 * Room reports `dispatch_jobs` as changed. `findById` runs a single read-only lookup and yields
 * null when nothing matches. All three go through the shared `__db`, so a row written by `upsert`
 * is what the next emission of `observeAll` picks up.
 */
package com.torvanix.app.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.torvanix.app.data.local.entity.DispatchJobEntity

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class DispatchJobDao_Impl(
  __db: RoomDatabase,
) : DispatchJobDao {
  /**
   * Database handle shared by the adapter calls, the Flow and the suspending lookup; it is kept
   * for the object's whole lifetime.
   */
  private val __db: RoomDatabase

  /**
   * Created once in `init` and reused by every `upsert`, so the SQL text and the binding logic are
   * not rebuilt per call.
   */
  private val __insertAdapterOfDispatchJobEntity: EntityInsertAdapter<DispatchJobEntity>
  init {
    this.__db = __db
    // The adapter pairs the SQL from `createQuery` with `bind`, so the column list and the bind
    // indexes must change together.
    this.__insertAdapterOfDispatchJobEntity = object : EntityInsertAdapter<DispatchJobEntity>() {
      // OR REPLACE means a row whose key clashes with an existing one replaces that row outright
      // instead of failing. The column order here sets placeholder 1 to `id` and 17 to
      // `local_updated_at`, matching the indexes in `bind`.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `dispatch_jobs` (`id`,`server_id`,`tenant_id`,`schedule_local_id`,`customer_id`,`customer_name`,`address`,`building_id`,`assigned_tech_id`,`status`,`priority`,`milo_suggestion`,`milo_reason`,`time_window_start`,`time_window_end`,`sync_status`,`local_updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Fills all 17 placeholders for one entity. Index n binds the n-th column in the INSERT
      // list, so reordering either side silently writes values into the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: DispatchJobEntity) {
        statement.bindText(1, entity.id)
        // Nullable Int columns bind SQL NULL when absent, otherwise they are widened to Long
        // because SQLite stores integers as 64-bit; for example, 42 is bound as 42L.
        val _tmpServer_id: Int? = entity.server_id
        if (_tmpServer_id == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpServer_id.toLong())
        }
        // `tenant_id` is non-null and is always bound, since `observeAll` filters on it.
        statement.bindLong(3, entity.tenant_id.toLong())
        val _tmpSchedule_local_id: String? = entity.schedule_local_id
        if (_tmpSchedule_local_id == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpSchedule_local_id)
        }
        val _tmpCustomer_id: String? = entity.customer_id
        if (_tmpCustomer_id == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpCustomer_id)
        }
        val _tmpCustomer_name: String? = entity.customer_name
        if (_tmpCustomer_name == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpCustomer_name)
        }
        val _tmpAddress: String? = entity.address
        if (_tmpAddress == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpAddress)
        }
        val _tmpBuilding_id: Int? = entity.building_id
        if (_tmpBuilding_id == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpBuilding_id.toLong())
        }
        val _tmpAssigned_tech_id: Int? = entity.assigned_tech_id
        if (_tmpAssigned_tech_id == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpAssigned_tech_id.toLong())
        }
        // `status` and `priority` are non-null text, bound without a null check.
        statement.bindText(10, entity.status)
        statement.bindText(11, entity.priority)
        val _tmpMilo_suggestion: Int? = entity.milo_suggestion
        if (_tmpMilo_suggestion == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpMilo_suggestion.toLong())
        }
        val _tmpMilo_reason: String? = entity.milo_reason
        if (_tmpMilo_reason == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpMilo_reason)
        }
        val _tmpTime_window_start: String? = entity.time_window_start
        if (_tmpTime_window_start == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpTime_window_start)
        }
        val _tmpTime_window_end: String? = entity.time_window_end
        if (_tmpTime_window_end == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpTime_window_end)
        }
        // `sync_status` is non-null text and `local_updated_at` is a non-null Long bound as is, so
        // these two columns never receive NULL.
        statement.bindText(16, entity.sync_status)
        statement.bindLong(17, entity.local_updated_at)
      }
    }
  }

  /**
   * Runs as a write (`false` for read-only) inside a transaction (`true`), so the single INSERT OR
   * REPLACE is applied atomically.
   */
  public override suspend fun upsert(row: DispatchJobEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfDispatchJobEntity.insert(_connection, row)
  }

  public override fun observeAll(tenantId: Int): Flow<List<DispatchJobEntity>> {
    // `priority` is text, so DESC ordering is by string comparison: "low" sorts ahead of "high"
    // because 'l' > 'h'. COALESCE turns a null `time_window_start` into '', so among equal
    // priorities, rows with no start time come first and the rest follow by their string value.
    val _sql: String =
        "SELECT * FROM dispatch_jobs WHERE tenant_id = ? ORDER BY priority DESC, COALESCE(time_window_start, '') ASC"
    // Room reruns this block and emits a fresh list whenever `dispatch_jobs` is invalidated by a
    // write; the `false` flag runs each query outside a transaction.
    return createFlow(__db, false, arrayOf("dispatch_jobs")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the prepared statement even when a column lookup or a read
      // throws.
      try {
        var _argIndex: Int = 1
        // Placeholder 1 receives the tenant id, widened to Long.
        _stmt.bindLong(_argIndex, tenantId.toLong())
        // Column positions are looked up by name once per query run, not per row; a missing column
        // throws before any row is read, so a renamed column in the table fails loudly here.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfScheduleLocalId: Int = getColumnIndexOrThrow(_stmt, "schedule_local_id")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customer_id")
        val _columnIndexOfCustomerName: Int = getColumnIndexOrThrow(_stmt, "customer_name")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfBuildingId: Int = getColumnIndexOrThrow(_stmt, "building_id")
        val _columnIndexOfAssignedTechId: Int = getColumnIndexOrThrow(_stmt, "assigned_tech_id")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfMiloSuggestion: Int = getColumnIndexOrThrow(_stmt, "milo_suggestion")
        val _columnIndexOfMiloReason: Int = getColumnIndexOrThrow(_stmt, "milo_reason")
        val _columnIndexOfTimeWindowStart: Int = getColumnIndexOrThrow(_stmt, "time_window_start")
        val _columnIndexOfTimeWindowEnd: Int = getColumnIndexOrThrow(_stmt, "time_window_end")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        // Stays empty when the tenant has no rows, so the Flow emits an empty list rather than
        // null.
        val _result: MutableList<DispatchJobEntity> = mutableListOf()
        // Each `step()` advances to the next row and returns false after the last one.
        while (_stmt.step()) {
          val _item: DispatchJobEntity
          val _tmpId: String
          // `id`, `tenant_id`, `status`, `priority`, `sync_status` and `local_updated_at` are read
          // without an `isNull` check, matching the non-null properties of the entity.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpServer_id: Int?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServer_id = null
          } else {
            // Integer columns come back as Long and are narrowed with `toInt()`, which keeps only
            // the low 32 bits of a value outside the Int range.
            _tmpServer_id = _stmt.getLong(_columnIndexOfServerId).toInt()
          }
          val _tmpTenant_id: Int
          _tmpTenant_id = _stmt.getLong(_columnIndexOfTenantId).toInt()
          val _tmpSchedule_local_id: String?
          if (_stmt.isNull(_columnIndexOfScheduleLocalId)) {
            _tmpSchedule_local_id = null
          } else {
            _tmpSchedule_local_id = _stmt.getText(_columnIndexOfScheduleLocalId)
          }
          val _tmpCustomer_id: String?
          if (_stmt.isNull(_columnIndexOfCustomerId)) {
            _tmpCustomer_id = null
          } else {
            _tmpCustomer_id = _stmt.getText(_columnIndexOfCustomerId)
          }
          val _tmpCustomer_name: String?
          if (_stmt.isNull(_columnIndexOfCustomerName)) {
            _tmpCustomer_name = null
          } else {
            _tmpCustomer_name = _stmt.getText(_columnIndexOfCustomerName)
          }
          val _tmpAddress: String?
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          }
          val _tmpBuilding_id: Int?
          if (_stmt.isNull(_columnIndexOfBuildingId)) {
            _tmpBuilding_id = null
          } else {
            _tmpBuilding_id = _stmt.getLong(_columnIndexOfBuildingId).toInt()
          }
          val _tmpAssigned_tech_id: Int?
          if (_stmt.isNull(_columnIndexOfAssignedTechId)) {
            _tmpAssigned_tech_id = null
          } else {
            _tmpAssigned_tech_id = _stmt.getLong(_columnIndexOfAssignedTechId).toInt()
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpPriority: String
          _tmpPriority = _stmt.getText(_columnIndexOfPriority)
          val _tmpMilo_suggestion: Int?
          if (_stmt.isNull(_columnIndexOfMiloSuggestion)) {
            _tmpMilo_suggestion = null
          } else {
            _tmpMilo_suggestion = _stmt.getLong(_columnIndexOfMiloSuggestion).toInt()
          }
          val _tmpMilo_reason: String?
          if (_stmt.isNull(_columnIndexOfMiloReason)) {
            _tmpMilo_reason = null
          } else {
            _tmpMilo_reason = _stmt.getText(_columnIndexOfMiloReason)
          }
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
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          // Arguments are positional and follow the constructor order of `DispatchJobEntity`,
          // which here matches the INSERT column order.
          _item = DispatchJobEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpSchedule_local_id,_tmpCustomer_id,_tmpCustomer_name,_tmpAddress,_tmpBuilding_id,_tmpAssigned_tech_id,_tmpStatus,_tmpPriority,_tmpMilo_suggestion,_tmpMilo_reason,_tmpTime_window_start,_tmpTime_window_end,_tmpSync_status,_tmpLocal_updated_at)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up one job by its text `id`.
   */
  public override suspend fun findById(id: String): DispatchJobEntity? {
    // LIMIT 1 lets SQLite stop after the first match, so at most one row is read.
    val _sql: String = "SELECT * FROM dispatch_jobs WHERE id = ? LIMIT 1"
    // Runs read-only (`true`) and without a transaction (`false`), since it issues only a single
    // SELECT.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfScheduleLocalId: Int = getColumnIndexOrThrow(_stmt, "schedule_local_id")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customer_id")
        val _columnIndexOfCustomerName: Int = getColumnIndexOrThrow(_stmt, "customer_name")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfBuildingId: Int = getColumnIndexOrThrow(_stmt, "building_id")
        val _columnIndexOfAssignedTechId: Int = getColumnIndexOrThrow(_stmt, "assigned_tech_id")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfMiloSuggestion: Int = getColumnIndexOrThrow(_stmt, "milo_suggestion")
        val _columnIndexOfMiloReason: Int = getColumnIndexOrThrow(_stmt, "milo_reason")
        val _columnIndexOfTimeWindowStart: Int = getColumnIndexOrThrow(_stmt, "time_window_start")
        val _columnIndexOfTimeWindowEnd: Int = getColumnIndexOrThrow(_stmt, "time_window_end")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: DispatchJobEntity?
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
          val _tmpSchedule_local_id: String?
          if (_stmt.isNull(_columnIndexOfScheduleLocalId)) {
            _tmpSchedule_local_id = null
          } else {
            _tmpSchedule_local_id = _stmt.getText(_columnIndexOfScheduleLocalId)
          }
          val _tmpCustomer_id: String?
          if (_stmt.isNull(_columnIndexOfCustomerId)) {
            _tmpCustomer_id = null
          } else {
            _tmpCustomer_id = _stmt.getText(_columnIndexOfCustomerId)
          }
          val _tmpCustomer_name: String?
          if (_stmt.isNull(_columnIndexOfCustomerName)) {
            _tmpCustomer_name = null
          } else {
            _tmpCustomer_name = _stmt.getText(_columnIndexOfCustomerName)
          }
          val _tmpAddress: String?
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          }
          val _tmpBuilding_id: Int?
          if (_stmt.isNull(_columnIndexOfBuildingId)) {
            _tmpBuilding_id = null
          } else {
            _tmpBuilding_id = _stmt.getLong(_columnIndexOfBuildingId).toInt()
          }
          val _tmpAssigned_tech_id: Int?
          if (_stmt.isNull(_columnIndexOfAssignedTechId)) {
            _tmpAssigned_tech_id = null
          } else {
            _tmpAssigned_tech_id = _stmt.getLong(_columnIndexOfAssignedTechId).toInt()
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpPriority: String
          _tmpPriority = _stmt.getText(_columnIndexOfPriority)
          val _tmpMilo_suggestion: Int?
          if (_stmt.isNull(_columnIndexOfMiloSuggestion)) {
            _tmpMilo_suggestion = null
          } else {
            _tmpMilo_suggestion = _stmt.getLong(_columnIndexOfMiloSuggestion).toInt()
          }
          val _tmpMilo_reason: String?
          if (_stmt.isNull(_columnIndexOfMiloReason)) {
            _tmpMilo_reason = null
          } else {
            _tmpMilo_reason = _stmt.getText(_columnIndexOfMiloReason)
          }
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
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          _result = DispatchJobEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpSchedule_local_id,_tmpCustomer_id,_tmpCustomer_name,_tmpAddress,_tmpBuilding_id,_tmpAssigned_tech_id,_tmpStatus,_tmpPriority,_tmpMilo_suggestion,_tmpMilo_reason,_tmpTime_window_start,_tmpTime_window_end,_tmpSync_status,_tmpLocal_updated_at)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closing the statement releases it whether a row was found, none was found, or a read
        // threw.
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list because every column maps to String, Int or Long, so the DAO needs no
     * type converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
