/*
 * Stores and watches commission rules for one tenant in the local SQLite table commission_rules,
 * through Room's runtime helpers. The constructor keeps the database and builds one insert
 * adapter. upsertAll sends a whole list through that adapter inside one write transaction.
 * observeAll returns a Flow that runs the tenant-filtered query again whenever the table changes,
 * and maps each row back into a CommissionRuleEntity. Writes and reads use the same nine columns,
 * so both sides must change together when the entity gains or loses a field.
 */
package com.torvanix.app.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.torvanix.app.data.local.entity.CommissionRuleEntity
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "ConvertToStringTemplate", "LocalVariableName", "LocalVariableType", "RemoveRedundantQualifierName", "UNUSED_VARIABLE")
class CommissionRuleDao_Impl(
  __db: RoomDatabase,
) : CommissionRuleDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every upsertAll call, so the SQL text and the binding logic
   * are set up a single time per DAO instance.
   */
  private val __insertAdapterOfCommissionRuleEntity: EntityInsertAdapter<CommissionRuleEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfCommissionRuleEntity = object : EntityInsertAdapter<CommissionRuleEntity>() {
      // OR REPLACE makes SQLite delete any existing row that clashes on a primary or unique key
      // and insert the new one, so a batch overwrites rows instead of failing on duplicates. The
      // nine placeholders follow the column list in order.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `commission_rules` (`id`,`server_id`,`tenant_id`,`employee_id`,`rule_type`,`rate`,`is_override`,`sync_status`,`local_updated_at`) VALUES (?,?,?,?,?,?,?,?,?)"

      // Placeholder positions start at 1 and must match the column order in createQuery. Int
      // fields are widened to Long because SQLite stores integers as 64-bit.
      protected override fun bind(statement: SQLiteStatement, entity: CommissionRuleEntity) {
        statement.bindText(1, entity.id)
        val _tmpServer_id: Int? = entity.server_id
        // A null server_id is stored as SQL NULL, not as 0, so a row with no server_id still reads
        // back as null.
        if (_tmpServer_id == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpServer_id.toLong())
        }
        statement.bindLong(3, entity.tenant_id.toLong())
        val _tmpEmployee_id: Int? = entity.employee_id
        if (_tmpEmployee_id == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpEmployee_id.toLong())
        }
        statement.bindText(5, entity.rule_type)
        statement.bindDouble(6, entity.rate)
        // SQLite has no boolean type, so is_override is stored as 1 for true and 0 for false.
        val _tmp: Int = if (entity.is_override) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        statement.bindText(8, entity.sync_status)
        statement.bindLong(9, entity.local_updated_at)
      }
    }
  }

  /**
   * The read-only flag is false and the transaction flag is true, so the whole list is written in
   * one transaction. If binding or inserting any row throws, the earlier rows of the same call are
   * rolled back too.
   */
  public override suspend fun upsertAll(rows: List<CommissionRuleEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCommissionRuleEntity.insert(_connection, rows)
  }

  public override fun observeAll(tenantId: Int): Flow<List<CommissionRuleEntity>> {
    val _sql: String = "SELECT * FROM commission_rules WHERE tenant_id = ?"
    // The table name tells Room which invalidations trigger a re-query. Any write to
    // commission_rules, including one for another tenant, makes this block run again and emit a
    // fresh list.
    return createFlow(__db, false, arrayOf("commission_rules")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, tenantId.toLong())
        // Column positions are looked up by name once, before the row loop. A column missing from
        // the result throws here rather than on each row.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfEmployeeId: Int = getColumnIndexOrThrow(_stmt, "employee_id")
        val _columnIndexOfRuleType: Int = getColumnIndexOrThrow(_stmt, "rule_type")
        val _columnIndexOfRate: Int = getColumnIndexOrThrow(_stmt, "rate")
        val _columnIndexOfIsOverride: Int = getColumnIndexOrThrow(_stmt, "is_override")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: MutableList<CommissionRuleEntity> = mutableListOf()
        // Each step moves to the next row and returns false after the last one. When the tenant
        // has no rules, the list is emitted empty.
        while (_stmt.step()) {
          val _item: CommissionRuleEntity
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
          val _tmpEmployee_id: Int?
          if (_stmt.isNull(_columnIndexOfEmployeeId)) {
            _tmpEmployee_id = null
          } else {
            _tmpEmployee_id = _stmt.getLong(_columnIndexOfEmployeeId).toInt()
          }
          val _tmpRule_type: String
          _tmpRule_type = _stmt.getText(_columnIndexOfRuleType)
          val _tmpRate: Double
          _tmpRate = _stmt.getDouble(_columnIndexOfRate)
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsOverride).toInt()
          val _tmpIs_override: Boolean
          // Any non-zero stored value reads back as true, not only 1.
          _tmpIs_override = _tmp != 0
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          _item = CommissionRuleEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpEmployee_id,_tmpRule_type,_tmpRate,_tmpIs_override,_tmpSync_status,_tmpLocal_updated_at)
          _result.add(_item)
        }
        _result
      } finally {
        // Runs even when a read throws, so the prepared statement is always released.
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Every column maps directly to a SQLite integer, real or text type, so this DAO needs no type
     * converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
