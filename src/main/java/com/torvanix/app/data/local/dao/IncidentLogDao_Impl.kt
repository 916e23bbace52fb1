/*
 * Implements IncidentLogDao over a Room database. upsert writes an IncidentLogEntity with INSERT
 * OR REPLACE, and observeForIncident returns a Flow of the log entries for one incident. The init
 * block builds the insert adapter, whose bind order matches the INSERT column list, while the
 * reader resolves columns by name and rebuilds each entity in constructor order. Each committed
 * upsert writes to incident_log, which makes every active observeForIncident Flow re-run its
 * query.
 */
package com.torvanix.app.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.torvanix.app.data.local.entity.IncidentLogEntity

import kotlinx.coroutines.flow.Flow

import kotlin.reflect.KClass

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
public class IncidentLogDao_Impl(
  __db: RoomDatabase,
) : IncidentLogDao {
  /**
   * Database shared by both methods; assigned in init.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfIncidentLogEntity: EntityInsertAdapter<IncidentLogEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfIncidentLogEntity = object : EntityInsertAdapter<IncidentLogEntity>() {
      // A key conflict replaces the whole stored row, so an upsert must carry every field, not
      // only the changed ones.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `incident_log` (`id`,`server_id`,`tenant_id`,`incident_local_id`,`timestamp`,`author`,`entry_text`,`sync_status`,`local_updated_at`) VALUES (?,?,?,?,?,?,?,?,?)"

      // Binds the 9 placeholders by 1-based index in the INSERT's column order; only server_id and
      // author can be bound as NULL.
      protected override fun bind(statement: SQLiteStatement, entity: IncidentLogEntity) {
        statement.bindText(1, entity.id)
        val _tmpServer_id: Int? = entity.server_id
        if (_tmpServer_id == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpServer_id.toLong())
        }
        statement.bindLong(3, entity.tenant_id.toLong())
        // incident_local_id holds the text value that observeForIncident filters on.
        statement.bindText(4, entity.incident_local_id)
        statement.bindLong(5, entity.timestamp)
        val _tmpAuthor: String? = entity.author
        if (_tmpAuthor == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpAuthor)
        }
        statement.bindText(7, entity.entry_text)
        statement.bindText(8, entity.sync_status)
        statement.bindLong(9, entity.local_updated_at)
      }
    }
  }

  /**
   * Runs on a writable connection inside a transaction, and the committed write to incident_log
   * re-triggers observeForIncident.
   */
  public override suspend fun upsert(row: IncidentLogEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfIncidentLogEntity.insert(_connection, row)
  }

  /**
   * Filters only by incident_local_id, with no tenant condition. The Flow re-queries after any
   * write to incident_log, including writes of entries for other incidents.
   */
  public override fun observeForIncident(incidentId: String): Flow<List<IncidentLogEntity>> {
    // Ascending timestamp puts the oldest entry first: timestamps 300, 100, 200 come out as 100,
    // 200, 300. Entries with equal timestamps have no defined order.
    val _sql: String =
        "SELECT * FROM incident_log WHERE incident_local_id = ? ORDER BY timestamp ASC"
    return createFlow(__db, false, arrayOf("incident_log")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, incidentId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfIncidentLocalId: Int = getColumnIndexOrThrow(_stmt, "incident_local_id")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
        val _columnIndexOfEntryText: Int = getColumnIndexOrThrow(_stmt, "entry_text")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        // An incident with no entries gives an empty list.
        val _result: MutableList<IncidentLogEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: IncidentLogEntity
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
          val _tmpIncident_local_id: String
          _tmpIncident_local_id = _stmt.getText(_columnIndexOfIncidentLocalId)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpAuthor: String?
          if (_stmt.isNull(_columnIndexOfAuthor)) {
            _tmpAuthor = null
          } else {
            _tmpAuthor = _stmt.getText(_columnIndexOfAuthor)
          }
          val _tmpEntry_text: String
          _tmpEntry_text = _stmt.getText(_columnIndexOfEntryText)
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          // Argument order must match IncidentLogEntity's constructor. id, incident_local_id,
          // author, entry_text and sync_status are all Strings, so swapping them would still
          // compile.
          _item =
              IncidentLogEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpIncident_local_id,_tmpTimestamp,_tmpAuthor,_tmpEntry_text,_tmpSync_status,_tmpLocal_updated_at)
          _result.add(_item)
        }
        _result
      } finally {
        // Closed in finally, so the statement is released on success and on failure.
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * All fields are String, Int or Long, so no type converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
