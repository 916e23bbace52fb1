package com.torvanix.app.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.torvanix.app.data.local.entity.DepartmentAssetEntity

import javax.`annotation`.processing.Generated

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class DepartmentAssetDao_Impl(
  __db: RoomDatabase,
) : DepartmentAssetDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfDepartmentAssetEntity: EntityInsertAdapter<DepartmentAssetEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfDepartmentAssetEntity = object : EntityInsertAdapter<DepartmentAssetEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `department_assets` (`id`,`server_id`,`tenant_id`,`asset_type`,`unit_number`,`make`,`model`,`year`,`vin`,`station_assignment`,`status`,`sync_status`,`local_updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DepartmentAssetEntity) {
        statement.bindText(1, entity.id)
        val _tmpServer_id: Int? = entity.server_id
        if (_tmpServer_id == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpServer_id.toLong())
        }
        statement.bindLong(3, entity.tenant_id.toLong())
        statement.bindText(4, entity.asset_type)
        statement.bindText(5, entity.unit_number)
        val _tmpMake: String? = entity.make
        if (_tmpMake == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpMake)
        }
        val _tmpModel: String? = entity.model
        if (_tmpModel == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpModel)
        }
        val _tmpYear: Int? = entity.year
        if (_tmpYear == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpYear.toLong())
        }
        val _tmpVin: String? = entity.vin
        if (_tmpVin == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpVin)
        }
        val _tmpStation_assignment: String? = entity.station_assignment
        if (_tmpStation_assignment == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpStation_assignment)
        }
        statement.bindText(11, entity.status)
        statement.bindText(12, entity.sync_status)
        statement.bindLong(13, entity.local_updated_at)
      }
    }
  }

  public override suspend fun upsertAll(rows: List<DepartmentAssetEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDepartmentAssetEntity.insert(_connection, rows)
  }

  public override fun observeAll(tenantId: Int): Flow<List<DepartmentAssetEntity>> {
    val _sql: String = "SELECT * FROM department_assets WHERE tenant_id = ? ORDER BY asset_type, unit_number"
    return createFlow(__db, false, arrayOf("department_assets")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, tenantId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfAssetType: Int = getColumnIndexOrThrow(_stmt, "asset_type")
        val _columnIndexOfUnitNumber: Int = getColumnIndexOrThrow(_stmt, "unit_number")
        val _columnIndexOfMake: Int = getColumnIndexOrThrow(_stmt, "make")
        val _columnIndexOfModel: Int = getColumnIndexOrThrow(_stmt, "model")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "year")
        val _columnIndexOfVin: Int = getColumnIndexOrThrow(_stmt, "vin")
        val _columnIndexOfStationAssignment: Int = getColumnIndexOrThrow(_stmt, "station_assignment")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: MutableList<DepartmentAssetEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: DepartmentAssetEntity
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
          val _tmpAsset_type: String
          _tmpAsset_type = _stmt.getText(_columnIndexOfAssetType)
          val _tmpUnit_number: String
          _tmpUnit_number = _stmt.getText(_columnIndexOfUnitNumber)
          val _tmpMake: String?
          if (_stmt.isNull(_columnIndexOfMake)) {
            _tmpMake = null
          } else {
            _tmpMake = _stmt.getText(_columnIndexOfMake)
          }
          val _tmpModel: String?
          if (_stmt.isNull(_columnIndexOfModel)) {
            _tmpModel = null
          } else {
            _tmpModel = _stmt.getText(_columnIndexOfModel)
          }
          val _tmpYear: Int?
          if (_stmt.isNull(_columnIndexOfYear)) {
            _tmpYear = null
          } else {
            _tmpYear = _stmt.getLong(_columnIndexOfYear).toInt()
          }
          val _tmpVin: String?
          if (_stmt.isNull(_columnIndexOfVin)) {
            _tmpVin = null
          } else {
            _tmpVin = _stmt.getText(_columnIndexOfVin)
          }
          val _tmpStation_assignment: String?
          if (_stmt.isNull(_columnIndexOfStationAssignment)) {
            _tmpStation_assignment = null
          } else {
            _tmpStation_assignment = _stmt.getText(_columnIndexOfStationAssignment)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          _item = DepartmentAssetEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpAsset_type,_tmpUnit_number,_tmpMake,_tmpModel,_tmpYear,_tmpVin,_tmpStation_assignment,_tmpStatus,_tmpSync_status,_tmpLocal_updated_at)
          _result.add(_item)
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
