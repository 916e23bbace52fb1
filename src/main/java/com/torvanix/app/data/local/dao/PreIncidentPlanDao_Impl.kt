/*
 * Implements PreIncidentPlanDao against a RoomDatabase. upsert binds one plan into a reusable
 * INSERT OR REPLACE adapter and runs it as a transactional write. findForBuilding runs a
 * read-only, non-transactional query and maps at most one row back to an entity. The adapter's
 * ten-column order and the names read in findForBuilding must match the pre_incident_plans schema;
 * four columns are nullable and round-trip as SQL NULL, and integer ids are widened to Long and
 * narrowed back with toInt.
 */
package com.torvanix.app.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.torvanix.app.data.local.entity.PreIncidentPlanEntity
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "NAME_SHADOWING", "LocalVariableName", "RemoveRedundantQualifierName", "UNUSED_VARIABLE")
public class PreIncidentPlanDao_Impl(
  __db: RoomDatabase,
) : PreIncidentPlanDao {
  private val __db: RoomDatabase

  /**
   * Created once in init and shared by every upsert call; placeholders are positional, so bind
   * index n pairs with the n-th column of the INSERT list.
   */
  private val __insertAdapterOfPreIncidentPlanEntity: EntityInsertAdapter<PreIncidentPlanEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfPreIncidentPlanEntity = object : EntityInsertAdapter<PreIncidentPlanEntity>() {
      // A key conflict replaces the stored row, so an upsert with an existing id overwrites all
      // ten columns and turns a previously set optional field into NULL when the new entity holds
      // null there.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `pre_incident_plans` (`id`,`server_id`,`tenant_id`,`building_id`,`plan_data_json`,`floor_plan_local_path`,`floor_plan_s3_key`,`last_updated_by`,`sync_status`,`local_updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PreIncidentPlanEntity) {
        statement.bindText(1, entity.id)
        val _tmpServer_id: Int? = entity.server_id
        if (_tmpServer_id == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpServer_id.toLong())
        }
        statement.bindLong(3, entity.tenant_id.toLong())
        statement.bindLong(4, entity.building_id.toLong())
        // plan_data_json is bound as plain text; nothing here parses or checks it.
        statement.bindText(5, entity.plan_data_json)
        val _tmpFloor_plan_local_path: String? = entity.floor_plan_local_path
        if (_tmpFloor_plan_local_path == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpFloor_plan_local_path)
        }
        val _tmpFloor_plan_s3_key: String? = entity.floor_plan_s3_key
        if (_tmpFloor_plan_s3_key == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpFloor_plan_s3_key)
        }
        // last_updated_by follows the same null pattern as server_id: null binds NULL at index 8,
        // and 12 binds 12L.
        val _tmpLast_updated_by: Int? = entity.last_updated_by
        if (_tmpLast_updated_by == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpLast_updated_by.toLong())
        }
        statement.bindText(9, entity.sync_status)
        statement.bindLong(10, entity.local_updated_at)
      }
    }
  }

  public override suspend fun upsert(row: PreIncidentPlanEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPreIncidentPlanEntity.insert(_connection, row)
  }

  public override suspend fun findForBuilding(
    tenantId: Int,
    buildingId: Int,
  ): PreIncidentPlanEntity? {
    val _sql: String = "SELECT * FROM pre_incident_plans WHERE tenant_id = ? AND building_id = ? LIMIT 1"
    // true marks the query read-only and false runs it without a transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, tenantId.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, buildingId.toLong())
        // Column indices are resolved by name once; getColumnIndexOrThrow fails if the table lacks
        // a column rather than yielding a wrong value.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfBuildingId: Int = getColumnIndexOrThrow(_stmt, "building_id")
        val _columnIndexOfPlanDataJson: Int = getColumnIndexOrThrow(_stmt, "plan_data_json")
        val _columnIndexOfFloorPlanLocalPath: Int = getColumnIndexOrThrow(_stmt, "floor_plan_local_path")
        val _columnIndexOfFloorPlanS3Key: Int = getColumnIndexOrThrow(_stmt, "floor_plan_s3_key")
        val _columnIndexOfLastUpdatedBy: Int = getColumnIndexOrThrow(_stmt, "last_updated_by")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: PreIncidentPlanEntity?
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
          val _tmpBuilding_id: Int
          _tmpBuilding_id = _stmt.getLong(_columnIndexOfBuildingId).toInt()
          val _tmpPlan_data_json: String
          _tmpPlan_data_json = _stmt.getText(_columnIndexOfPlanDataJson)
          val _tmpFloor_plan_local_path: String?
          if (_stmt.isNull(_columnIndexOfFloorPlanLocalPath)) {
            _tmpFloor_plan_local_path = null
          } else {
            _tmpFloor_plan_local_path = _stmt.getText(_columnIndexOfFloorPlanLocalPath)
          }
          val _tmpFloor_plan_s3_key: String?
          if (_stmt.isNull(_columnIndexOfFloorPlanS3Key)) {
            _tmpFloor_plan_s3_key = null
          } else {
            _tmpFloor_plan_s3_key = _stmt.getText(_columnIndexOfFloorPlanS3Key)
          }
          val _tmpLast_updated_by: Int?
          if (_stmt.isNull(_columnIndexOfLastUpdatedBy)) {
            _tmpLast_updated_by = null
          } else {
            // Stored integers come back as Long; toInt keeps the low 32 bits, so ids within Int
            // range round-trip unchanged.
            _tmpLast_updated_by = _stmt.getLong(_columnIndexOfLastUpdatedBy).toInt()
          }
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          _result = PreIncidentPlanEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpBuilding_id,_tmpPlan_data_json,_tmpFloor_plan_local_path,_tmpFloor_plan_s3_key,_tmpLast_updated_by,_tmpSync_status,_tmpLocal_updated_at)
        } else {
          _result = null
        }
        _result
      } finally {
        // finally closes the statement on every path, including exceptions from binding or column
        // lookup.
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns no converters because every field is stored as text or integer.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
