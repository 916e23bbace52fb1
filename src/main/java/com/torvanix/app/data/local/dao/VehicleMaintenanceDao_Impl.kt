package com.torvanix.app.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.torvanix.app.data.local.entity.VehicleMaintenanceEntity

import javax.`annotation`.processing.Generated

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class VehicleMaintenanceDao_Impl(
  __db: RoomDatabase,
) : VehicleMaintenanceDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfVehicleMaintenanceEntity:
      EntityInsertAdapter<VehicleMaintenanceEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfVehicleMaintenanceEntity = object :
        EntityInsertAdapter<VehicleMaintenanceEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `vehicle_maintenance` (`id`,`server_id`,`tenant_id`,`vehicle_local_id`,`maintenance_type`,`description`,`cost`,`vendor`,`mileage_at_service`,`service_date`,`sync_status`,`local_updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: VehicleMaintenanceEntity) {
        statement.bindText(1, entity.id)
        val _tmpServer_id: Int? = entity.server_id
        if (_tmpServer_id == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpServer_id.toLong())
        }
        statement.bindLong(3, entity.tenant_id.toLong())
        statement.bindText(4, entity.vehicle_local_id)
        statement.bindText(5, entity.maintenance_type)
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpDescription)
        }
        statement.bindDouble(7, entity.cost)
        val _tmpVendor: String? = entity.vendor
        if (_tmpVendor == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpVendor)
        }
        val _tmpMileage_at_service: Int? = entity.mileage_at_service
        if (_tmpMileage_at_service == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpMileage_at_service.toLong())
        }
        statement.bindText(10, entity.service_date)
        statement.bindText(11, entity.sync_status)
        statement.bindLong(12, entity.local_updated_at)
      }
    }
  }

  public override suspend fun upsert(row: VehicleMaintenanceEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfVehicleMaintenanceEntity.insert(_connection, row)
  }

  public override fun observeForVehicle(vehicleId: String): Flow<List<VehicleMaintenanceEntity>> {
    val _sql: String = "SELECT * FROM vehicle_maintenance WHERE vehicle_local_id = ? ORDER BY service_date DESC"
    return createFlow(__db, false, arrayOf("vehicle_maintenance")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, vehicleId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfVehicleLocalId: Int = getColumnIndexOrThrow(_stmt, "vehicle_local_id")
        val _columnIndexOfMaintenanceType: Int = getColumnIndexOrThrow(_stmt, "maintenance_type")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfCost: Int = getColumnIndexOrThrow(_stmt, "cost")
        val _columnIndexOfVendor: Int = getColumnIndexOrThrow(_stmt, "vendor")
        val _columnIndexOfMileageAtService: Int = getColumnIndexOrThrow(_stmt, "mileage_at_service")
        val _columnIndexOfServiceDate: Int = getColumnIndexOrThrow(_stmt, "service_date")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: MutableList<VehicleMaintenanceEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: VehicleMaintenanceEntity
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
          val _tmpVehicle_local_id: String
          _tmpVehicle_local_id = _stmt.getText(_columnIndexOfVehicleLocalId)
          val _tmpMaintenance_type: String
          _tmpMaintenance_type = _stmt.getText(_columnIndexOfMaintenanceType)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpCost: Double
          _tmpCost = _stmt.getDouble(_columnIndexOfCost)
          val _tmpVendor: String?
          if (_stmt.isNull(_columnIndexOfVendor)) {
            _tmpVendor = null
          } else {
            _tmpVendor = _stmt.getText(_columnIndexOfVendor)
          }
          val _tmpMileage_at_service: Int?
          if (_stmt.isNull(_columnIndexOfMileageAtService)) {
            _tmpMileage_at_service = null
          } else {
            _tmpMileage_at_service = _stmt.getLong(_columnIndexOfMileageAtService).toInt()
          }
          val _tmpService_date: String
          _tmpService_date = _stmt.getText(_columnIndexOfServiceDate)
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          _item =
              VehicleMaintenanceEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpVehicle_local_id,_tmpMaintenance_type,_tmpDescription,_tmpCost,_tmpVendor,_tmpMileage_at_service,_tmpService_date,_tmpSync_status,_tmpLocal_updated_at)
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
