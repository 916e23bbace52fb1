package com.torvanix.app.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.torvanix.app.`data`.local.entity.MedicationInventoryEntity
import javax.`annotation`.processing.Generated
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class MedicationInventoryDao_Impl(
  __db: RoomDatabase,
) : MedicationInventoryDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfMedicationInventoryEntity:
      EntityInsertAdapter<MedicationInventoryEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfMedicationInventoryEntity = object :
        EntityInsertAdapter<MedicationInventoryEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `medication_inventory` (`id`,`server_id`,`tenant_id`,`medication_name`,`unit_id`,`quantity`,`lot_number`,`expiration_date`,`controlled_substance`,`sync_status`,`local_updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: MedicationInventoryEntity) {
        statement.bindText(1, entity.id)
        val _tmpServer_id: Int? = entity.server_id
        if (_tmpServer_id == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpServer_id.toLong())
        }
        statement.bindLong(3, entity.tenant_id.toLong())
        statement.bindText(4, entity.medication_name)
        statement.bindText(5, entity.unit_id)
        statement.bindLong(6, entity.quantity.toLong())
        val _tmpLot_number: String? = entity.lot_number
        if (_tmpLot_number == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpLot_number)
        }
        val _tmpExpiration_date: String? = entity.expiration_date
        if (_tmpExpiration_date == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpExpiration_date)
        }
        val _tmp: Int = if (entity.controlled_substance) 1 else 0
        statement.bindLong(9, _tmp.toLong())
        statement.bindText(10, entity.sync_status)
        statement.bindLong(11, entity.local_updated_at)
      }
    }
  }

  public override suspend fun upsertAll(rows: List<MedicationInventoryEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMedicationInventoryEntity.insert(_connection, rows)
  }

  public override fun observeAll(tenantId: Int): Flow<List<MedicationInventoryEntity>> {
    val _sql: String =
        "SELECT * FROM medication_inventory WHERE tenant_id = ? ORDER BY medication_name ASC"
    return createFlow(__db, false, arrayOf("medication_inventory")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, tenantId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfMedicationName: Int = getColumnIndexOrThrow(_stmt, "medication_name")
        val _columnIndexOfUnitId: Int = getColumnIndexOrThrow(_stmt, "unit_id")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfLotNumber: Int = getColumnIndexOrThrow(_stmt, "lot_number")
        val _columnIndexOfExpirationDate: Int = getColumnIndexOrThrow(_stmt, "expiration_date")
        val _columnIndexOfControlledSubstance: Int = getColumnIndexOrThrow(_stmt,
            "controlled_substance")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: MutableList<MedicationInventoryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MedicationInventoryEntity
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
          val _tmpMedication_name: String
          _tmpMedication_name = _stmt.getText(_columnIndexOfMedicationName)
          val _tmpUnit_id: String
          _tmpUnit_id = _stmt.getText(_columnIndexOfUnitId)
          val _tmpQuantity: Int
          _tmpQuantity = _stmt.getLong(_columnIndexOfQuantity).toInt()
          val _tmpLot_number: String?
          if (_stmt.isNull(_columnIndexOfLotNumber)) {
            _tmpLot_number = null
          } else {
            _tmpLot_number = _stmt.getText(_columnIndexOfLotNumber)
          }
          val _tmpExpiration_date: String?
          if (_stmt.isNull(_columnIndexOfExpirationDate)) {
            _tmpExpiration_date = null
          } else {
            _tmpExpiration_date = _stmt.getText(_columnIndexOfExpirationDate)
          }
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfControlledSubstance).toInt()
          val _tmpControlled_substance: Boolean
          _tmpControlled_substance = _tmp != 0
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          _item =
              MedicationInventoryEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpMedication_name,_tmpUnit_id,_tmpQuantity,_tmpLot_number,_tmpExpiration_date,_tmpControlled_substance,_tmpSync_status,_tmpLocal_updated_at)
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
