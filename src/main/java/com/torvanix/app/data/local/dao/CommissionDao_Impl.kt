/*
 * Stores and reads commission rows in a Room database. Writes go through one insert adapter that
 * binds all sixteen columns into an INSERT OR REPLACE statement. Reads go through two queries
 * wrapped in Room flows. Each flow re-runs its query whenever the commissions table is
 * invalidated, prepares a fresh statement for each run, maps every row to a CommissionEntity by
 * looking up column indexes by name, and closes the statement in a finally block. Nullable integer
 * columns are bound and read with explicit null checks, and every other column is read as
 * non-null.
 */
package com.torvanix.app.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.torvanix.app.data.local.entity.CommissionEntity
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class CommissionDao_Impl(
  __db: RoomDatabase,
) : CommissionDao {
  /**
   * The single database that the write transaction and both flows run against.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every upsertAll call, so the SQL text and bind order are
   * fixed for the object's lifetime.
   */
  private val __insertAdapterOfCommissionEntity: EntityInsertAdapter<CommissionEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfCommissionEntity = object : EntityInsertAdapter<CommissionEntity>() {
      // With OR REPLACE, a row that clashes with an existing row on a primary or unique key
      // replaces it instead of failing the insert, which is what makes upsertAll an upsert. The
      // sixteen placeholders match positions 1 to 16 in bind, so adding or reordering a column
      // means changing both places together.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `commissions` (`id`,`server_id`,`tenant_id`,`employee_id`,`period_start`,`period_end`,`commission_type`,`base_amount`,`rate`,`earned_amount`,`status`,`deficiency_id`,`proposal_id`,`invoice_id`,`sync_status`,`local_updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Bind positions are 1-based and follow the column list in createQuery exactly; binding a
      // value to the wrong index silently stores it in the wrong column.
      protected override fun bind(statement: SQLiteStatement, entity: CommissionEntity) {
        statement.bindText(1, entity.id)
        val _tmpServer_id: Int? = entity.server_id
        // A null id is bound as SQL NULL. A non-null Int is widened to Long because SQLite
        // integers are bound only through bindLong.
        if (_tmpServer_id == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpServer_id.toLong())
        }
        statement.bindLong(3, entity.tenant_id.toLong())
        statement.bindLong(4, entity.employee_id.toLong())
        statement.bindText(5, entity.period_start)
        statement.bindText(6, entity.period_end)
        statement.bindText(7, entity.commission_type)
        // Amounts and rate are stored as SQLite REAL, so they carry double precision rather than
        // exact decimal values.
        statement.bindDouble(8, entity.base_amount)
        statement.bindDouble(9, entity.rate)
        statement.bindDouble(10, entity.earned_amount)
        statement.bindText(11, entity.status)
        val _tmpDeficiency_id: Int? = entity.deficiency_id
        if (_tmpDeficiency_id == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpDeficiency_id.toLong())
        }
        val _tmpProposal_id: Int? = entity.proposal_id
        if (_tmpProposal_id == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpProposal_id.toLong())
        }
        val _tmpInvoice_id: Int? = entity.invoice_id
        if (_tmpInvoice_id == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpInvoice_id.toLong())
        }
        statement.bindText(15, entity.sync_status)
        // Already a Long, so it is bound without conversion.
        statement.bindLong(16, entity.local_updated_at)
      }
    }
  }

  /**
   * The flags ask for a writable connection inside a transaction, so the whole list is written as
   * one unit and rolls back together if a row fails. An empty list binds and writes nothing.
   */
  public override suspend fun upsertAll(rows: List<CommissionEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCommissionEntity.insert(_connection, rows)
  }

  /**
   * Period bounds are compared as text, so the ordering is lexicographic: with unpadded numbers
   * "9" sorts after "10". Bounds therefore behave chronologically only if every stored and passed
   * string uses the same fixed-width format.
   */
  public override fun observeForPeriod(
    tenantId: Int,
    periodStart: String,
    periodEnd: String,
  ): Flow<List<CommissionEntity>> {
    // Latest period_start first; rows with the same period_start are ordered by ascending
    // employee_id.
    val _sql: String =
        "SELECT * FROM commissions WHERE tenant_id = ? AND period_start >= ? AND period_end <= ? ORDER BY period_start DESC, employee_id ASC"
    // The flow watches only the commissions table, so an upsertAll here causes a re-query and a
    // fresh list, while writes to other tables do not.
    return createFlow(__db, false, arrayOf("commissions")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // A row is returned only when its period lies wholly inside the given bounds. A row whose
      // period only overlaps them is not returned.
      try {
        // Arguments are bound in the same order as the ? marks: tenant, then lower bound, then
        // upper bound.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, tenantId.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, periodStart)
        _argIndex = 3
        _stmt.bindText(_argIndex, periodEnd)
        // Indexes are looked up by column name once per run, before stepping. A column missing
        // from the result makes the lookup throw, so a renamed column fails when the query runs
        // rather than yielding wrong data.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfEmployeeId: Int = getColumnIndexOrThrow(_stmt, "employee_id")
        val _columnIndexOfPeriodStart: Int = getColumnIndexOrThrow(_stmt, "period_start")
        val _columnIndexOfPeriodEnd: Int = getColumnIndexOrThrow(_stmt, "period_end")
        val _columnIndexOfCommissionType: Int = getColumnIndexOrThrow(_stmt, "commission_type")
        val _columnIndexOfBaseAmount: Int = getColumnIndexOrThrow(_stmt, "base_amount")
        val _columnIndexOfRate: Int = getColumnIndexOrThrow(_stmt, "rate")
        val _columnIndexOfEarnedAmount: Int = getColumnIndexOrThrow(_stmt, "earned_amount")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfDeficiencyId: Int = getColumnIndexOrThrow(_stmt, "deficiency_id")
        val _columnIndexOfProposalId: Int = getColumnIndexOrThrow(_stmt, "proposal_id")
        val _columnIndexOfInvoiceId: Int = getColumnIndexOrThrow(_stmt, "invoice_id")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        // If no rows match, the flow emits an empty list, not null.
        val _result: MutableList<CommissionEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: CommissionEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          // isNull is checked first because getLong on a NULL column returns 0, so without the
          // check a missing server id would read back as id 0.
          val _tmpServer_id: Int?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServer_id = null
          } else {
            // The stored Long is narrowed back to the Int type the entity uses.
            _tmpServer_id = _stmt.getLong(_columnIndexOfServerId).toInt()
          }
          val _tmpTenant_id: Int
          _tmpTenant_id = _stmt.getLong(_columnIndexOfTenantId).toInt()
          val _tmpEmployee_id: Int
          _tmpEmployee_id = _stmt.getLong(_columnIndexOfEmployeeId).toInt()
          val _tmpPeriod_start: String
          _tmpPeriod_start = _stmt.getText(_columnIndexOfPeriodStart)
          val _tmpPeriod_end: String
          _tmpPeriod_end = _stmt.getText(_columnIndexOfPeriodEnd)
          val _tmpCommission_type: String
          _tmpCommission_type = _stmt.getText(_columnIndexOfCommissionType)
          val _tmpBase_amount: Double
          _tmpBase_amount = _stmt.getDouble(_columnIndexOfBaseAmount)
          val _tmpRate: Double
          _tmpRate = _stmt.getDouble(_columnIndexOfRate)
          val _tmpEarned_amount: Double
          _tmpEarned_amount = _stmt.getDouble(_columnIndexOfEarnedAmount)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpDeficiency_id: Int?
          if (_stmt.isNull(_columnIndexOfDeficiencyId)) {
            _tmpDeficiency_id = null
          } else {
            _tmpDeficiency_id = _stmt.getLong(_columnIndexOfDeficiencyId).toInt()
          }
          val _tmpProposal_id: Int?
          if (_stmt.isNull(_columnIndexOfProposalId)) {
            _tmpProposal_id = null
          } else {
            _tmpProposal_id = _stmt.getLong(_columnIndexOfProposalId).toInt()
          }
          val _tmpInvoice_id: Int?
          if (_stmt.isNull(_columnIndexOfInvoiceId)) {
            _tmpInvoice_id = null
          } else {
            _tmpInvoice_id = _stmt.getLong(_columnIndexOfInvoiceId).toInt()
          }
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          // Constructor arguments are positional and must follow the entity's parameter order; two
          // neighbouring String or Int fields swapped here would compile but mix up values.
          _item =
              CommissionEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpEmployee_id,_tmpPeriod_start,_tmpPeriod_end,_tmpCommission_type,_tmpBase_amount,_tmpRate,_tmpEarned_amount,_tmpStatus,_tmpDeficiency_id,_tmpProposal_id,_tmpInvoice_id,_tmpSync_status,_tmpLocal_updated_at)
          _result.add(_item)
        }
        _result
      } finally {
        // Runs on every pass, including when a column lookup or step throws, so a failed query
        // does not leave the statement open.
        _stmt.close()
      }
    }
  }

  /**
   * Returns every period for one employee within one tenant, with no date bounds, latest
   * period_start first. The SQL gives no further order among rows that share a period_start.
   */
  public override fun observeForEmployee(tenantId: Int, employeeId: Int): Flow<List<CommissionEntity>> {
    val _sql: String = "SELECT * FROM commissions WHERE tenant_id = ? AND employee_id = ? ORDER BY period_start DESC"
    // Same table watch as observeForPeriod, so any write to commissions re-runs this query as
    // well.
    return createFlow(__db, false, arrayOf("commissions")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Tenant is bound to the first placeholder and employee to the second, matching the WHERE
        // clause order.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, tenantId.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, employeeId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfEmployeeId: Int = getColumnIndexOrThrow(_stmt, "employee_id")
        val _columnIndexOfPeriodStart: Int = getColumnIndexOrThrow(_stmt, "period_start")
        val _columnIndexOfPeriodEnd: Int = getColumnIndexOrThrow(_stmt, "period_end")
        val _columnIndexOfCommissionType: Int = getColumnIndexOrThrow(_stmt, "commission_type")
        val _columnIndexOfBaseAmount: Int = getColumnIndexOrThrow(_stmt, "base_amount")
        val _columnIndexOfRate: Int = getColumnIndexOrThrow(_stmt, "rate")
        val _columnIndexOfEarnedAmount: Int = getColumnIndexOrThrow(_stmt, "earned_amount")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfDeficiencyId: Int = getColumnIndexOrThrow(_stmt, "deficiency_id")
        val _columnIndexOfProposalId: Int = getColumnIndexOrThrow(_stmt, "proposal_id")
        val _columnIndexOfInvoiceId: Int = getColumnIndexOrThrow(_stmt, "invoice_id")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: MutableList<CommissionEntity> = mutableListOf()
        // The row mapping repeats observeForPeriod's field for field, so a column change must be
        // made in both loops and in bind.
        while (_stmt.step()) {
          val _item: CommissionEntity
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
          val _tmpPeriod_start: String
          _tmpPeriod_start = _stmt.getText(_columnIndexOfPeriodStart)
          val _tmpPeriod_end: String
          _tmpPeriod_end = _stmt.getText(_columnIndexOfPeriodEnd)
          val _tmpCommission_type: String
          _tmpCommission_type = _stmt.getText(_columnIndexOfCommissionType)
          val _tmpBase_amount: Double
          _tmpBase_amount = _stmt.getDouble(_columnIndexOfBaseAmount)
          val _tmpRate: Double
          _tmpRate = _stmt.getDouble(_columnIndexOfRate)
          val _tmpEarned_amount: Double
          _tmpEarned_amount = _stmt.getDouble(_columnIndexOfEarnedAmount)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpDeficiency_id: Int?
          if (_stmt.isNull(_columnIndexOfDeficiencyId)) {
            _tmpDeficiency_id = null
          } else {
            _tmpDeficiency_id = _stmt.getLong(_columnIndexOfDeficiencyId).toInt()
          }
          val _tmpProposal_id: Int?
          if (_stmt.isNull(_columnIndexOfProposalId)) {
            _tmpProposal_id = null
          } else {
            _tmpProposal_id = _stmt.getLong(_columnIndexOfProposalId).toInt()
          }
          val _tmpInvoice_id: Int?
          if (_stmt.isNull(_columnIndexOfInvoiceId)) {
            _tmpInvoice_id = null
          } else {
            _tmpInvoice_id = _stmt.getLong(_columnIndexOfInvoiceId).toInt()
          }
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          _item =
              CommissionEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpEmployee_id,_tmpPeriod_start,_tmpPeriod_end,_tmpCommission_type,_tmpBase_amount,_tmpRate,_tmpEarned_amount,_tmpStatus,_tmpDeficiency_id,_tmpProposal_id,_tmpInvoice_id,_tmpSync_status,_tmpLocal_updated_at)
          _result.add(_item)
        }
        _result
      } finally {
        // Closes the statement after the list is built or after an exception, as in
        // observeForPeriod.
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because every entity field is a String, Int, Long or Double that SQLite binds
     * directly, so no type converter is needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
