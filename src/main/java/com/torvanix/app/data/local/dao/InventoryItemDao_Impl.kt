/*
 * Implements InventoryItemDao on Room for the inventory_items table. One insert adapter, built in
 * init, carries out INSERT OR REPLACE for both upsert and upsertAll. observeAll streams one
 * tenant's items, most recently updated first, through a flow that runs again when the table
 * changes. findById reads at most one row by id. Both read paths find each column by its name and
 * then build InventoryItemEntity from the values in a fixed argument order. Apart from the
 * database and the adapter, the class keeps no state.
 */
package com.torvanix.app.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.torvanix.app.data.local.entity.InventoryItemEntity
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class InventoryItemDao_Impl(
  __db: RoomDatabase,
) : InventoryItemDao {
  /**
   * Every query and write in this class runs against this database; it is set once in init.
   */
  private val __db: RoomDatabase

  /**
   * Built once and shared by upsert and upsertAll, so the column list and the binding are defined
   * in a single place.
   */
  private val __insertAdapterOfInventoryItemEntity: EntityInsertAdapter<InventoryItemEntity>
  init {
    this.__db = __db
    // createQuery and bind must list the same 13 columns in the same order; if they differ, values
    // land in the wrong columns with no error.
    this.__insertAdapterOfInventoryItemEntity = object : EntityInsertAdapter<InventoryItemEntity>() {
      // INSERT OR REPLACE: a row whose id is already stored is deleted and rewritten with every
      // column from the entity.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `inventory_items` (`id`,`server_id`,`tenant_id`,`name`,`sku`,`quantity_on_hand`,`reorder_point`,`unit_cost`,`supplier`,`location`,`barcode`,`sync_status`,`local_updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Bind positions are 1-based and follow the column order in createQuery.
      protected override fun bind(statement: SQLiteStatement, entity: InventoryItemEntity) {
        // id cannot be null, so it binds as text directly; findById later matches this same text.
        statement.bindText(1, entity.id)
        val _tmpServer_id: Int? = entity.server_id
        // A null server_id binds SQL NULL rather than 0, so reads can give back null instead of a
        // real-looking id.
        if (_tmpServer_id == null) {
          statement.bindNull(2)
        } else {
          // The Int is widened to Long for SQLite's integer bind; the read paths narrow it back
          // with toInt(), so a value written here round-trips exactly.
          statement.bindLong(2, _tmpServer_id.toLong())
        }
        statement.bindLong(3, entity.tenant_id.toLong())
        statement.bindText(4, entity.name)
        val _tmpSku: String? = entity.sku
        if (_tmpSku == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpSku)
        }
        // Both counts are stored as integers; a quantity of 7 binds as 7L and reads back as 7.
        statement.bindLong(6, entity.quantity_on_hand.toLong())
        statement.bindLong(7, entity.reorder_point.toLong())
        // unit_cost is stored as a floating-point REAL and read back with getDouble, so a value
        // such as 0.1 keeps only double precision.
        statement.bindDouble(8, entity.unit_cost)
        val _tmpSupplier: String? = entity.supplier
        if (_tmpSupplier == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpSupplier)
        }
        val _tmpLocation: String? = entity.location
        if (_tmpLocation == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpLocation)
        }
        val _tmpBarcode: String? = entity.barcode
        if (_tmpBarcode == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpBarcode)
        }
        statement.bindText(12, entity.sync_status)
        // local_updated_at is also the sort key in observeAll, so the value written here decides
        // where the item appears in that list.
        statement.bindLong(13, entity.local_updated_at)
      }
    }
  }

  /**
   * The flow emits an empty list, never null, when the tenant has no items.
   */
  public override fun observeAll(tenantId: Int): Flow<List<InventoryItemEntity>> {
    // Items are sorted newest change first: a row at 200 comes before a row at 100, and rows with
    // equal times have no fixed order.
    val _sql: String = "SELECT * FROM inventory_items WHERE tenant_id = ? ORDER BY local_updated_at DESC"
    // Only changes to inventory_items run the query again, and each run emits the complete list
    // rather than a diff.
    return createFlow(__db, false, arrayOf("inventory_items")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The statement is closed in finally, so it is released even when binding or reading throws.
      try {
        var _argIndex: Int = 1
        // The single placeholder is 1-based, and the tenant id is widened to Long to bind.
        _stmt.bindLong(_argIndex, tenantId.toLong())
        // Indexes are found once per run, by name, so column order in SELECT * does not matter; a
        // missing column throws here before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSku: Int = getColumnIndexOrThrow(_stmt, "sku")
        val _columnIndexOfQuantityOnHand: Int = getColumnIndexOrThrow(_stmt, "quantity_on_hand")
        val _columnIndexOfReorderPoint: Int = getColumnIndexOrThrow(_stmt, "reorder_point")
        val _columnIndexOfUnitCost: Int = getColumnIndexOrThrow(_stmt, "unit_cost")
        val _columnIndexOfSupplier: Int = getColumnIndexOrThrow(_stmt, "supplier")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        val _columnIndexOfBarcode: Int = getColumnIndexOrThrow(_stmt, "barcode")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: MutableList<InventoryItemEntity> = mutableListOf()
        // step() returns true once for each row, so a tenant with no rows leaves the loop at once
        // and gives an empty list.
        while (_stmt.step()) {
          val _item: InventoryItemEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpServer_id: Int?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServer_id = null
          } else {
            // toInt() keeps only the low 32 bits, so a stored value outside Int range would come
            // back altered.
            _tmpServer_id = _stmt.getLong(_columnIndexOfServerId).toInt()
          }
          val _tmpTenant_id: Int
          _tmpTenant_id = _stmt.getLong(_columnIndexOfTenantId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpSku: String?
          if (_stmt.isNull(_columnIndexOfSku)) {
            _tmpSku = null
          } else {
            _tmpSku = _stmt.getText(_columnIndexOfSku)
          }
          val _tmpQuantity_on_hand: Int
          // Both counts narrow with toInt() in the same way as server_id.
          _tmpQuantity_on_hand = _stmt.getLong(_columnIndexOfQuantityOnHand).toInt()
          val _tmpReorder_point: Int
          _tmpReorder_point = _stmt.getLong(_columnIndexOfReorderPoint).toInt()
          val _tmpUnit_cost: Double
          _tmpUnit_cost = _stmt.getDouble(_columnIndexOfUnitCost)
          val _tmpSupplier: String?
          if (_stmt.isNull(_columnIndexOfSupplier)) {
            _tmpSupplier = null
          } else {
            _tmpSupplier = _stmt.getText(_columnIndexOfSupplier)
          }
          val _tmpLocation: String?
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
          }
          val _tmpBarcode: String?
          if (_stmt.isNull(_columnIndexOfBarcode)) {
            _tmpBarcode = null
          } else {
            _tmpBarcode = _stmt.getText(_columnIndexOfBarcode)
          }
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          // Arguments must follow the constructor's order; several fields share a type (String,
          // Int), so swapping two of them would still compile.
          _item = InventoryItemEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpName,_tmpSku,_tmpQuantity_on_hand,_tmpReorder_point,_tmpUnit_cost,_tmpSupplier,_tmpLocation,_tmpBarcode,_tmpSync_status,_tmpLocal_updated_at)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns null when no row has this id.
   */
  public override suspend fun findById(id: String): InventoryItemEntity? {
    // LIMIT 1 stops the read after the first match.
    val _sql: String = "SELECT * FROM inventory_items WHERE id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSku: Int = getColumnIndexOrThrow(_stmt, "sku")
        val _columnIndexOfQuantityOnHand: Int = getColumnIndexOrThrow(_stmt, "quantity_on_hand")
        val _columnIndexOfReorderPoint: Int = getColumnIndexOrThrow(_stmt, "reorder_point")
        val _columnIndexOfUnitCost: Int = getColumnIndexOrThrow(_stmt, "unit_cost")
        val _columnIndexOfSupplier: Int = getColumnIndexOrThrow(_stmt, "supplier")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        val _columnIndexOfBarcode: Int = getColumnIndexOrThrow(_stmt, "barcode")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: InventoryItemEntity?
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
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpSku: String?
          if (_stmt.isNull(_columnIndexOfSku)) {
            _tmpSku = null
          } else {
            _tmpSku = _stmt.getText(_columnIndexOfSku)
          }
          val _tmpQuantity_on_hand: Int
          _tmpQuantity_on_hand = _stmt.getLong(_columnIndexOfQuantityOnHand).toInt()
          val _tmpReorder_point: Int
          _tmpReorder_point = _stmt.getLong(_columnIndexOfReorderPoint).toInt()
          val _tmpUnit_cost: Double
          _tmpUnit_cost = _stmt.getDouble(_columnIndexOfUnitCost)
          val _tmpSupplier: String?
          if (_stmt.isNull(_columnIndexOfSupplier)) {
            _tmpSupplier = null
          } else {
            _tmpSupplier = _stmt.getText(_columnIndexOfSupplier)
          }
          val _tmpLocation: String?
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
          }
          val _tmpBarcode: String?
          if (_stmt.isNull(_columnIndexOfBarcode)) {
            _tmpBarcode = null
          } else {
            _tmpBarcode = _stmt.getText(_columnIndexOfBarcode)
          }
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          _result = InventoryItemEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpName,_tmpSku,_tmpQuantity_on_hand,_tmpReorder_point,_tmpUnit_cost,_tmpSupplier,_tmpLocation,_tmpBarcode,_tmpSync_status,_tmpLocal_updated_at)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Writes one row through the shared adapter; a stored row with the same id is deleted and
   * rewritten, and open observeAll flows then emit again.
   */
  public override suspend fun upsert(row: InventoryItemEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfInventoryItemEntity.insert(_connection, row)
  }

  /**
   * The whole list is written inside one transaction. An empty list writes nothing. If two entries
   * share an id, the later one is the one kept.
   */
  public override suspend fun upsertAll(rows: List<InventoryItemEntity>): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfInventoryItemEntity.insert(_connection, rows)
  }

  public companion object {
    /**
     * Every column maps to TEXT, INTEGER or REAL, so no type converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
