package com.torvanix.app.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.torvanix.app.data.local.entity.HydrantEntity

import javax.`annotation`.processing.Generated
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL", "UNUSED_ANONYMOUS_PARAMETER", "PRIVATE_CLASS_MEMBER_NEVER_USED", "UNUSED_PARAMETER"])
public class HydrantDao_Impl(
  __db: RoomDatabase,
) : HydrantDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfHydrantEntity: EntityInsertAdapter<HydrantEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfHydrantEntity = object : EntityInsertAdapter<HydrantEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `hydrants` (`id`,`server_id`,`tenant_id`,`hydrant_id_number`,`latitude`,`longitude`,`address`,`model`,`manufacturer`,`install_date`,`flow_class`,`status`,`sync_status`,`local_updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: HydrantEntity) {
        statement.bindText(1, entity.id)
        val _tmpServer_id: Int? = entity.server_id
        if (_tmpServer_id == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpServer_id.toLong())
        }
        statement.bindLong(3, entity.tenant_id.toLong())
        statement.bindText(4, entity.hydrant_id_number)
        val _tmpLatitude: Double? = entity.latitude
        if (_tmpLatitude == null) {
          statement.bindNull(5)
        } else {
          statement.bindDouble(5, _tmpLatitude)
        }
        val _tmpLongitude: Double? = entity.longitude
        if (_tmpLongitude == null) {
          statement.bindNull(6)
        } else {
          statement.bindDouble(6, _tmpLongitude)
        }
        val _tmpAddress: String? = entity.address
        if (_tmpAddress == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpAddress)
        }
        val _tmpModel: String? = entity.model
        if (_tmpModel == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpModel)
        }
        val _tmpManufacturer: String? = entity.manufacturer
        if (_tmpManufacturer == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpManufacturer)
        }
        val _tmpInstall_date: String? = entity.install_date
        if (_tmpInstall_date == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpInstall_date)
        }
        statement.bindText(11, entity.flow_class)
        statement.bindText(12, entity.status)
        statement.bindText(13, entity.sync_status)
        statement.bindLong(14, entity.local_updated_at)
      }
    }
  }

  public override suspend fun upsertAll(rows: List<HydrantEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfHydrantEntity.insert(_connection, rows)
  }

  public override suspend fun upsert(row: HydrantEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfHydrantEntity.insert(_connection, row)
  }

  public override fun observeAll(tenantId: Int): Flow<List<HydrantEntity>> {
    val _sql: String = "SELECT * FROM hydrants WHERE tenant_id = ? ORDER BY hydrant_id_number ASC"
    return createFlow(__db, false, arrayOf("hydrants")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, tenantId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfHydrantIdNumber: Int = getColumnIndexOrThrow(_stmt, "hydrant_id_number")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfModel: Int = getColumnIndexOrThrow(_stmt, "model")
        val _columnIndexOfManufacturer: Int = getColumnIndexOrThrow(_stmt, "manufacturer")
        val _columnIndexOfInstallDate: Int = getColumnIndexOrThrow(_stmt, "install_date")
        val _columnIndexOfFlowClass: Int = getColumnIndexOrThrow(_stmt, "flow_class")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: MutableList<HydrantEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: HydrantEntity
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
          val _tmpHydrant_id_number: String
          _tmpHydrant_id_number = _stmt.getText(_columnIndexOfHydrantIdNumber)
          val _tmpLatitude: Double?
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null
          } else {
            _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          }
          val _tmpLongitude: Double?
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null
          } else {
            _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          }
          val _tmpAddress: String?
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          }
          val _tmpModel: String?
          if (_stmt.isNull(_columnIndexOfModel)) {
            _tmpModel = null
          } else {
            _tmpModel = _stmt.getText(_columnIndexOfModel)
          }
          val _tmpManufacturer: String?
          if (_stmt.isNull(_columnIndexOfManufacturer)) {
            _tmpManufacturer = null
          } else {
            _tmpManufacturer = _stmt.getText(_columnIndexOfManufacturer)
          }
          val _tmpInstall_date: String?
          if (_stmt.isNull(_columnIndexOfInstallDate)) {
            _tmpInstall_date = null
          } else {
            _tmpInstall_date = _stmt.getText(_columnIndexOfInstallDate)
          }
          val _tmpFlow_class: String
          _tmpFlow_class = _stmt.getText(_columnIndexOfFlowClass)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          _item = HydrantEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpHydrant_id_number,_tmpLatitude,_tmpLongitude,_tmpAddress,_tmpModel,_tmpManufacturer,_tmpInstall_date,_tmpFlow_class,_tmpStatus,_tmpSync_status,_tmpLocal_updated_at)
          _result.add(_item)
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun findById(id: String): HydrantEntity? {
    val _sql: String = "SELECT * FROM hydrants WHERE id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfHydrantIdNumber: Int = getColumnIndexOrThrow(_stmt, "hydrant_id_number")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfModel: Int = getColumnIndexOrThrow(_stmt, "model")
        val _columnIndexOfManufacturer: Int = getColumnIndexOrThrow(_stmt, "manufacturer")
        val _columnIndexOfInstallDate: Int = getColumnIndexOrThrow(_stmt, "install_date")
        val _columnIndexOfFlowClass: Int = getColumnIndexOrThrow(_stmt, "flow_class")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: HydrantEntity?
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
          val _tmpHydrant_id_number: String
          _tmpHydrant_id_number = _stmt.getText(_columnIndexOfHydrantIdNumber)
          val _tmpLatitude: Double?
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null
          } else {
            _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          }
          val _tmpLongitude: Double?
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null
          } else {
            _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          }
          val _tmpAddress: String?
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          }
          val _tmpModel: String?
          if (_stmt.isNull(_columnIndexOfModel)) {
            _tmpModel = null
          } else {
            _tmpModel = _stmt.getText(_columnIndexOfModel)
          }
          val _tmpManufacturer: String?
          if (_stmt.isNull(_columnIndexOfManufacturer)) {
            _tmpManufacturer = null
          } else {
            _tmpManufacturer = _stmt.getText(_columnIndexOfManufacturer)
          }
          val _tmpInstall_date: String?
          if (_stmt.isNull(_columnIndexOfInstallDate)) {
            _tmpInstall_date = null
          } else {
            _tmpInstall_date = _stmt.getText(_columnIndexOfInstallDate)
          }
          val _tmpFlow_class: String
          _tmpFlow_class = _stmt.getText(_columnIndexOfFlowClass)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          _result = HydrantEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpHydrant_id_number,_tmpLatitude,_tmpLongitude,_tmpAddress,_tmpModel,_tmpManufacturer,_tmpInstall_date,_tmpFlow_class,_tmpStatus,_tmpSync_status,_tmpLocal_updated_at)
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
