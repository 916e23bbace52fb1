package com.torvanix.app.`data`.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.torvanix.app.`data`.local.entity.InvoiceLineItemEntity
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class InvoiceLineItemDao_Impl(
  __db: RoomDatabase,
) : InvoiceLineItemDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfInvoiceLineItemEntity: EntityInsertAdapter<InvoiceLineItemEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfInvoiceLineItemEntity = object :
        EntityInsertAdapter<InvoiceLineItemEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `invoice_line_items` (`id`,`server_id`,`tenant_id`,`invoice_local_id`,`description`,`quantity`,`unit_price`,`total`,`sort_order`,`sync_status`,`local_updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: InvoiceLineItemEntity) {
        statement.bindText(1, entity.id)
        val _tmpServer_id: Int? = entity.server_id
        if (_tmpServer_id == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpServer_id.toLong())
        }
        statement.bindLong(3, entity.tenant_id.toLong())
        statement.bindText(4, entity.invoice_local_id)
        statement.bindText(5, entity.description)
        statement.bindDouble(6, entity.quantity)
        statement.bindDouble(7, entity.unit_price)
        statement.bindDouble(8, entity.total)
        statement.bindLong(9, entity.sort_order.toLong())
        statement.bindText(10, entity.sync_status)
        statement.bindLong(11, entity.local_updated_at)
      }
    }
  }

  public override suspend fun upsertAll(rows: List<InvoiceLineItemEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfInvoiceLineItemEntity.insert(_connection, rows)
  }

  public override fun observeForInvoice(invoiceId: String): Flow<List<InvoiceLineItemEntity>> {
    val _sql: String = "SELECT * FROM invoice_line_items WHERE invoice_local_id = ? ORDER BY sort_order ASC"
    return createFlow(__db, false, arrayOf("invoice_line_items")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, invoiceId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfInvoiceLocalId: Int = getColumnIndexOrThrow(_stmt, "invoice_local_id")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfUnitPrice: Int = getColumnIndexOrThrow(_stmt, "unit_price")
        val _columnIndexOfTotal: Int = getColumnIndexOrThrow(_stmt, "total")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sort_order")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: MutableList<InvoiceLineItemEntity> = mutableListOf<InvoiceLineItemEntity>()
        while (_stmt.step()) {
          val _item: InvoiceLineItemEntity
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
          val _tmpInvoice_local_id: String
          _tmpInvoice_local_id = _stmt.getText(_columnIndexOfInvoiceLocalId)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpQuantity: Double
          _tmpQuantity = _stmt.getDouble(_columnIndexOfQuantity)
          val _tmpUnit_price: Double
          _tmpUnit_price = _stmt.getDouble(_columnIndexOfUnitPrice)
          val _tmpTotal: Double
          _tmpTotal = _stmt.getDouble(_columnIndexOfTotal)
          val _tmpSort_order: Int
          _tmpSort_order = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          _item = InvoiceLineItemEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpInvoice_local_id,_tmpDescription,_tmpQuantity,_tmpUnit_price,_tmpTotal,_tmpSort_order,_tmpSync_status,_tmpLocal_updated_at)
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
