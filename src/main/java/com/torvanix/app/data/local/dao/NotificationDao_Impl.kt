package com.torvanix.app.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.torvanix.app.data.local.entity.NotificationEntity

import javax.annotation.processing.Generated

import kotlinx.coroutines.flow.Flow

import kotlin.reflect.KClass

@Suppress("ktlint", "KotlinRedundantDiagnosticSuppress")
@Generated("androidx.room.RoomProcessor")
public class NotificationDao_Impl(
  __db: RoomDatabase,
) : NotificationDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfNotificationEntity: EntityInsertAdapter<NotificationEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfNotificationEntity = object : EntityInsertAdapter<NotificationEntity>()
        {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `notifications` (`id`,`server_id`,`tenant_id`,`user_id`,`type`,`title`,`body`,`deep_link_route`,`deep_link_type`,`is_read`,`created_at`,`sync_status`,`local_updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: NotificationEntity) {
        statement.bindText(1, entity.id)
        val _tmpServer_id: Int? = entity.server_id
        if (_tmpServer_id == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpServer_id.toLong())
        }
        statement.bindLong(3, entity.tenant_id.toLong())
        statement.bindLong(4, entity.user_id.toLong())
        statement.bindText(5, entity.type)
        statement.bindText(6, entity.title)
        val _tmpBody: String? = entity.body
        if (_tmpBody == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpBody)
        }
        val _tmpDeep_link_route: String? = entity.deep_link_route
        if (_tmpDeep_link_route == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpDeep_link_route)
        }
        val _tmpDeep_link_type: String? = entity.deep_link_type
        if (_tmpDeep_link_type == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpDeep_link_type)
        }
        val _tmp: Int = if (entity.is_read) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        statement.bindLong(11, entity.created_at)
        statement.bindText(12, entity.sync_status)
        statement.bindLong(13, entity.local_updated_at)
      }
    }
  }

  public override suspend fun upsertAll(rows: List<NotificationEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfNotificationEntity.insert(_connection, rows)
  }

  public override suspend fun upsert(row: NotificationEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfNotificationEntity.insert(_connection, row)
  }

  public override fun observeAll(tenantId: Int, userId: Int): Flow<List<NotificationEntity>> {
    val _sql: String = "SELECT * FROM notifications WHERE tenant_id = ? AND user_id = ? ORDER BY created_at DESC"
    return createFlow(__db, false, arrayOf("notifications")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, tenantId.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, userId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
        val _columnIndexOfDeepLinkRoute: Int = getColumnIndexOrThrow(_stmt, "deep_link_route")
        val _columnIndexOfDeepLinkType: Int = getColumnIndexOrThrow(_stmt, "deep_link_type")
        val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "is_read")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: MutableList<NotificationEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: NotificationEntity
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
          val _tmpUser_id: Int
          _tmpUser_id = _stmt.getLong(_columnIndexOfUserId).toInt()
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpBody: String?
          if (_stmt.isNull(_columnIndexOfBody)) {
            _tmpBody = null
          } else {
            _tmpBody = _stmt.getText(_columnIndexOfBody)
          }
          val _tmpDeep_link_route: String?
          if (_stmt.isNull(_columnIndexOfDeepLinkRoute)) {
            _tmpDeep_link_route = null
          } else {
            _tmpDeep_link_route = _stmt.getText(_columnIndexOfDeepLinkRoute)
          }
          val _tmpDeep_link_type: String?
          if (_stmt.isNull(_columnIndexOfDeepLinkType)) {
            _tmpDeep_link_type = null
          } else {
            _tmpDeep_link_type = _stmt.getText(_columnIndexOfDeepLinkType)
          }
          val _tmpIs_read: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsRead).toInt()
          _tmpIs_read = _tmp != 0
          val _tmpCreated_at: Long
          _tmpCreated_at = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          _item = NotificationEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpUser_id,_tmpType,_tmpTitle,_tmpBody,_tmpDeep_link_route,_tmpDeep_link_type,_tmpIs_read,_tmpCreated_at,_tmpSync_status,_tmpLocal_updated_at)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeUnreadCount(tenantId: Int, userId: Int): Flow<Int> {
    val _sql: String = "SELECT COUNT(*) FROM notifications WHERE tenant_id = ? AND user_id = ? AND is_read = 0"
    return createFlow(__db, false, arrayOf("notifications")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, tenantId.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, userId.toLong())
        val _result: Int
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

  public override suspend fun markRead(
    id: String,
    now: Long,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE notifications SET is_read = 1, local_updated_at = ? WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, now)
      _argIndex = 2
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    }
  }

  public override suspend fun markAllRead(
    tenantId: Int,
    userId: Int,
    now: Long,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE notifications SET is_read = 1, local_updated_at = ? WHERE tenant_id = ? AND user_id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, now)
      _argIndex = 2
      _stmt.bindLong(_argIndex, tenantId.toLong())
      _argIndex = 3
      _stmt.bindLong(_argIndex, userId.toLong())
      _stmt.step()
    }
  }

  public override suspend fun delete(id: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM notifications WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
