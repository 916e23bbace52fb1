/*
 * Implements IncidentDao over a Room database. upsert writes an IncidentEntity through a prepared
 * INSERT OR REPLACE, and findById reads at most one row by id. observeAll returns a Flow of one
 * tenant's incidents. The insert adapter built in init binds entity fields to positional
 * parameters, while both readers look up columns by name and rebuild each entity field by field.
 * Each committed upsert invalidates the incidents table, which makes any active observeAll Flow
 * re-run its query.
 */
package com.torvanix.app.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.torvanix.app.data.local.entity.IncidentEntity

import kotlinx.coroutines.flow.Flow

import kotlin.reflect.KClass

/**
 * Maps IncidentEntity rows in the incidents table to and from SQLite; every column name and
 * position below must match the entity and table.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
public class IncidentDao_Impl(
  __db: RoomDatabase,
) : IncidentDao {
  /**
   * Database used for every connection the DAO methods acquire; assigned once in init.
   */
  private val __db: RoomDatabase

  /**
   * Reusable insert adapter that supplies both the SQL and the bind step; upsert is its only user.
   */
  private val __insertAdapterOfIncidentEntity: EntityInsertAdapter<IncidentEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfIncidentEntity = object : EntityInsertAdapter<IncidentEntity>() {
      // With INSERT OR REPLACE, a new row that conflicts with an existing key makes SQLite delete
      // the old row and insert this one. Every column is overwritten, including with NULL for null
      // fields, so there is no partial update.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `incidents` (`id`,`server_id`,`tenant_id`,`incident_number`,`address`,`incident_type`,`start_time`,`controlled_time`,`clear_time`,`status`,`ic_data_json`,`sync_status`,`local_updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds the 13 placeholders in the INSERT's column order. Indexes are 1-based, so 1 is id
      // and 13 is local_updated_at, and each nullable field takes bindNull instead of a value.
      protected override fun bind(statement: SQLiteStatement, entity: IncidentEntity) {
        statement.bindText(1, entity.id)
        // Int fields go through bindLong after toLong and are read back with getLong().toInt(), so
        // server_id 42 is stored as the integer 42.
        val _tmpServer_id: Int? = entity.server_id
        if (_tmpServer_id == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpServer_id.toLong())
        }
        statement.bindLong(3, entity.tenant_id.toLong())
        val _tmpIncident_number: String? = entity.incident_number
        if (_tmpIncident_number == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpIncident_number)
        }
        val _tmpAddress: String? = entity.address
        if (_tmpAddress == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpAddress)
        }
        val _tmpIncident_type: String? = entity.incident_type
        if (_tmpIncident_type == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpIncident_type)
        }
        val _tmpStart_time: Long? = entity.start_time
        if (_tmpStart_time == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpStart_time)
        }
        val _tmpControlled_time: Long? = entity.controlled_time
        if (_tmpControlled_time == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpControlled_time)
        }
        val _tmpClear_time: Long? = entity.clear_time
        if (_tmpClear_time == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpClear_time)
        }
        // status, sync_status and local_updated_at are non-null in the entity, so they are bound
        // directly with no null branch.
        statement.bindText(10, entity.status)
        val _tmpIc_data_json: String? = entity.ic_data_json
        if (_tmpIc_data_json == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpIc_data_json)
        }
        statement.bindText(12, entity.sync_status)
        statement.bindLong(13, entity.local_updated_at)
      }
    }
  }

  /**
   * Runs on a writable connection inside a transaction (isReadOnly false, inTransaction true).
   * Committing the write to incidents is what makes observeAll's Flow re-query.
   */
  public override suspend fun upsert(row: IncidentEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfIncidentEntity.insert(_connection, row)
  }

  /**
   * Emits the full list for tenantId and re-runs the query after each write to the incidents
   * table. An upsert for another tenant therefore also triggers a re-query, even though this
   * tenant's result is unchanged.
   */
  public override fun observeAll(tenantId: Int): Flow<List<IncidentEntity>> {
    // COALESCE maps a null start_time to 0, so incidents without a start sort after those with
    // one: start times 900, null, 500 come out as 900, 500, null. Rows with equal sort keys have
    // no defined order.
    val _sql: String =
        "SELECT * FROM incidents WHERE tenant_id = ? ORDER BY COALESCE(start_time, 0) DESC"
    // createFlow gets false for inTransaction and watches only the incidents table.
    return createFlow(__db, false, arrayOf("incidents")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The try/finally closes the statement on every path, including when a column lookup or a
      // read throws.
      try {
        var _argIndex: Int = 1
        // The single placeholder is the tenant filter, with the Int widened to Long.
        _stmt.bindLong(_argIndex, tenantId.toLong())
        // Columns are looked up by name in the SELECT * result. getColumnIndexOrThrow throws if a
        // column the entity needs is absent from the table, rather than reading the wrong
        // position.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfIncidentNumber: Int = getColumnIndexOrThrow(_stmt, "incident_number")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfIncidentType: Int = getColumnIndexOrThrow(_stmt, "incident_type")
        val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_stmt, "start_time")
        val _columnIndexOfControlledTime: Int = getColumnIndexOrThrow(_stmt, "controlled_time")
        val _columnIndexOfClearTime: Int = getColumnIndexOrThrow(_stmt, "clear_time")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfIcDataJson: Int = getColumnIndexOrThrow(_stmt, "ic_data_json")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        // A query with no matching rows yields an empty list, not null.
        val _result: MutableList<IncidentEntity> = mutableListOf()
        // step() advances one row and returns false after the last row, which ends the loop.
        while (_stmt.step()) {
          val _item: IncidentEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          // Each nullable column is checked with isNull before reading, so SQL NULL becomes Kotlin
          // null rather than 0 or an empty value.
          val _tmpServer_id: Int?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServer_id = null
          } else {
            // Stored integers come back as Long and are narrowed with toInt; values written by
            // upsert came from an Int, so they fit.
            _tmpServer_id = _stmt.getLong(_columnIndexOfServerId).toInt()
          }
          val _tmpTenant_id: Int
          _tmpTenant_id = _stmt.getLong(_columnIndexOfTenantId).toInt()
          val _tmpIncident_number: String?
          if (_stmt.isNull(_columnIndexOfIncidentNumber)) {
            _tmpIncident_number = null
          } else {
            _tmpIncident_number = _stmt.getText(_columnIndexOfIncidentNumber)
          }
          val _tmpAddress: String?
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          }
          val _tmpIncident_type: String?
          if (_stmt.isNull(_columnIndexOfIncidentType)) {
            _tmpIncident_type = null
          } else {
            _tmpIncident_type = _stmt.getText(_columnIndexOfIncidentType)
          }
          val _tmpStart_time: Long?
          if (_stmt.isNull(_columnIndexOfStartTime)) {
            _tmpStart_time = null
          } else {
            _tmpStart_time = _stmt.getLong(_columnIndexOfStartTime)
          }
          val _tmpControlled_time: Long?
          if (_stmt.isNull(_columnIndexOfControlledTime)) {
            _tmpControlled_time = null
          } else {
            _tmpControlled_time = _stmt.getLong(_columnIndexOfControlledTime)
          }
          val _tmpClear_time: Long?
          if (_stmt.isNull(_columnIndexOfClearTime)) {
            _tmpClear_time = null
          } else {
            _tmpClear_time = _stmt.getLong(_columnIndexOfClearTime)
          }
          // Non-null fields are read without an isNull check.
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpIc_data_json: String?
          if (_stmt.isNull(_columnIndexOfIcDataJson)) {
            _tmpIc_data_json = null
          } else {
            _tmpIc_data_json = _stmt.getText(_columnIndexOfIcDataJson)
          }
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          // Argument order must match IncidentEntity's constructor; the types alone would not
          // catch swapped same-typed fields.
          _item = IncidentEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpIncident_number,_tmpAddress,_tmpIncident_type,_tmpStart_time,_tmpControlled_time,_tmpClear_time,_tmpStatus,_tmpIc_data_json,_tmpSync_status,_tmpLocal_updated_at)
          _result.add(_item)
        }
        // The list is the block's value and becomes the Flow's next emission.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up one incident by id on a read-only connection without a transaction, and returns null
   * when no row matches.
   */
  public override suspend fun findById(id: String): IncidentEntity? {
    // LIMIT 1 means only the first matching row is considered, even if several rows share the id.
    val _sql: String = "SELECT * FROM incidents WHERE id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The id parameter fills the only placeholder, bound as text.
        _stmt.bindText(_argIndex, id)
        // Column lookup mirrors observeAll, so a schema mismatch throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfIncidentNumber: Int = getColumnIndexOrThrow(_stmt, "incident_number")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfIncidentType: Int = getColumnIndexOrThrow(_stmt, "incident_type")
        val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_stmt, "start_time")
        val _columnIndexOfControlledTime: Int = getColumnIndexOrThrow(_stmt, "controlled_time")
        val _columnIndexOfClearTime: Int = getColumnIndexOrThrow(_stmt, "clear_time")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfIcDataJson: Int = getColumnIndexOrThrow(_stmt, "ic_data_json")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: IncidentEntity?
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
          val _tmpIncident_number: String?
          if (_stmt.isNull(_columnIndexOfIncidentNumber)) {
            _tmpIncident_number = null
          } else {
            _tmpIncident_number = _stmt.getText(_columnIndexOfIncidentNumber)
          }
          val _tmpAddress: String?
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          }
          val _tmpIncident_type: String?
          if (_stmt.isNull(_columnIndexOfIncidentType)) {
            _tmpIncident_type = null
          } else {
            _tmpIncident_type = _stmt.getText(_columnIndexOfIncidentType)
          }
          val _tmpStart_time: Long?
          if (_stmt.isNull(_columnIndexOfStartTime)) {
            _tmpStart_time = null
          } else {
            _tmpStart_time = _stmt.getLong(_columnIndexOfStartTime)
          }
          val _tmpControlled_time: Long?
          if (_stmt.isNull(_columnIndexOfControlledTime)) {
            _tmpControlled_time = null
          } else {
            _tmpControlled_time = _stmt.getLong(_columnIndexOfControlledTime)
          }
          val _tmpClear_time: Long?
          if (_stmt.isNull(_columnIndexOfClearTime)) {
            _tmpClear_time = null
          } else {
            _tmpClear_time = _stmt.getLong(_columnIndexOfClearTime)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpIc_data_json: String?
          if (_stmt.isNull(_columnIndexOfIcDataJson)) {
            _tmpIc_data_json = null
          } else {
            _tmpIc_data_json = _stmt.getText(_columnIndexOfIcDataJson)
          }
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          // Constructor arguments follow the same order as in observeAll.
          _result =
              IncidentEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpIncident_number,_tmpAddress,_tmpIncident_type,_tmpStart_time,_tmpControlled_time,_tmpClear_time,_tmpStatus,_tmpIc_data_json,_tmpSync_status,_tmpLocal_updated_at)
        } else {
          _result = null
        }
        _result
      } finally {
        // The statement is closed whether the lookup succeeds, returns null or throws.
        _stmt.close()
      }
    }
  }

  /**
   * Every column maps to String, Int or Long, so no type converters are required and the list is
   * empty.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
