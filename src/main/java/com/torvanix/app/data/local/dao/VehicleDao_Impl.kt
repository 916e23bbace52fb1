/*
 * Implements VehicleDao on Room, moving VehicleEntity rows between Kotlin objects and the vehicles
 * table. Writes go through one insert adapter that binds the entity's fourteen fields to an INSERT
 * OR REPLACE statement. Reads prepare a SELECT, find each column index by name, and build a
 * VehicleEntity field by field. upsert and upsertAll run as write transactions on the shared
 * database, and findById runs as a read-only suspending query. observeAll wraps its query in a
 * Flow tied to the vehicles table, so writes through upsert or upsertAll make it emit a fresh
 * list.
 */
package com.torvanix.app.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.torvanix.app.data.local.entity.VehicleEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("ClassName", "UNCHECKED_CAST", "REDUNDANT_PROJECTION")
public class VehicleDao_Impl(
  __db: RoomDatabase,
) : VehicleDao {
  /**
   * Shared database handle: every method opens its connection through it, and observeAll registers
   * its table invalidation on it.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by both upsert and upsertAll, so the SQL text and the bind order
   * live in one place.
   */
  private val __insertAdapterOfVehicleEntity: EntityInsertAdapter<VehicleEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfVehicleEntity = object : EntityInsertAdapter<VehicleEntity>() {
      // OR REPLACE means a row that collides with an existing one on a key or unique constraint is
      // deleted and the new row inserted, which is what makes upsert an overwrite rather than a
      // failing insert.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `vehicles` (`id`,`server_id`,`tenant_id`,`unit_number`,`make`,`model`,`year`,`vin`,`license_plate`,`assigned_tech_id`,`status`,`current_mileage`,`sync_status`,`local_updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholders are 1-based and follow the column list in createQuery, so position 1 is id
      // and 14 is local_updated_at; adding or reordering a column means changing the list and
      // these indexes together.
      protected override fun bind(statement: SQLiteStatement, entity: VehicleEntity) {
        statement.bindText(1, entity.id)
        // Nullable fields bind SQL NULL when absent, and Int fields are widened with toLong, which
        // never loses a value.
        val _tmpServer_id: Int? = entity.server_id
        if (_tmpServer_id == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpServer_id.toLong())
        }
        // tenant_id, unit_number, status, current_mileage, sync_status and local_updated_at are
        // non-null in the entity, so they are bound directly with no null branch.
        statement.bindLong(3, entity.tenant_id.toLong())
        statement.bindText(4, entity.unit_number)
        val _tmpMake: String? = entity.make
        if (_tmpMake == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpMake)
        }
        val _tmpModel: String? = entity.model
        if (_tmpModel == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpModel)
        }
        val _tmpYear: Int? = entity.year
        if (_tmpYear == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpYear.toLong())
        }
        val _tmpVin: String? = entity.vin
        if (_tmpVin == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpVin)
        }
        val _tmpLicense_plate: String? = entity.license_plate
        if (_tmpLicense_plate == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpLicense_plate)
        }
        val _tmpAssigned_tech_id: Int? = entity.assigned_tech_id
        if (_tmpAssigned_tech_id == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpAssigned_tech_id.toLong())
        }
        statement.bindText(11, entity.status)
        statement.bindLong(12, entity.current_mileage.toLong())
        statement.bindText(13, entity.sync_status)
        statement.bindLong(14, entity.local_updated_at)
      }
    }
  }

  /**
   * Runs through performSuspending as a write inside a transaction, so the caller suspends instead
   * of blocking its thread.
   */
  public override suspend fun upsert(row: VehicleEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfVehicleEntity.insert(_connection, row)
  }

  /**
   * All rows share one transaction, so a failure on any element rolls back the rows already
   * written in this call. An empty list inserts nothing, and if two rows in the list conflict on a
   * key, the later one is the one left stored.
   */
  public override suspend fun upsertAll(rows: List<VehicleEntity>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfVehicleEntity.insert(_connection, rows)
  }

  /**
   * Returns a cold Flow of the tenant's vehicles, so nothing is queried until it is collected.
   */
  public override fun observeAll(tenantId: Int): Flow<List<VehicleEntity>> {
    val _sql: String = "SELECT * FROM vehicles WHERE tenant_id = ? ORDER BY local_updated_at DESC"
    // The table list makes Room re-run this block whenever vehicles is invalidated, so upsert and
    // upsertAll cause a fresh emission; false means the query is not wrapped in a transaction.
    return createFlow(__db, false, arrayOf("vehicles")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Binding positions start at 1, and tenantId fills the single placeholder.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, tenantId.toLong())
        // Indexes are looked up by name rather than assumed from SELECT *, so a change in the
        // table's column order does not break reading, while a missing column throws instead of
        // reading the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfUnitNumber: Int = getColumnIndexOrThrow(_stmt, "unit_number")
        val _columnIndexOfMake: Int = getColumnIndexOrThrow(_stmt, "make")
        val _columnIndexOfModel: Int = getColumnIndexOrThrow(_stmt, "model")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "year")
        val _columnIndexOfVin: Int = getColumnIndexOrThrow(_stmt, "vin")
        val _columnIndexOfLicensePlate: Int = getColumnIndexOrThrow(_stmt, "license_plate")
        val _columnIndexOfAssignedTechId: Int = getColumnIndexOrThrow(_stmt, "assigned_tech_id")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCurrentMileage: Int = getColumnIndexOrThrow(_stmt, "current_mileage")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        // Stays empty, not null, when the tenant has no vehicles.
        val _result: MutableList<VehicleEntity> = mutableListOf()
        // Rows arrive sorted by local_updated_at, newest local edit first.
        while (_stmt.step()) {
          val _item: VehicleEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          // isNull is checked before getLong because SQLite reads a NULL integer as 0, which would
          // turn an unset server_id into a real-looking id.
          val _tmpServer_id: Int?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServer_id = null
          } else {
            _tmpServer_id = _stmt.getLong(_columnIndexOfServerId).toInt()
          }
          val _tmpTenant_id: Int
          // Integer columns come back as Long and are narrowed with toInt, which keeps only the
          // low 32 bits: a stored 4294967297 would read as 1.
          _tmpTenant_id = _stmt.getLong(_columnIndexOfTenantId).toInt()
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
          val _tmpLicense_plate: String?
          if (_stmt.isNull(_columnIndexOfLicensePlate)) {
            _tmpLicense_plate = null
          } else {
            _tmpLicense_plate = _stmt.getText(_columnIndexOfLicensePlate)
          }
          val _tmpAssigned_tech_id: Int?
          if (_stmt.isNull(_columnIndexOfAssignedTechId)) {
            _tmpAssigned_tech_id = null
          } else {
            _tmpAssigned_tech_id = _stmt.getLong(_columnIndexOfAssignedTechId).toInt()
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpCurrent_mileage: Int
          _tmpCurrent_mileage = _stmt.getLong(_columnIndexOfCurrentMileage).toInt()
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          // Arguments are passed by position, so swapping two String? fields here, such as make
          // and model, would still compile and silently exchange their values.
          _item =
              VehicleEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpUnit_number,_tmpMake,_tmpModel,_tmpYear,_tmpVin,_tmpLicense_plate,_tmpAssigned_tech_id,_tmpStatus,_tmpCurrent_mileage,_tmpSync_status,_tmpLocal_updated_at)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when getColumnIndexOrThrow or a read
        // throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun findById(id: String): VehicleEntity? {
    val _sql: String = "SELECT * FROM vehicles WHERE id = ? LIMIT 1"
    // Runs read-only and outside a transaction, and LIMIT 1 lets SQLite stop after the first
    // match.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfUnitNumber: Int = getColumnIndexOrThrow(_stmt, "unit_number")
        val _columnIndexOfMake: Int = getColumnIndexOrThrow(_stmt, "make")
        val _columnIndexOfModel: Int = getColumnIndexOrThrow(_stmt, "model")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "year")
        val _columnIndexOfVin: Int = getColumnIndexOrThrow(_stmt, "vin")
        val _columnIndexOfLicensePlate: Int = getColumnIndexOrThrow(_stmt, "license_plate")
        val _columnIndexOfAssignedTechId: Int = getColumnIndexOrThrow(_stmt, "assigned_tech_id")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCurrentMileage: Int = getColumnIndexOrThrow(_stmt, "current_mileage")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        // A false step() means no row matched, and that is the only path that yields null.
        val _result: VehicleEntity?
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
          val _tmpLicense_plate: String?
          if (_stmt.isNull(_columnIndexOfLicensePlate)) {
            _tmpLicense_plate = null
          } else {
            _tmpLicense_plate = _stmt.getText(_columnIndexOfLicensePlate)
          }
          val _tmpAssigned_tech_id: Int?
          if (_stmt.isNull(_columnIndexOfAssignedTechId)) {
            _tmpAssigned_tech_id = null
          } else {
            _tmpAssigned_tech_id = _stmt.getLong(_columnIndexOfAssignedTechId).toInt()
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpCurrent_mileage: Int
          _tmpCurrent_mileage = _stmt.getLong(_columnIndexOfCurrentMileage).toInt()
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          _result =
              VehicleEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpUnit_number,_tmpMake,_tmpModel,_tmpYear,_tmpVin,_tmpLicense_plate,_tmpAssigned_tech_id,_tmpStatus,_tmpCurrent_mileage,_tmpSync_status,_tmpLocal_updated_at)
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
    /**
     * Empty because every VehicleEntity field maps straight to an SQLite integer or text column
     * without a type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
