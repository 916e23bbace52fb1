/*
 * Implements PaymentDao on a RoomDatabase, reading and writing PaymentEntity rows in the payments
 * table. A single insert adapter is built in init and reused by upsert, which writes rows with
 * replace-on-conflict. The two observe methods each return a Flow that runs a SELECT again
 * whenever Room reports a change to payments. Both bind one argument, find the column indexes by
 * name and map each row to a PaymentEntity. The insert binds must stay in the same order as the
 * column list in the INSERT text.
 */
package com.torvanix.app.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.torvanix.app.data.local.entity.PaymentEntity

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class PaymentDao_Impl(
  __db: RoomDatabase,
) : PaymentDao {
  /**
   * The database that every call runs against. It is handed to performSuspending for writes and to
   * createFlow for observed reads.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and shared by every upsert call, so the INSERT text and binding logic are
   * not rebuilt per row.
   */
  private val __insertAdapterOfPaymentEntity: EntityInsertAdapter<PaymentEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfPaymentEntity = object : EntityInsertAdapter<PaymentEntity>() {
      // OR REPLACE means a row that hits a uniqueness conflict with an existing row replaces it
      // instead of failing, which is what lets upsert both insert and overwrite.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `payments` (`id`,`server_id`,`tenant_id`,`invoice_local_id`,`amount`,`payment_method`,`check_number`,`payment_date`,`notes`,`receipt_sent`,`sync_status`,`local_updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      // Bind positions are 1-based and follow the column list above, so position 2 is server_id
      // and position 10 is receipt_sent. Reordering either side puts values in the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: PaymentEntity) {
        statement.bindText(1, entity.id)
        // Each nullable field gets an explicit bindNull when absent, and a typed bind otherwise.
        // The Int server_id is widened to Long because SQLite integers are bound as Long.
        val _tmpServer_id: Int? = entity.server_id
        if (_tmpServer_id == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpServer_id.toLong())
        }
        statement.bindLong(3, entity.tenant_id.toLong())
        statement.bindText(4, entity.invoice_local_id)
        statement.bindDouble(5, entity.amount)
        statement.bindText(6, entity.payment_method)
        val _tmpCheck_number: String? = entity.check_number
        if (_tmpCheck_number == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpCheck_number)
        }
        statement.bindText(8, entity.payment_date)
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpNotes)
        }
        // SQLite has no boolean type, so receipt_sent is stored as 1 for true and 0 for false. The
        // read paths turn any nonzero value back into true.
        val _tmp: Int = if (entity.receipt_sent) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        statement.bindText(11, entity.sync_status)
        statement.bindLong(12, entity.local_updated_at)
      }
    }
  }

  /**
   * Runs as a write (not read-only) inside a transaction, suspending the caller until the insert
   * completes.
   */
  public override suspend fun upsert(row: PaymentEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPaymentEntity.insert(_connection, row)
  }

  /**
   * payment_date is stored as text, so DESC sorts by string comparison rather than by a parsed
   * date. Only rows for the given tenant are returned.
   */
  public override fun observeAll(tenantId: Int): Flow<List<PaymentEntity>> {
    val _sql: String = "SELECT * FROM payments WHERE tenant_id = ? ORDER BY payment_date DESC"
    // Listing "payments" as the observed table makes the Flow re-run this block and emit a fresh
    // list after each change Room records for that table. This includes changes made through
    // upsert.
    return createFlow(__db, false, arrayOf("payments")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the prepared statement even if binding or row mapping throws.
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, tenantId.toLong())
        // Column positions are found by name once per query, before stepping. A missing column
        // throws here instead of returning wrong data.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfInvoiceLocalId: Int = getColumnIndexOrThrow(_stmt, "invoice_local_id")
        val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
        val _columnIndexOfPaymentMethod: Int = getColumnIndexOrThrow(_stmt, "payment_method")
        val _columnIndexOfCheckNumber: Int = getColumnIndexOrThrow(_stmt, "check_number")
        val _columnIndexOfPaymentDate: Int = getColumnIndexOrThrow(_stmt, "payment_date")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfReceiptSent: Int = getColumnIndexOrThrow(_stmt, "receipt_sent")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: MutableList<PaymentEntity> = mutableListOf()
        // step() advances one row at a time and returns false after the last one. A tenant with no
        // payments yields an empty list, not null.
        while (_stmt.step()) {
          val _item: PaymentEntity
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
          val _tmpAmount: Double
          _tmpAmount = _stmt.getDouble(_columnIndexOfAmount)
          val _tmpPayment_method: String
          _tmpPayment_method = _stmt.getText(_columnIndexOfPaymentMethod)
          val _tmpCheck_number: String?
          if (_stmt.isNull(_columnIndexOfCheckNumber)) {
            _tmpCheck_number = null
          } else {
            _tmpCheck_number = _stmt.getText(_columnIndexOfCheckNumber)
          }
          val _tmpPayment_date: String
          _tmpPayment_date = _stmt.getText(_columnIndexOfPaymentDate)
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpReceipt_sent: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfReceiptSent).toInt()
          // Any nonzero stored value reads as true. For example, 1 gives true and 0 gives false.
          _tmpReceipt_sent = _tmp != 0
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          // The arguments are positional, so their order must match the PaymentEntity
          // constructor's parameter order.
          _item = PaymentEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpInvoice_local_id,_tmpAmount,_tmpPayment_method,_tmpCheck_number,_tmpPayment_date,_tmpNotes,_tmpReceipt_sent,_tmpSync_status,_tmpLocal_updated_at)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same row mapping as observeAll, filtered instead by the invoice_local_id text column.
   * An id with no payments emits an empty list.
   */
  public override fun observeForInvoice(invoiceId: String): Flow<List<PaymentEntity>> {
    val _sql: String = "SELECT * FROM payments WHERE invoice_local_id = ? ORDER BY payment_date DESC"
    // The Flow is again tied to the payments table, so any write there triggers a new query and
    // emission for this invoice.
    return createFlow(__db, false, arrayOf("payments")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The invoice id is bound as text, matching the column that upsert binds with bindText at
        // position 4.
        _stmt.bindText(_argIndex, invoiceId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfInvoiceLocalId: Int = getColumnIndexOrThrow(_stmt, "invoice_local_id")
        val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
        val _columnIndexOfPaymentMethod: Int = getColumnIndexOrThrow(_stmt, "payment_method")
        val _columnIndexOfCheckNumber: Int = getColumnIndexOrThrow(_stmt, "check_number")
        val _columnIndexOfPaymentDate: Int = getColumnIndexOrThrow(_stmt, "payment_date")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfReceiptSent: Int = getColumnIndexOrThrow(_stmt, "receipt_sent")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: MutableList<PaymentEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PaymentEntity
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
          val _tmpAmount: Double
          _tmpAmount = _stmt.getDouble(_columnIndexOfAmount)
          val _tmpPayment_method: String
          _tmpPayment_method = _stmt.getText(_columnIndexOfPaymentMethod)
          val _tmpCheck_number: String?
          if (_stmt.isNull(_columnIndexOfCheckNumber)) {
            _tmpCheck_number = null
          } else {
            _tmpCheck_number = _stmt.getText(_columnIndexOfCheckNumber)
          }
          val _tmpPayment_date: String
          _tmpPayment_date = _stmt.getText(_columnIndexOfPaymentDate)
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpReceipt_sent: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfReceiptSent).toInt()
          _tmpReceipt_sent = _tmp != 0
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          _item = PaymentEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpInvoice_local_id,_tmpAmount,_tmpPayment_method,_tmpCheck_number,_tmpPayment_date,_tmpNotes,_tmpReceipt_sent,_tmpSync_status,_tmpLocal_updated_at)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns an empty list because every PaymentEntity field maps directly to a SQLite type, so no
   * type converters are needed.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
