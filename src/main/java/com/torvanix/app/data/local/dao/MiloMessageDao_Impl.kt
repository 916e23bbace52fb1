package com.torvanix.app.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.torvanix.app.data.local.entity.MiloMessageEntity

import javax.`annotation`.processing.Generated

import kotlinx.coroutines.flow.Flow

import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class MiloMessageDao_Impl(
  __db: RoomDatabase,
) : MiloMessageDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfMiloMessageEntity: EntityInsertAdapter<MiloMessageEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfMiloMessageEntity = object : EntityInsertAdapter<MiloMessageEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `milo_messages` (`id`,`role`,`content`,`current_screen`,`current_record_id`,`timestamp`,`synced`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: MiloMessageEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.role)
        statement.bindText(3, entity.content)
        val _tmpCurrent_screen: String? = entity.current_screen
        if (_tmpCurrent_screen == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpCurrent_screen)
        }
        val _tmpCurrent_record_id: String? = entity.current_record_id
        if (_tmpCurrent_record_id == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpCurrent_record_id)
        }
        statement.bindLong(6, entity.timestamp)
        val _tmp: Int = if (entity.synced) 1 else 0
        statement.bindLong(7, _tmp.toLong())
      }
    }
  }

  public override suspend fun insert(row: MiloMessageEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfMiloMessageEntity.insert(_connection, row)
  }

  public override fun observeAll(): Flow<List<MiloMessageEntity>> {
    val _sql: String = "SELECT * FROM milo_messages ORDER BY timestamp ASC"
    return createFlow(__db, false, arrayOf("milo_messages")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfRole: Int = getColumnIndexOrThrow(_stmt, "role")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfCurrentScreen: Int = getColumnIndexOrThrow(_stmt, "current_screen")
        val _columnIndexOfCurrentRecordId: Int = getColumnIndexOrThrow(_stmt, "current_record_id")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfSynced: Int = getColumnIndexOrThrow(_stmt, "synced")
        val _result: MutableList<MiloMessageEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MiloMessageEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpRole: String
          _tmpRole = _stmt.getText(_columnIndexOfRole)
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          val _tmpCurrent_screen: String?
          if (_stmt.isNull(_columnIndexOfCurrentScreen)) {
            _tmpCurrent_screen = null
          } else {
            _tmpCurrent_screen = _stmt.getText(_columnIndexOfCurrentScreen)
          }
          val _tmpCurrent_record_id: String?
          if (_stmt.isNull(_columnIndexOfCurrentRecordId)) {
            _tmpCurrent_record_id = null
          } else {
            _tmpCurrent_record_id = _stmt.getText(_columnIndexOfCurrentRecordId)
          }
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpSynced: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfSynced).toInt()
          _tmpSynced = _tmp != 0
          _item =
              MiloMessageEntity(_tmpId,_tmpRole,_tmpContent,_tmpCurrent_screen,_tmpCurrent_record_id,_tmpTimestamp,_tmpSynced)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun markSynced(
    id: String,
    synced: Boolean,
  ) {
    val _sql: String = "UPDATE milo_messages SET synced = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      val _tmp: Int = if (synced) 1 else 0
      try {
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
