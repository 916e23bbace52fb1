/*
 * Implements SyncQueueDao over Room's SQLiteStatement API. Each suspend method runs its SQL
 * through performSuspending, and observe wraps a query in createFlow. Both read paths share
 * readRows to turn result rows into SyncQueueEntity objects. Inserts use a single
 * EntityInsertAdapter built in init. Every prepared statement is closed in a finally block, so a
 * failed bind or step does not leak it.
 */
package com.torvanix.app.data.sync

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

// Hand-written in the shape of Room 2.7+'s generated DAO code.
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class SyncQueueDao_Impl(
  __db: RoomDatabase,
) : SyncQueueDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfSyncQueueEntity: EntityInsertAdapter<SyncQueueEntity>
  init {
    this.__db = __db
    // The id goes through nullif(?, 0). An entity with id 0, as SyncManager.enqueue builds,
    // therefore inserts NULL and SQLite assigns the next rowid. A nonzero id is kept as given, and
    // under OR ABORT a clash with an existing id makes the insert fail.
    this.__insertAdapterOfSyncQueueEntity = object : EntityInsertAdapter<SyncQueueEntity>() {
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `sync_queue` (`id`,`endpoint`,`method`,`body_json`,`idempotency_key`,`entity_type`,`entity_local_id`,`created_at`,`attempts`,`last_error`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SyncQueueEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.endpoint)
        statement.bindText(3, entity.method)
        statement.bindText(4, entity.body_json)
        statement.bindText(5, entity.idempotency_key)
        statement.bindText(6, entity.entity_type)
        // bindText takes a non-null String, so each nullable column is bound with bindNull when it
        // has no value.
        val _tmpEntity_local_id: String? = entity.entity_local_id
        if (_tmpEntity_local_id == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpEntity_local_id)
        }
        statement.bindLong(8, entity.created_at)
        // SQLite binds integers as Long, so the Int attempts count is widened here and narrowed
        // back with toInt() in readRows.
        statement.bindLong(9, entity.attempts.toLong())
        val _tmpLast_error: String? = entity.last_error
        if (_tmpLast_error == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpLast_error)
        }
      }
    }
  }

  /**
   * Runs as a write inside a transaction and returns the row id that insertAndReturnId reports for
   * the new row.
   */
  public override suspend fun insert(row: SyncQueueEntity): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfSyncQueueEntity.insertAndReturnId(_connection, row)
    _result
  }

  public override suspend fun peek(limit: Int): List<SyncQueueEntity> {
    val _sql: String = "SELECT * FROM sync_queue ORDER BY created_at ASC, id ASC LIMIT ?"
    // Runs read-only and outside a transaction. A limit of 0 returns an empty list, and in SQLite
    // a negative LIMIT means no upper bound.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, limit.toLong())
        readRows(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun remove(id: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM sync_queue WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      // Deleting an id that is not in the table changes no rows and raises no error.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun recordFailure(id: Long, error: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE sync_queue SET attempts = attempts + 1, last_error = ? WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // error fills the first placeholder and id the second, matching their order in the SQL.
      _stmt.bindText(_argIndex, error)
      _argIndex = 2
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override fun observe(): Flow<List<SyncQueueEntity>> {
    val _sql: String = "SELECT * FROM sync_queue ORDER BY created_at ASC, id ASC"
    // createFlow runs the query again whenever sync_queue is written and emits the whole ordered
    // list. The false argument means it reads outside a transaction.
    return createFlow(__db, false, arrayOf("sync_queue")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        readRows(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun clear(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM sync_queue"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // A single step executes the DELETE, removing every row whatever its attempts count.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Column indexes are looked up by name once per query, and getColumnIndexOrThrow fails if a
   * column is absent, so SELECT * must keep returning all ten columns. Each step() that returns
   * true yields one row, in the query's ORDER BY order.
   */
  private fun readRows(_stmt: SQLiteStatement): List<SyncQueueEntity> {
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
    val _columnIndexOfEndpoint: Int = getColumnIndexOrThrow(_stmt, "endpoint")
    val _columnIndexOfMethod: Int = getColumnIndexOrThrow(_stmt, "method")
    val _columnIndexOfBodyJson: Int = getColumnIndexOrThrow(_stmt, "body_json")
    val _columnIndexOfIdempotencyKey: Int = getColumnIndexOrThrow(_stmt, "idempotency_key")
    val _columnIndexOfEntityType: Int = getColumnIndexOrThrow(_stmt, "entity_type")
    val _columnIndexOfEntityLocalId: Int = getColumnIndexOrThrow(_stmt, "entity_local_id")
    val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
    val _columnIndexOfAttempts: Int = getColumnIndexOrThrow(_stmt, "attempts")
    val _columnIndexOfLastError: Int = getColumnIndexOrThrow(_stmt, "last_error")
    val _result: MutableList<SyncQueueEntity> = mutableListOf()
    while (_stmt.step()) {
      val _tmpEntity_local_id: String? = if (_stmt.isNull(_columnIndexOfEntityLocalId)) null else _stmt.getText(_columnIndexOfEntityLocalId)
      val _tmpLast_error: String? = if (_stmt.isNull(_columnIndexOfLastError)) null else _stmt.getText(_columnIndexOfLastError)
      // The arguments are positional and follow the constructor order of SyncQueueEntity.
      // Reordering that class's fields without changing this call would put values into the wrong
      // fields.
      _result.add(
          SyncQueueEntity(_stmt.getLong(_columnIndexOfId),_stmt.getText(_columnIndexOfEndpoint),_stmt.getText(_columnIndexOfMethod),_stmt.getText(_columnIndexOfBodyJson),_stmt.getText(_columnIndexOfIdempotencyKey),_stmt.getText(_columnIndexOfEntityType),_tmpEntity_local_id,_stmt.getLong(_columnIndexOfCreatedAt),_stmt.getLong(_columnIndexOfAttempts).toInt(),_tmpLast_error))
    }
    return _result
  }

  public companion object {
    /**
     * No type converters are needed, since every column maps to a Long, Int or String.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
