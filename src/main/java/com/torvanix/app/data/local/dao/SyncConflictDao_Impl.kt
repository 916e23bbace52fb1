/*
 * Runs the sync_conflicts queries against a RoomDatabase. Writes go through performSuspending on a
 * writable connection inside a transaction, and findById uses a read-only connection. The two
 * observe methods use createFlow, which runs the query again whenever sync_conflicts is
 * invalidated. Each body prepares one statement, binds its arguments by position, steps it and
 * closes it in a finally block. Reads map columns by name into SyncConflictEntity, and only
 * resolved_at and resolved_by may come back as null.
 */
package com.torvanix.app.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.torvanix.app.data.local.entity.SyncConflictEntity
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class SyncConflictDao_Impl(
  __db: RoomDatabase,
) : SyncConflictDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every upsert call. It holds the INSERT OR REPLACE text and
   * the order in which fields are bound.
   */
  private val __insertAdapterOfSyncConflictEntity: EntityInsertAdapter<SyncConflictEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfSyncConflictEntity = object : EntityInsertAdapter<SyncConflictEntity>() {
      // The column order here must match the bind indexes 1 to 10 below. Adding a field to the
      // entity means changing both.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `sync_conflicts` (`id`,`entity_type`,`entity_id`,`local_data_json`,`server_data_json`,`local_updated_at`,`server_updated_at`,`resolution_status`,`resolved_at`,`resolved_by`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      // Binds the non-null fields directly. The two nullable fields get an explicit bindNull,
      // because bindLong takes no null.
      protected override fun bind(statement: SQLiteStatement, entity: SyncConflictEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.entity_type)
        statement.bindText(3, entity.entity_id)
        statement.bindText(4, entity.local_data_json)
        statement.bindText(5, entity.server_data_json)
        statement.bindLong(6, entity.local_updated_at)
        statement.bindLong(7, entity.server_updated_at)
        statement.bindText(8, entity.resolution_status)
        val _tmpResolved_at: Long? = entity.resolved_at
        if (_tmpResolved_at == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpResolved_at)
        }
        val _tmpResolved_by: Int? = entity.resolved_by
        if (_tmpResolved_by == null) {
          statement.bindNull(10)
        } else {
          // resolved_by is an Int in the entity but is stored through bindLong. Reads turn it back
          // with toInt.
          statement.bindLong(10, _tmpResolved_by.toLong())
        }
      }
    }
  }

  /**
   * The flags are isReadOnly = false and inTransaction = true, so the replace runs as one write
   * transaction.
   */
  public override suspend fun upsert(row: SyncConflictEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfSyncConflictEntity.insert(_connection, row)
  }

  public override fun observePending(): Flow<List<SyncConflictEntity>> {
    val _sql: String =
        "SELECT * FROM sync_conflicts WHERE resolution_status = 'pending' ORDER BY local_updated_at DESC"
    // The table list makes the flow emit a fresh list after any write to sync_conflicts, including
    // upsert, resolve and delete. It is not limited to rows that are pending.
    return createFlow(__db, false, arrayOf("sync_conflicts")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name because of SELECT *. A column missing from the result
        // throws here instead of being read at a wrong index.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEntityType: Int = getColumnIndexOrThrow(_stmt, "entity_type")
        val _columnIndexOfEntityId: Int = getColumnIndexOrThrow(_stmt, "entity_id")
        val _columnIndexOfLocalDataJson: Int = getColumnIndexOrThrow(_stmt, "local_data_json")
        val _columnIndexOfServerDataJson: Int = getColumnIndexOrThrow(_stmt, "server_data_json")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _columnIndexOfServerUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "server_updated_at")
        val _columnIndexOfResolutionStatus: Int = getColumnIndexOrThrow(_stmt, "resolution_status")
        val _columnIndexOfResolvedAt: Int = getColumnIndexOrThrow(_stmt, "resolved_at")
        val _columnIndexOfResolvedBy: Int = getColumnIndexOrThrow(_stmt, "resolved_by")
        val _result: MutableList<SyncConflictEntity> = mutableListOf()
        // Each step moves one row. When no conflict is pending, the flow emits an empty list, not
        // null.
        while (_stmt.step()) {
          val _item: SyncConflictEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpEntity_type: String
          _tmpEntity_type = _stmt.getText(_columnIndexOfEntityType)
          val _tmpEntity_id: String
          _tmpEntity_id = _stmt.getText(_columnIndexOfEntityId)
          val _tmpLocal_data_json: String
          _tmpLocal_data_json = _stmt.getText(_columnIndexOfLocalDataJson)
          val _tmpServer_data_json: String
          _tmpServer_data_json = _stmt.getText(_columnIndexOfServerDataJson)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          val _tmpServer_updated_at: Long
          _tmpServer_updated_at = _stmt.getLong(_columnIndexOfServerUpdatedAt)
          val _tmpResolution_status: String
          _tmpResolution_status = _stmt.getText(_columnIndexOfResolutionStatus)
          // Only the resolved columns are checked with isNull. The other columns are read as
          // non-null text or long values.
          val _tmpResolved_at: Long?
          if (_stmt.isNull(_columnIndexOfResolvedAt)) {
            _tmpResolved_at = null
          } else {
            _tmpResolved_at = _stmt.getLong(_columnIndexOfResolvedAt)
          }
          val _tmpResolved_by: Int?
          if (_stmt.isNull(_columnIndexOfResolvedBy)) {
            _tmpResolved_by = null
          } else {
            _tmpResolved_by = _stmt.getLong(_columnIndexOfResolvedBy).toInt()
          }
          // The arguments are positional, so their order must follow the SyncConflictEntity
          // constructor.
          _item =
              SyncConflictEntity(_tmpId,_tmpEntity_type,_tmpEntity_id,_tmpLocal_data_json,_tmpServer_data_json,_tmpLocal_updated_at,_tmpServer_updated_at,_tmpResolution_status,_tmpResolved_at,_tmpResolved_by)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observePendingCount(): Flow<Int> {
    val _sql: String = "SELECT COUNT(*) FROM sync_conflicts WHERE resolution_status = 'pending'"
    // Shares the invalidation table with observePending, so the count and the list refresh after
    // the same writes.
    return createFlow(__db, false, arrayOf("sync_conflicts")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        // COUNT(*) always returns one row, so the branch that yields 0 only guards against a
        // statement that produces no row.
        if (_stmt.step()) {
          val _tmp: Int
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

  public override suspend fun findById(id: String): SyncConflictEntity? {
    val _sql: String = "SELECT * FROM sync_conflicts WHERE id = ? LIMIT 1"
    // Read-only and outside a transaction, since the query reads a single row.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEntityType: Int = getColumnIndexOrThrow(_stmt, "entity_type")
        val _columnIndexOfEntityId: Int = getColumnIndexOrThrow(_stmt, "entity_id")
        val _columnIndexOfLocalDataJson: Int = getColumnIndexOrThrow(_stmt, "local_data_json")
        val _columnIndexOfServerDataJson: Int = getColumnIndexOrThrow(_stmt, "server_data_json")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _columnIndexOfServerUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "server_updated_at")
        val _columnIndexOfResolutionStatus: Int = getColumnIndexOrThrow(_stmt, "resolution_status")
        val _columnIndexOfResolvedAt: Int = getColumnIndexOrThrow(_stmt, "resolved_at")
        val _columnIndexOfResolvedBy: Int = getColumnIndexOrThrow(_stmt, "resolved_by")
        val _result: SyncConflictEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpEntity_type: String
          _tmpEntity_type = _stmt.getText(_columnIndexOfEntityType)
          val _tmpEntity_id: String
          _tmpEntity_id = _stmt.getText(_columnIndexOfEntityId)
          val _tmpLocal_data_json: String
          _tmpLocal_data_json = _stmt.getText(_columnIndexOfLocalDataJson)
          val _tmpServer_data_json: String
          _tmpServer_data_json = _stmt.getText(_columnIndexOfServerDataJson)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          val _tmpServer_updated_at: Long
          _tmpServer_updated_at = _stmt.getLong(_columnIndexOfServerUpdatedAt)
          val _tmpResolution_status: String
          _tmpResolution_status = _stmt.getText(_columnIndexOfResolutionStatus)
          val _tmpResolved_at: Long?
          if (_stmt.isNull(_columnIndexOfResolvedAt)) {
            _tmpResolved_at = null
          } else {
            _tmpResolved_at = _stmt.getLong(_columnIndexOfResolvedAt)
          }
          val _tmpResolved_by: Int?
          if (_stmt.isNull(_columnIndexOfResolvedBy)) {
            _tmpResolved_by = null
          } else {
            _tmpResolved_by = _stmt.getLong(_columnIndexOfResolvedBy).toInt()
          }
          _result =
              SyncConflictEntity(_tmpId,_tmpEntity_type,_tmpEntity_id,_tmpLocal_data_json,_tmpServer_data_json,_tmpLocal_updated_at,_tmpServer_updated_at,_tmpResolution_status,_tmpResolved_at,_tmpResolved_by)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun resolve(
    id: String,
    status: String,
    resolvedAt: Long,
    resolvedBy: Int?,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String =
        "UPDATE sync_conflicts SET resolution_status = ?, resolved_at = ?, resolved_by = ? WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    try {
      _stmt.bindText(_argIndex, status)
      _argIndex = 2
      _stmt.bindLong(_argIndex, resolvedAt)
      _argIndex = 3
      // A null resolvedBy clears the column to SQL NULL instead of leaving its old value.
      if (resolvedBy == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, resolvedBy.toLong())
      }
      _argIndex = 4
      _stmt.bindText(_argIndex, id)
      // One step runs the UPDATE. The number of affected rows is not read, so the caller cannot
      // tell whether the id existed.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deleting an id that does not exist completes without error. Open observe flows still get
   * invalidated and query again.
   */
  public override suspend fun delete(id: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM sync_conflicts WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    try {
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Returns an empty list because every column maps to String, Long or Int without a type
     * converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
