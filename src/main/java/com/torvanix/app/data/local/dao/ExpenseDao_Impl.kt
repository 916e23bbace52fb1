/*
 * Persists expense rows through Room and exposes them as reactive queries scoped to a tenant.
 * Writes go through one upsert adapter built in the constructor. It pairs an INSERT binder with an
 * UPDATE binder that use the same sixteen-column order, and upsert runs it inside a write
 * transaction. The two observe methods prepare a SELECT on the expenses table, bind their
 * arguments, find each column position by name and map every row into an ExpenseEntity. Both
 * return flows that rerun the query whenever Room reports the expenses table as changed, so
 * collectors get a fresh list after each upsert.
 */
package com.torvanix.app.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.torvanix.app.data.local.entity.ExpenseEntity
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * Implements ExpenseDao against the given RoomDatabase. Its only state is the database handle and
 * the upsert adapter, both set once in init and never reassigned, so one instance can serve
 * repeated calls.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ExpenseDao_Impl(
  __db: RoomDatabase,
) : ExpenseDao {
  /**
   * The database that supplies connections for upsert and for both flows; init assigns it from the
   * constructor parameter of the same name.
   */
  private val __db: RoomDatabase

  /**
   * Built once, because its two statement binders are reused for each row passed to upsert.
   */
  private val __upsertAdapterOfExpenseEntity: EntityUpsertAdapter<ExpenseEntity>
  init {
    this.__db = __db
    // The upsert first runs the plain INSERT. If that fails on a primary-key conflict, the UPDATE
    // by id runs instead. Any other failure propagates to the caller.
    this.__upsertAdapterOfExpenseEntity = EntityUpsertAdapter<ExpenseEntity>(object : EntityInsertAdapter<ExpenseEntity>() {
      // Lists all sixteen columns with no conflict clause, so inserting an existing id fails
      // instead of replacing the row, and that failure is what sends the adapter to the update.
      protected override fun createQuery(): String =
          "INSERT INTO `expenses` (`id`,`server_id`,`tenant_id`,`employee_id`,`date`,`category`,`amount`,`description`,`receipt_local_path`,`receipt_s3_key`,`customer_id`,`job_type`,`mileage`,`upload_status`,`sync_status`,`local_updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Parameters are 1-based and follow the column list in createQuery exactly, so adding or
      // reordering a column means changing both the SQL and the indices here.
      protected override fun bind(statement: SQLiteStatement, entity: ExpenseEntity) {
        statement.bindText(1, entity.id)
        // Nullable fields bind SQL NULL rather than a value. For example, a server_id of null
        // leaves parameter 2 NULL, while 42 binds the integer 42. Int fields are widened to Long
        // because SQLite integers are bound as 64-bit.
        val _tmpServer_id: Int? = entity.server_id
        if (_tmpServer_id == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpServer_id.toLong())
        }
        statement.bindLong(3, entity.tenant_id.toLong())
        statement.bindLong(4, entity.employee_id.toLong())
        statement.bindText(5, entity.date)
        statement.bindText(6, entity.category)
        // Non-nullable fields are bound directly with no null check, so amount, mileage, both
        // statuses and local_updated_at are always written.
        statement.bindDouble(7, entity.amount)
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpDescription)
        }
        val _tmpReceipt_local_path: String? = entity.receipt_local_path
        if (_tmpReceipt_local_path == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpReceipt_local_path)
        }
        val _tmpReceipt_s3_key: String? = entity.receipt_s3_key
        if (_tmpReceipt_s3_key == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpReceipt_s3_key)
        }
        val _tmpCustomer_id: String? = entity.customer_id
        if (_tmpCustomer_id == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpCustomer_id)
        }
        val _tmpJob_type: String? = entity.job_type
        if (_tmpJob_type == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpJob_type)
        }
        statement.bindDouble(13, entity.mileage)
        statement.bindText(14, entity.upload_status)
        statement.bindText(15, entity.sync_status)
        statement.bindLong(16, entity.local_updated_at)
      }
    }, object : EntityDeleteOrUpdateAdapter<ExpenseEntity>() {
      // Every column is rewritten from the passed entity; the key is the last parameter.
      protected override fun createQuery(): String =
          "UPDATE `expenses` SET `id` = ?,`server_id` = ?,`tenant_id` = ?,`employee_id` = ?,`date` = ?,`category` = ?,`amount` = ?,`description` = ?,`receipt_local_path` = ?,`receipt_s3_key` = ?,`customer_id` = ?,`job_type` = ?,`mileage` = ?,`upload_status` = ?,`sync_status` = ?,`local_updated_at` = ? WHERE `id` = ?"

      // Binds the same sixteen values in the same order as the insert binder, then binds the id a
      // second time for the WHERE clause, so the two binders must be kept in step when the entity
      // changes.
      protected override fun bind(statement: SQLiteStatement, entity: ExpenseEntity) {
        statement.bindText(1, entity.id)
        val _tmpServer_id: Int? = entity.server_id
        if (_tmpServer_id == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpServer_id.toLong())
        }
        statement.bindLong(3, entity.tenant_id.toLong())
        statement.bindLong(4, entity.employee_id.toLong())
        statement.bindText(5, entity.date)
        statement.bindText(6, entity.category)
        statement.bindDouble(7, entity.amount)
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpDescription)
        }
        val _tmpReceipt_local_path: String? = entity.receipt_local_path
        if (_tmpReceipt_local_path == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpReceipt_local_path)
        }
        val _tmpReceipt_s3_key: String? = entity.receipt_s3_key
        if (_tmpReceipt_s3_key == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpReceipt_s3_key)
        }
        val _tmpCustomer_id: String? = entity.customer_id
        if (_tmpCustomer_id == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpCustomer_id)
        }
        val _tmpJob_type: String? = entity.job_type
        if (_tmpJob_type == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpJob_type)
        }
        statement.bindDouble(13, entity.mileage)
        statement.bindText(14, entity.upload_status)
        statement.bindText(15, entity.sync_status)
        statement.bindLong(16, entity.local_updated_at)
        // Parameter 17 is the WHERE key. Parameter 1 rewrites id with this same value, so the row
        // keeps its key and only the other columns change.
        statement.bindText(17, entity.id)
      }
    })
  }

  /**
   * Runs on a writable connection (isReadOnly false) inside a transaction (inTransaction true), so
   * the insert attempt and any fallback update commit together or not at all. It returns only
   * after the write finishes and reports no row id.
   */
  public override suspend fun upsert(row: ExpenseEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __upsertAdapterOfExpenseEntity.upsert(_connection, row)
  }

  /**
   * Emits the tenant's expenses newest first and reruns the query whenever the expenses table is
   * invalidated. Sorting uses the date column as stored; for text values that is character order,
   * so it matches time order only for a fixed-width, most-significant-first format.
   */
  public override fun observeAll(tenantId: Int): Flow<List<ExpenseEntity>> {
    val _sql: String = "SELECT * FROM expenses WHERE tenant_id = ? ORDER BY date DESC"
    // The table list tells Room which invalidations trigger this block again; inTransaction is
    // false because the single SELECT needs none.
    return createFlow(__db, false, arrayOf("expenses")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, tenantId.toLong())
        // Positions are looked up by name because SELECT * gives no fixed column order; a missing
        // column makes the lookup throw before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfEmployeeId: Int = getColumnIndexOrThrow(_stmt, "employee_id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfReceiptLocalPath: Int = getColumnIndexOrThrow(_stmt, "receipt_local_path")
        val _columnIndexOfReceiptS3Key: Int = getColumnIndexOrThrow(_stmt, "receipt_s3_key")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customer_id")
        val _columnIndexOfJobType: Int = getColumnIndexOrThrow(_stmt, "job_type")
        val _columnIndexOfMileage: Int = getColumnIndexOrThrow(_stmt, "mileage")
        val _columnIndexOfUploadStatus: Int = getColumnIndexOrThrow(_stmt, "upload_status")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: MutableList<ExpenseEntity> = mutableListOf()
        // step moves to the next row and returns false after the last one, so a tenant with no
        // expenses yields an empty list, not null.
        while (_stmt.step()) {
          val _item: ExpenseEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          // isNull is checked first because reading a NULL integer with getLong gives 0, which
          // would lose the difference between no server id and an id of 0.
          val _tmpServer_id: Int?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServer_id = null
          } else {
            // Integers come back as Long and are narrowed with toInt, which keeps only the low 32
            // bits, so stored values outside the Int range would not come back unchanged.
            _tmpServer_id = _stmt.getLong(_columnIndexOfServerId).toInt()
          }
          val _tmpTenant_id: Int
          _tmpTenant_id = _stmt.getLong(_columnIndexOfTenantId).toInt()
          val _tmpEmployee_id: Int
          _tmpEmployee_id = _stmt.getLong(_columnIndexOfEmployeeId).toInt()
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          val _tmpAmount: Double
          _tmpAmount = _stmt.getDouble(_columnIndexOfAmount)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpReceipt_local_path: String?
          if (_stmt.isNull(_columnIndexOfReceiptLocalPath)) {
            _tmpReceipt_local_path = null
          } else {
            _tmpReceipt_local_path = _stmt.getText(_columnIndexOfReceiptLocalPath)
          }
          val _tmpReceipt_s3_key: String?
          if (_stmt.isNull(_columnIndexOfReceiptS3Key)) {
            _tmpReceipt_s3_key = null
          } else {
            _tmpReceipt_s3_key = _stmt.getText(_columnIndexOfReceiptS3Key)
          }
          val _tmpCustomer_id: String?
          if (_stmt.isNull(_columnIndexOfCustomerId)) {
            _tmpCustomer_id = null
          } else {
            _tmpCustomer_id = _stmt.getText(_columnIndexOfCustomerId)
          }
          val _tmpJob_type: String?
          if (_stmt.isNull(_columnIndexOfJobType)) {
            _tmpJob_type = null
          } else {
            _tmpJob_type = _stmt.getText(_columnIndexOfJobType)
          }
          val _tmpMileage: Double
          _tmpMileage = _stmt.getDouble(_columnIndexOfMileage)
          val _tmpUpload_status: String
          _tmpUpload_status = _stmt.getText(_columnIndexOfUploadStatus)
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          // Arguments are positional; this call passes them in the same order as the insert's
          // column list, and that order must match the ExpenseEntity constructor.
          _item = ExpenseEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpEmployee_id,_tmpDate,_tmpCategory,_tmpAmount,_tmpDescription,_tmpReceipt_local_path,_tmpReceipt_s3_key,_tmpCustomer_id,_tmpJob_type,_tmpMileage,_tmpUpload_status,_tmpSync_status,_tmpLocal_updated_at)
          _result.add(_item)
        }
        // The block's value is the list handed to the flow's collector for this emission.
        _result
      } finally {
        // Closing in finally releases the statement even when a lookup or a read throws, so
        // repeated emissions do not leave prepared statements open.
        _stmt.close()
      }
    }
  }

  /**
   * Emits the tenant's expenses whose date lies between start and end, with both ends included.
   * The comparison uses the stored values, so for text dates a row matches by character order. The
   * query has no ORDER BY, so callers that need a sequence must sort the list themselves.
   */
  public override fun observeForRange(tenantId: Int, start: String, end: String): Flow<List<ExpenseEntity>> {
    val _sql: String = "SELECT * FROM expenses WHERE tenant_id = ? AND date >= ? AND date <= ?"
    return createFlow(__db, false, arrayOf("expenses")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Binding order is tenantId, start, end, matching the three placeholders from left to
        // right. If start sorts after end, no row can satisfy both conditions, so the list is
        // empty rather than an error.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, tenantId.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, start)
        _argIndex = 3
        _stmt.bindText(_argIndex, end)
        // Column lookup and row mapping repeat observeAll line for line, so a change to the entity
        // or the table must be made in both places.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfEmployeeId: Int = getColumnIndexOrThrow(_stmt, "employee_id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfReceiptLocalPath: Int = getColumnIndexOrThrow(_stmt, "receipt_local_path")
        val _columnIndexOfReceiptS3Key: Int = getColumnIndexOrThrow(_stmt, "receipt_s3_key")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customer_id")
        val _columnIndexOfJobType: Int = getColumnIndexOrThrow(_stmt, "job_type")
        val _columnIndexOfMileage: Int = getColumnIndexOrThrow(_stmt, "mileage")
        val _columnIndexOfUploadStatus: Int = getColumnIndexOrThrow(_stmt, "upload_status")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: MutableList<ExpenseEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ExpenseEntity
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
          val _tmpEmployee_id: Int
          _tmpEmployee_id = _stmt.getLong(_columnIndexOfEmployeeId).toInt()
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          val _tmpAmount: Double
          _tmpAmount = _stmt.getDouble(_columnIndexOfAmount)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpReceipt_local_path: String?
          if (_stmt.isNull(_columnIndexOfReceiptLocalPath)) {
            _tmpReceipt_local_path = null
          } else {
            _tmpReceipt_local_path = _stmt.getText(_columnIndexOfReceiptLocalPath)
          }
          val _tmpReceipt_s3_key: String?
          if (_stmt.isNull(_columnIndexOfReceiptS3Key)) {
            _tmpReceipt_s3_key = null
          } else {
            _tmpReceipt_s3_key = _stmt.getText(_columnIndexOfReceiptS3Key)
          }
          val _tmpCustomer_id: String?
          if (_stmt.isNull(_columnIndexOfCustomerId)) {
            _tmpCustomer_id = null
          } else {
            _tmpCustomer_id = _stmt.getText(_columnIndexOfCustomerId)
          }
          val _tmpJob_type: String?
          if (_stmt.isNull(_columnIndexOfJobType)) {
            _tmpJob_type = null
          } else {
            _tmpJob_type = _stmt.getText(_columnIndexOfJobType)
          }
          val _tmpMileage: Double
          _tmpMileage = _stmt.getDouble(_columnIndexOfMileage)
          val _tmpUpload_status: String
          _tmpUpload_status = _stmt.getText(_columnIndexOfUploadStatus)
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          _item = ExpenseEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpEmployee_id,_tmpDate,_tmpCategory,_tmpAmount,_tmpDescription,_tmpReceipt_local_path,_tmpReceipt_s3_key,_tmpCustomer_id,_tmpJob_type,_tmpMileage,_tmpUpload_status,_tmpSync_status,_tmpLocal_updated_at)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Lives in the companion so it can be read without an instance, since the converter list does
   * not depend on any database.
   */
  public companion object {
    /**
     * Every column maps to TEXT, INTEGER or REAL, so no type converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
