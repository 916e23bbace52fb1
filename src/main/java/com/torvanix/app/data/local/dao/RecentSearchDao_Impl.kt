/*
 * Stores and reads recent search rows in the recent_searches table through Room's connection-based
 * API. The constructor builds one insert adapter, and upsert runs it inside a writing transaction,
 * as do delete and clear. observeRecent returns a Flow that reruns its query whenever Room sees
 * recent_searches change, so each upsert, delete or clear pushes a fresh list to collectors. Every
 * prepared statement is closed in a finally block, even when stepping throws.
 */
package com.torvanix.app.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.torvanix.app.data.local.entity.RecentSearchEntity
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class RecentSearchDao_Impl(
  __db: RoomDatabase,
) : RecentSearchDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfRecentSearchEntity: EntityInsertAdapter<RecentSearchEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfRecentSearchEntity = object : EntityInsertAdapter<RecentSearchEntity>() {
      // On a uniqueness conflict the existing row is replaced, so saving the same id again updates
      // its query text and time instead of failing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `recent_searches` (`id`,`query_text`,`searched_at`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: RecentSearchEntity) {
        // Bind indexes are 1-based and must follow the column order in the INSERT above.
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.query_text)
        statement.bindLong(3, entity.searched_at)
      }
    }
  }

  public override suspend fun upsert(row: RecentSearchEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfRecentSearchEntity.insert(_connection, row)
  }

  public override fun observeRecent(): Flow<List<RecentSearchEntity>> {
    // Rows come newest first and are capped at ten, so with 12 stored rows the two oldest stay in
    // the table but are never emitted.
    val _sql: String = "SELECT * FROM recent_searches ORDER BY searched_at DESC LIMIT 10"
    return createFlow(__db, false, arrayOf("recent_searches")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes are looked up by name because SELECT * column order follows the table schema; a
        // missing column throws here rather than misreading data.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfQueryText: Int = getColumnIndexOrThrow(_stmt, "query_text")
        val _columnIndexOfSearchedAt: Int = getColumnIndexOrThrow(_stmt, "searched_at")
        val _result: MutableList<RecentSearchEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: RecentSearchEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpQuery_text: String
          _tmpQuery_text = _stmt.getText(_columnIndexOfQueryText)
          val _tmpSearched_at: Long
          _tmpSearched_at = _stmt.getLong(_columnIndexOfSearchedAt)
          _item = RecentSearchEntity(_tmpId,_tmpQuery_text,_tmpSearched_at)
          _result.add(_item)
        }
        // An empty table yields an empty list, not null.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun delete(id: String): Unit {
    val _sql: String = "DELETE FROM recent_searches WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // If no row has this id, the step finishes without error and nothing changes.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun clear(): Unit {
    val _sql: String = "DELETE FROM recent_searches"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Removes every row, after which observeRecent emits an empty list.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters are needed because every column is plain text or an integer.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
