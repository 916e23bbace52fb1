/*
 * Maps HydrantFlowTestEntity rows to and from the hydrant_flow_tests table using Room's statement
 * API. Writes go through one insert adapter whose bind step fills twelve placeholders in the same
 * column order its SQL lists. upsert runs that adapter on a write connection inside a transaction.
 * observeForHydrant runs the opposite path: it resolves column indexes once, steps through the
 * rows and rebuilds entities with the same nullability the writer uses, and it reruns whenever
 * Room reports the table changed.
 */
package com.torvanix.app.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.torvanix.app.data.local.entity.HydrantFlowTestEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class HydrantFlowTestDao_Impl(
  private val __db: RoomDatabase,
) : HydrantFlowTestDao {
  /**
   * Built once and reused for every upsert. OR REPLACE means a row that conflicts on a unique or
   * primary key is deleted and the new row is inserted in its place, so the insert does not fail.
   */
  private val __insertAdapterOfHydrantFlowTestEntity: EntityInsertAdapter<HydrantFlowTestEntity> =
      object : EntityInsertAdapter<HydrantFlowTestEntity>() {
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `hydrant_flow_tests` (`id`,`server_id`,`tenant_id`,`hydrant_local_id`,`test_date`,`static_pressure_psi`,`residual_pressure_psi`,`flow_rate_gpm`,`tester_name`,`notes`,`sync_status`,`local_updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

        // Placeholder positions are 1-based and must match the column list in createQuery, so
        // adding or reordering a column means changing both.
        protected override fun bind(statement: SQLiteStatement, entity: HydrantFlowTestEntity) {
          statement.bindText(1, entity.id)
          val _tmpServer_id: Int? = entity.server_id
          // Nullable fields (server_id, tester_name, notes) get an explicit bindNull, because the
          // typed bind calls take non-null values.
          if (_tmpServer_id == null) {
            statement.bindNull(2)
          } else {
            statement.bindLong(2, _tmpServer_id.toLong())
          }
          statement.bindLong(3, entity.tenant_id.toLong())
          statement.bindText(4, entity.hydrant_local_id)
          statement.bindText(5, entity.test_date)
          statement.bindDouble(6, entity.static_pressure_psi)
          statement.bindDouble(7, entity.residual_pressure_psi)
          statement.bindDouble(8, entity.flow_rate_gpm)
          val _tmpTester_name: String? = entity.tester_name
          if (_tmpTester_name == null) {
            statement.bindNull(9)
          } else {
            statement.bindText(9, _tmpTester_name)
          }
          val _tmpNotes: String? = entity.notes
          if (_tmpNotes == null) {
            statement.bindNull(10)
          } else {
            statement.bindText(10, _tmpNotes)
          }
          statement.bindText(11, entity.sync_status)
          statement.bindLong(12, entity.local_updated_at)
        }
      }

  /**
   * The false and true flags mark this as a write that runs inside a transaction.
   */
  public override suspend fun upsert(row: HydrantFlowTestEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfHydrantFlowTestEntity.insert(_connection, row)
  }

  public override fun observeForHydrant(hydrantId: String): Flow<List<HydrantFlowTestEntity>> {
    // test_date is text, so DESC sorts by string comparison, and the order is newest-first only if
    // stored dates sort that way as strings.
    val _sql: String = "SELECT * FROM hydrant_flow_tests WHERE hydrant_local_id = ? ORDER BY test_date DESC"
    // The table list tells Room which invalidations cause a rerun. Each rerun prepares a fresh
    // statement and emits a whole new list.
    return createFlow(__db, false, arrayOf("hydrant_flow_tests")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, hydrantId)
        // Indexes are looked up by name once, before stepping, and the lookup throws if the result
        // lacks a column, so a schema mismatch fails instead of misreading fields.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfHydrantLocalId: Int = getColumnIndexOrThrow(_stmt, "hydrant_local_id")
        val _columnIndexOfTestDate: Int = getColumnIndexOrThrow(_stmt, "test_date")
        val _columnIndexOfStaticPressurePsi: Int = getColumnIndexOrThrow(_stmt,
            "static_pressure_psi")
        val _columnIndexOfResidualPressurePsi: Int = getColumnIndexOrThrow(_stmt,
            "residual_pressure_psi")
        val _columnIndexOfFlowRateGpm: Int = getColumnIndexOrThrow(_stmt, "flow_rate_gpm")
        val _columnIndexOfTesterName: Int = getColumnIndexOrThrow(_stmt, "tester_name")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: MutableList<HydrantFlowTestEntity> = mutableListOf()
        // step returns false after the last row, so no matches yields an empty list, not null.
        while (_stmt.step()) {
          val _item: HydrantFlowTestEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpServer_id: Int?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServer_id = null
          } else {
            // toInt keeps only the low 32 bits, so a stored value outside the Int range comes back
            // changed.
            _tmpServer_id = _stmt.getLong(_columnIndexOfServerId).toInt()
          }
          val _tmpTenant_id: Int
          _tmpTenant_id = _stmt.getLong(_columnIndexOfTenantId).toInt()
          val _tmpHydrant_local_id: String
          _tmpHydrant_local_id = _stmt.getText(_columnIndexOfHydrantLocalId)
          val _tmpTest_date: String
          _tmpTest_date = _stmt.getText(_columnIndexOfTestDate)
          val _tmpStatic_pressure_psi: Double
          _tmpStatic_pressure_psi = _stmt.getDouble(_columnIndexOfStaticPressurePsi)
          val _tmpResidual_pressure_psi: Double
          _tmpResidual_pressure_psi = _stmt.getDouble(_columnIndexOfResidualPressurePsi)
          val _tmpFlow_rate_gpm: Double
          _tmpFlow_rate_gpm = _stmt.getDouble(_columnIndexOfFlowRateGpm)
          val _tmpTester_name: String?
          if (_stmt.isNull(_columnIndexOfTesterName)) {
            _tmpTester_name = null
          } else {
            _tmpTester_name = _stmt.getText(_columnIndexOfTesterName)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          _item =
              HydrantFlowTestEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpHydrant_local_id,_tmpTest_date,_tmpStatic_pressure_psi,_tmpResidual_pressure_psi,_tmpFlow_rate_gpm,_tmpTester_name,_tmpNotes,_tmpSync_status,_tmpLocal_updated_at)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when binding or a getter throws.
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because every column maps directly to String, Int, Long or Double.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
