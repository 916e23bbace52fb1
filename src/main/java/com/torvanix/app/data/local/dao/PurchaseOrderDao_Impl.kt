/*
 * Implements the purchase-order DAO on a RoomDatabase. An insert adapter built in init binds all
 * ten entity fields into an INSERT OR REPLACE, and upsert runs it in a write transaction through
 * performSuspending. observeAll returns a flow tied to the purchase_orders table. It runs its
 * tenant-filtered query again after every invalidating write and rebuilds entities from columns it
 * finds by name.
 */
package com.torvanix.app.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.torvanix.app.data.local.entity.PurchaseOrderEntity
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class PurchaseOrderDao_Impl(
  __db: RoomDatabase,
) : PurchaseOrderDao {
  private val __db: RoomDatabase

  /**
   * Built once during init and reused for every upsert call.
   */
  private val __insertAdapterOfPurchaseOrderEntity: EntityInsertAdapter<PurchaseOrderEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfPurchaseOrderEntity = object : EntityInsertAdapter<PurchaseOrderEntity>() {
      // The column list fixes the bind order below, from 1 for id to 10 for local_updated_at; any
      // conflicting row is deleted and replaced by the new one.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `purchase_orders` (`id`,`server_id`,`tenant_id`,`supplier`,`status`,`total_amount`,`order_date`,`received_date`,`sync_status`,`local_updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PurchaseOrderEntity) {
        statement.bindText(1, entity.id)
        // server_id is nullable: null becomes SQL NULL, and any other value is widened to Long for
        // binding.
        val _tmpServer_id: Int? = entity.server_id
        if (_tmpServer_id == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpServer_id.toLong())
        }
        statement.bindLong(3, entity.tenant_id.toLong())
        statement.bindText(4, entity.supplier)
        statement.bindText(5, entity.status)
        statement.bindDouble(6, entity.total_amount)
        // order_date is stored as text, so the DESC sort in observeAll compares strings character
        // by character rather than as dates.
        statement.bindText(7, entity.order_date)
        // received_date is optional, so a null one is stored as SQL NULL.
        val _tmpReceived_date: String? = entity.received_date
        if (_tmpReceived_date == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpReceived_date)
        }
        statement.bindText(9, entity.sync_status)
        statement.bindLong(10, entity.local_updated_at)
      }
    }
  }

  /**
   * Runs as a writable (false) transactional (true) operation holding a single insert.
   */
  public override suspend fun upsert(row: PurchaseOrderEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPurchaseOrderEntity.insert(_connection, row)
  }

  public override fun observeAll(tenantId: Int): Flow<List<PurchaseOrderEntity>> {
    val _sql: String = "SELECT * FROM purchase_orders WHERE tenant_id = ? ORDER BY order_date DESC"
    // The flow watches only purchase_orders and reads outside a transaction (false); each emission
    // is a freshly built list.
    return createFlow(__db, false, arrayOf("purchase_orders")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds the tenant id as a Long into the one ? at index 1.
        _stmt.bindLong(_argIndex, tenantId.toLong())
        // Indexes are found by name, so the order of the SELECT * columns is irrelevant, and a
        // missing column throws.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfSupplier: Int = getColumnIndexOrThrow(_stmt, "supplier")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfTotalAmount: Int = getColumnIndexOrThrow(_stmt, "total_amount")
        val _columnIndexOfOrderDate: Int = getColumnIndexOrThrow(_stmt, "order_date")
        val _columnIndexOfReceivedDate: Int = getColumnIndexOrThrow(_stmt, "received_date")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: MutableList<PurchaseOrderEntity> = mutableListOf()
        // Reads continue until step returns false; a tenant with no orders emits an empty list.
        while (_stmt.step()) {
          val _item: PurchaseOrderEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpServer_id: Int?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServer_id = null
          } else {
            _tmpServer_id = _stmt.getLong(_columnIndexOfServerId).toInt()
          }
          val _tmpTenant_id: Int
          // Stored integers are read as Long and narrowed with toInt, which keeps only the low 32
          // bits; this matches the Int values bind wrote.
          _tmpTenant_id = _stmt.getLong(_columnIndexOfTenantId).toInt()
          val _tmpSupplier: String
          _tmpSupplier = _stmt.getText(_columnIndexOfSupplier)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpTotal_amount: Double
          _tmpTotal_amount = _stmt.getDouble(_columnIndexOfTotalAmount)
          val _tmpOrder_date: String
          _tmpOrder_date = _stmt.getText(_columnIndexOfOrderDate)
          val _tmpReceived_date: String?
          if (_stmt.isNull(_columnIndexOfReceivedDate)) {
            _tmpReceived_date = null
          } else {
            _tmpReceived_date = _stmt.getText(_columnIndexOfReceivedDate)
          }
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          // Arguments are passed by position, so their order must follow the entity's constructor.
          _item = PurchaseOrderEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpSupplier,_tmpStatus,_tmpTotal_amount,_tmpOrder_date,_tmpReceived_date,_tmpSync_status,_tmpLocal_updated_at)
          _result.add(_item)
        }
        return@createFlow _result
      } finally {
        // Closes the statement in finally, on both success and failure.
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters are needed, since every field is a String, Int, Long or Double.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
