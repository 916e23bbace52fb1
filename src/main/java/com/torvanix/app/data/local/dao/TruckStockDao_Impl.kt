package com.torvanix.app.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.torvanix.app.data.local.entity.TruckStockEntity
import javax.annotation.processing.Generated
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class TruckStockDao_Impl(
  __db: RoomDatabase,
) : TruckStockDao {
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  private val __insertAdapterOfTruckStockEntity: EntityInsertAdapter<TruckStockEntity> = object : EntityInsertAdapter<TruckStockEntity>() {
    protected override fun createQuery(): String = "INSERT INTO `truck_stock` (`id`,`server_id`,`tenant_id`,`vehicle_local_id`,`item_local_id`,`quantity`,`par_level`,`sync_status`,`local_updated_at`) VALUES (?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: TruckStockEntity) {
      statement.bindText(1, entity.id)
      val _tmpServer_id: Int? = entity.server_id
      if (_tmpServer_id == null) {
        statement.bindNull(2)
      } else {
        statement.bindLong(2, _tmpServer_id.toLong())
      }
      statement.bindLong(3, entity.tenant_id.toLong())
      statement.bindText(4, entity.vehicle_local_id)
      statement.bindText(5, entity.item_local_id)
      statement.bindLong(6, entity.quantity.toLong())
      statement.bindLong(7, entity.par_level.toLong())
      statement.bindText(8, entity.sync_status)
      statement.bindLong(9, entity.local_updated_at)
    }
  }

  private val __upsertAdapterOfTruckStockEntity: EntityUpsertAdapter<TruckStockEntity> = EntityUpsertAdapter<TruckStockEntity>(__insertAdapterOfTruckStockEntity, object : EntityDeleteOrUpdateAdapter<TruckStockEntity>() {
    protected override fun createQuery(): String = "UPDATE `truck_stock` SET `id` = ?,`server_id` = ?,`tenant_id` = ?,`vehicle_local_id` = ?,`item_local_id` = ?,`quantity` = ?,`par_level` = ?,`sync_status` = ?,`local_updated_at` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: TruckStockEntity) {
      statement.bindText(1, entity.id)
      val _tmpServer_id: Int? = entity.server_id
      if (_tmpServer_id == null) {
        statement.bindNull(2)
      } else {
        statement.bindLong(2, _tmpServer_id.toLong())
      }
      statement.bindLong(3, entity.tenant_id.toLong())
      statement.bindText(4, entity.vehicle_local_id)
      statement.bindText(5, entity.item_local_id)
      statement.bindLong(6, entity.quantity.toLong())
      statement.bindLong(7, entity.par_level.toLong())
      statement.bindText(8, entity.sync_status)
      statement.bindLong(9, entity.local_updated_at)
      statement.bindText(10, entity.id)
    }
  })

  public override suspend fun upsert(row: TruckStockEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfTruckStockEntity.upsert(_connection, row)
  }

  public override fun observeForVehicle(tenantId: Int, vehicleId: String): Flow<List<TruckStockEntity>> {
    val _sql: String = "SELECT * FROM truck_stock WHERE tenant_id = ? AND vehicle_local_id = ? ORDER BY local_updated_at DESC"
    return createFlow(__db, false, arrayOf("truck_stock")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, tenantId.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, vehicleId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfVehicleLocalId: Int = getColumnIndexOrThrow(_stmt, "vehicle_local_id")
        val _columnIndexOfItemLocalId: Int = getColumnIndexOrThrow(_stmt, "item_local_id")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfParLevel: Int = getColumnIndexOrThrow(_stmt, "par_level")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: MutableList<TruckStockEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: TruckStockEntity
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
          val _tmpItem_local_id: String
          _tmpItem_local_id = _stmt.getText(_columnIndexOfItemLocalId)
          val _tmpQuantity: Int
          _tmpQuantity = _stmt.getLong(_columnIndexOfQuantity).toInt()
          val _tmpPar_level: Int
          _tmpPar_level = _stmt.getLong(_columnIndexOfParLevel).toInt()
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          _item = TruckStockEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpVehicle_local_id,_tmpItem_local_id,_tmpQuantity,_tmpPar_level,_tmpSync_status,_tmpLocal_updated_at)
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
