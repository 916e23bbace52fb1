/*
 * Implements IncidentResourceDao on Room's SQLite statement API. The constructor keeps the
 * database and builds one insert adapter that binds an entity's eleven fields by position, and
 * upsert runs that adapter in a write transaction. observeForIncident returns a Flow that Room
 * runs again whenever the incident_resources table changes, turning each row back into an entity.
 * The INSERT column list, the bind indices and the entity constructor's argument order must stay
 * in step, or values end up in the wrong columns.
 */
package com.torvanix.app.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.torvanix.app.data.local.entity.IncidentResourceEntity
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class IncidentResourceDao_Impl(
  __db: RoomDatabase,
) : IncidentResourceDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and reused for every upsert.
   */
  private val __insertAdapterOfIncidentResourceEntity: EntityInsertAdapter<IncidentResourceEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfIncidentResourceEntity = object : EntityInsertAdapter<IncidentResourceEntity>() {
      // OR REPLACE means a uniqueness conflict deletes the existing row and inserts this one, so a
      // second upsert with the same key overwrites every column.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `incident_resources` (`id`,`server_id`,`tenant_id`,`incident_local_id`,`resource_type`,`unit_id`,`status`,`assignment`,`personnel_json`,`sync_status`,`local_updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      // Indices are 1-based and follow the column list above; for example, index 4 is
      // incident_local_id.
      protected override 	fun bind(statement: SQLiteStatement, entity: IncidentResourceEntity) {
        statement.bindText(1, entity.id)
        val _tmpServer_id: Int? = entity.server_id
        // Nullable fields get an explicit NULL, so the column is stored as SQL NULL. Assignment
        // and personnel_json follow the same pattern.
        if (_tmpServer_id == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpServer_id.toLong())
        }
        statement.bindLong(3, entity.tenant_id.toLong())
        statement.bindText(4, entity.incident_local_id)
        statement.bindText(5, entity.resource_type)
        statement.bindText(6, entity.unit_id)
        statement.bindText(7, entity.status)
        val _tmpAssignment: String? = entity.assignment
        if (_tmpAssignment == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpAssignment)
        }
        val _tmpPersonnel_json: String? = entity.personnel_json
        if (_tmpPersonnel_json == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpPersonnel_json)
        }
        statement.bindText(10, entity.sync_status)
        statement.bindLong(11, entity.local_updated_at)
      }
    }
  }

  /**
   * The flags ask for a writable connection inside a transaction, and the insert runs on that
   * connection.
   */
  public override suspend fun upsert(row: IncidentResourceEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfIncidentResourceEntity.insert(_connection, row)
  }

  public override fun observeForIncident(incidentId: String): Flow<List<IncidentResourceEntity>> {
    val _sql: String = "SELECT * FROM incident_resources WHERE incident_local_id = ?"
    // The table list tells Room which changes run this block again. Each run prepares a new
    // statement, reads all matching rows and emits a fresh list.
    return createFlow(__db, false, arrayOf("incident_resources")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, incidentId)
        // Columns are looked up by name rather than position, so SELECT * still works if the
        // columns are reordered, and a missing column throws instead of reading the wrong data.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfIncidentLocalId: Int = getColumnIndexOrThrow(_stmt, "incident_local_id")
        val _columnIndexOfResourceType: Int = getColumnIndexOrThrow(_stmt, "resource_type")
        val _columnIndexOfUnitId: Int = getColumnIndexOrThrow(_stmt, "unit_id")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfAssignment: Int = getColumnIndexOrThrow(_stmt, "assignment")
        val _columnIndexOfPersonnelJson: Int = getColumnIndexOrThrow(_stmt, "personnel_json")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: MutableList<IncidentResourceEntity> = mutableListOf()
        // step() returns false once the rows run out, so no match gives an empty list, not null.
        while (_stmt.step()) {
          val _item: IncidentResourceEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpServer_id: Int?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServer_id = null
          } else {
            // SQLite integers come back as Long and are cut to Int, which keeps the low 32 bits; a
            // stored 4294967297 reads as 1.
            _tmpServer_id = _stmt.getLong(_columnIndexOfServerId).toInt()
          }
          val _tmpTenant_id: Int
          _tmpTenant_id = _stmt.getLong(_columnIndexOfTenantId).toInt()
          val _tmpIncident_local_id: String
          _tmpIncident_local_id = _stmt.getText(_columnIndexOfIncidentLocalId)
          val _tmpResource_type: String
          _tmpResource_type = _stmt.getText(_columnIndexOfResourceType)
          val _tmpUnit_id: String
          _tmpUnit_id = _stmt.getText(_columnIndexOfUnitId)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpAssignment: String?
          if (_stmt.isNull(_columnIndexOfAssignment)) {
            _tmpAssignment = null
          } else {
            _tmpAssignment = _stmt.getText(_columnIndexOfAssignment)
          }
          val _tmpPersonnel_json: String?
          if (_stmt.isNull(_columnIndexOfPersonnelJson)) {
            _tmpPersonnel_json = null
          } else {
            _tmpPersonnel_json = _stmt.getText(_columnIndexOfPersonnelJson)
          }
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          // The arguments are positional and must match the entity constructor's order, which is
          // the same order as the INSERT columns.
          _item = IncidentResourceEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpIncident_local_id,_tmpResource_type,_tmpUnit_id,_tmpStatus,_tmpAssignment,_tmpPersonnel_json,_tmpSync_status,_tmpLocal_updated_at)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or a read throws.
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because every column maps to String, Int or Long without a type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
