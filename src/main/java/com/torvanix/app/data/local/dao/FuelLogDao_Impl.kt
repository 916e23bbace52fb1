/*
 * Implements FuelLogDao against the fuel_log table. An insert adapter built once in init carries
 * the column order and bindings, and upsert runs it inside a write transaction. observeForVehicle
 * prepares a filtered SELECT inside a Flow that Room re-runs whenever fuel_log changes. Each run
 * maps every returned row, by column name, into a FuelLogEntity.
 */
package com.torvanix.app.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.torvanix.app.data.local.entity.FuelLogEntity
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class FuelLogDao_Impl(
  __db: RoomDatabase,
) : FuelLogDao {
  /**
   * Database handle that both the upsert transaction and the observing Flow use.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfFuelLogEntity: EntityInsertAdapter<FuelLogEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfFuelLogEntity = object : EntityInsertAdapter<FuelLogEntity>() {
      // There are eleven placeholders, one per listed column; a conflicting key replaces the
      // existing row.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `fuel_log` (`id`,`server_id`,`tenant_id`,`vehicle_local_id`,`date`,`gallons`,`cost`,`mileage`,`fuel_type`,`sync_status`,`local_updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      // Indexes follow the createQuery column list, e.g. 6 is gallons and 7 is cost; only
      // server_id (2) and fuel_type (9) may bind NULL.
      protected override fun bind(statement: SQLiteStatement, entity: FuelLogEntity) {
        statement.bindText(1, entity.id)
        val _tmpServer_id: Int? = entity.server_id
        if (_tmpServer_id == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpServer_id.toLong())
        }
        statement.bindLong(3, entity.tenant_id.toLong())
        statement.bindText(4, entity.vehicle_local_id)
        statement.bindText(5, entity.date)
        // gallons and cost bind as REAL, keeping their fractional part.
        statement.bindDouble(6, entity.gallons)
        statement.bindDouble(7, entity.cost)
        // mileage is widened from Int to Long for binding; no precision is lost.
        statement.bindLong(8, entity.mileage.toLong())
        val _tmpFuel_type: String? = entity.fuel_type
        if (_tmpFuel_type == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpFuel_type)
        }
        statement.bindText(10, entity.sync_status)
        statement.bindLong(11, entity.local_updated_at)
      }
    }
  }

  /**
   * A writable transaction wraps the single insert, and committing it notifies any Flow watching
   * fuel_log.
   */
  public override suspend fun upsert(row: FuelLogEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfFuelLogEntity.insert(_connection, row)
  }

  public override fun observeForVehicle(vehicleId: String): Flow<List<FuelLogEntity>> {
    val _sql: String = "SELECT * FROM fuel_log WHERE vehicle_local_id = ? ORDER BY date DESC"
    // Because fuel_log is the only table listed, changes to other tables do not re-run this query.
    return createFlow(__db, false, arrayOf("fuel_log")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // vehicleId fills the one placeholder; the sort on date compares text, so the order is
        // lexical.
        _stmt.bindText(_argIndex, vehicleId)
        // A lookup by name throws if the column is absent, so schema drift fails loudly.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfVehicleLocalId: Int = getColumnIndexOrThrow(_stmt, "vehicle_local_id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfGallons: Int = getColumnIndexOrThrow(_stmt, "gallons")
        val _columnIndexOfCost: Int = getColumnIndexOrThrow(_stmt, "cost")
        val _columnIndexOfMileage: Int = getColumnIndexOrThrow(_stmt, "mileage")
        val _columnIndexOfFuelType: Int = getColumnIndexOrThrow(_stmt, "fuel_type")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: MutableList<FuelLogEntity> = mutableListOf()
        // Each step moves to the next matching row; with none, the emitted list is empty.
        while (_stmt.step()) {
          val _item: FuelLogEntity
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
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpGallons: Double
          // getDouble returns the stored REAL as it is, so 12.5 gallons reads back as 12.5.
          _tmpGallons = _stmt.getDouble(_columnIndexOfGallons)
          val _tmpCost: Double
          _tmpCost = _stmt.getDouble(_columnIndexOfCost)
          val _tmpMileage: Int
          // Narrowing to Int keeps the low 32 bits, so mileage is expected to fit in Int.
          _tmpMileage = _stmt.getLong(_columnIndexOfMileage).toInt()
          val _tmpFuel_type: String?
          if (_stmt.isNull(_columnIndexOfFuelType)) {
            _tmpFuel_type = null
          } else {
            _tmpFuel_type = _stmt.getText(_columnIndexOfFuelType)
          }
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          // The arguments are positional and must follow the FuelLogEntity constructor order.
          _item = FuelLogEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpVehicle_local_id,_tmpDate,_tmpGallons,_tmpCost,_tmpMileage,_tmpFuel_type,_tmpSync_status,_tmpLocal_updated_at)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed even if mapping a row throws.
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No converters are required because gallons, cost, mileage and the text fields need no
     * conversion.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
