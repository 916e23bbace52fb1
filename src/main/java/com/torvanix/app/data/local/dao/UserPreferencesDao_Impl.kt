package com.torvanix.app.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.torvanix.app.data.local.entity.UserPreferencesEntity
import javax.annotation.processing.Generated
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class UserPreferencesDao_Impl(
  __db: RoomDatabase,
) : UserPreferencesDao {
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  private val __insertAdapterOfUserPreferencesEntity: EntityInsertAdapter<UserPreferencesEntity> = object : EntityInsertAdapter<UserPreferencesEntity>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `user_preferences` (`id`,`user_id`,`notification_matrix_json`,`wifi_only_sync`,`biometric_enabled`,`language`,`last_role`,`last_sync_at`,`sync_status`,`local_updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: UserPreferencesEntity) {
      statement.bindText(1, entity.id)
      statement.bindLong(2, entity.user_id.toLong())
      statement.bindText(3, entity.notification_matrix_json)
      val _tmp: Int = if (entity.wifi_only_sync) 1 else 0
      statement.bindLong(4, _tmp.toLong())
      val _tmp_1: Int = if (entity.biometric_enabled) 1 else 0
      statement.bindLong(5, _tmp_1.toLong())
      statement.bindText(6, entity.language)
      val _tmpLast_role: String? = entity.last_role
      if (_tmpLast_role == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmpLast_role)
      }
      val _tmpLast_sync_at: Long? = entity.last_sync_at
      if (_tmpLast_sync_at == null) {
        statement.bindNull(8)
      } else {
        statement.bindLong(8, _tmpLast_sync_at)
      }
      statement.bindText(9, entity.sync_status)
      statement.bindLong(10, entity.local_updated_at)
    }
  }

  public override suspend fun upsert(row: UserPreferencesEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfUserPreferencesEntity.insert(_connection, row)
  }

  public override suspend fun findForUser(userId: Int): UserPreferencesEntity? {
    val _sql: String = "SELECT * FROM user_preferences WHERE user_id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, userId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfNotificationMatrixJson: Int = getColumnIndexOrThrow(_stmt, "notification_matrix_json")
        val _columnIndexOfWifiOnlySync: Int = getColumnIndexOrThrow(_stmt, "wifi_only_sync")
        val _columnIndexOfBiometricEnabled: Int = getColumnIndexOrThrow(_stmt, "biometric_enabled")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfLastRole: Int = getColumnIndexOrThrow(_stmt, "last_role")
        val _columnIndexOfLastSyncAt: Int = getColumnIndexOrThrow(_stmt, "last_sync_at")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: UserPreferencesEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpUser_id: Int
          _tmpUser_id = _stmt.getLong(_columnIndexOfUserId).toInt()
          val _tmpNotification_matrix_json: String
          _tmpNotification_matrix_json = _stmt.getText(_columnIndexOfNotificationMatrixJson)
          val _tmpWifi_only_sync: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfWifiOnlySync).toInt()
          _tmpWifi_only_sync = _tmp != 0
          val _tmpBiometric_enabled: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfBiometricEnabled).toInt()
          _tmpBiometric_enabled = _tmp_1 != 0
          val _tmpLanguage: String
          _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          val _tmpLast_role: String?
          if (_stmt.isNull(_columnIndexOfLastRole)) {
            _tmpLast_role = null
          } else {
            _tmpLast_role = _stmt.getText(_columnIndexOfLastRole)
          }
          val _tmpLast_sync_at: Long?
          if (_stmt.isNull(_columnIndexOfLastSyncAt)) {
            _tmpLast_sync_at = null
          } else {
            _tmpLast_sync_at = _stmt.getLong(_columnIndexOfLastSyncAt)
          }
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          _result = UserPreferencesEntity(_tmpId,_tmpUser_id,_tmpNotification_matrix_json,_tmpWifi_only_sync,_tmpBiometric_enabled,_tmpLanguage,_tmpLast_role,_tmpLast_sync_at,_tmpSync_status,_tmpLocal_updated_at)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeForUser(userId: Int): Flow<UserPreferencesEntity?> {
    val _sql: String = "SELECT * FROM user_preferences WHERE user_id = ? LIMIT 1"
    return createFlow(__db, false, arrayOf("user_preferences")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, userId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfNotificationMatrixJson: Int = getColumnIndexOrThrow(_stmt, "notification_matrix_json")
        val _columnIndexOfWifiOnlySync: Int = getColumnIndexOrThrow(_stmt, "wifi_only_sync")
        val _columnIndexOfBiometricEnabled: Int = getColumnIndexOrThrow(_stmt, "biometric_enabled")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfLastRole: Int = getColumnIndexOrThrow(_stmt, "last_role")
        val _columnIndexOfLastSyncAt: Int = getColumnIndexOrThrow(_stmt, "last_sync_at")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: UserPreferencesEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpUser_id: Int
          _tmpUser_id = _stmt.getLong(_columnIndexOfUserId).toInt()
          val _tmpNotification_matrix_json: String
          _tmpNotification_matrix_json = _stmt.getText(_columnIndexOfNotificationMatrixJson)
          val _tmpWifi_only_sync: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfWifiOnlySync).toInt()
          _tmpWifi_only_sync = _tmp != 0
          val _tmpBiometric_enabled: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfBiometricEnabled).toInt()
          _tmpBiometric_enabled = _tmp_1 != 0
          val _tmpLanguage: String
          _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          val _tmpLast_role: String?
          if (_stmt.isNull(_columnIndexOfLastRole)) {
            _tmpLast_role = null
          } else {
            _tmpLast_role = _stmt.getText(_columnIndexOfLastRole)
          }
          val _tmpLast_sync_at: Long?
          if (_stmt.isNull(_columnIndexOfLastSyncAt)) {
            _tmpLast_sync_at = null
          } else {
            _tmpLast_sync_at = _stmt.getLong(_columnIndexOfLastSyncAt)
          }
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          _result = UserPreferencesEntity(_tmpId,_tmpUser_id,_tmpNotification_matrix_json,_tmpWifi_only_sync,_tmpBiometric_enabled,_tmpLanguage,_tmpLast_role,_tmpLast_sync_at,_tmpSync_status,_tmpLocal_updated_at)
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
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
