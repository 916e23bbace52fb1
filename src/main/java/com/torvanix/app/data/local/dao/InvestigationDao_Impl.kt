/*
 * Stores and reads investigation rows in the local `investigations` table through one RoomDatabase
 * handle given to the constructor. Writes go through a reusable insert adapter that turns each
 * InvestigationEntity into an INSERT OR REPLACE, run inside a write transaction. Reads either
 * stream every row for one tenant as a Flow or fetch a single row by id. Both reads map columns to
 * the 14-field InvestigationEntity by looking each column index up by name. SQL NULL becomes
 * Kotlin null only for the nullable fields. Because upsert writes to the same table that
 * observeAll watches, a committed upsert makes active observeAll flows re-run their query and emit
 * a new list.
 */
package com.torvanix.app.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.torvanix.app.data.local.entity.InvestigationEntity
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class InvestigationDao_Impl(
  __db: RoomDatabase,
) : InvestigationDao {
  /**
   * The one database handle used by upsert, observeAll and findById; each call opens its own
   * connection scope on it rather than holding a connection.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every upsert, so the SQL text and binding logic are not
   * rebuilt per write.
   */
  private val __insertAdapterOfInvestigationEntity: EntityInsertAdapter<InvestigationEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfInvestigationEntity = object : EntityInsertAdapter<InvestigationEntity>()
        {
      // With OR REPLACE, a new row that breaks a uniqueness constraint makes SQLite delete the
      // clashing row and insert this one. Every column is therefore overwritten, including
      // nullable ones now set to null; nothing is merged with the old row.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `investigations` (`id`,`server_id`,`tenant_id`,`case_number`,`incident_local_id`,`building_id`,`address`,`date_opened`,`status`,`assigned_investigator_id`,`origin_area`,`cause_classification`,`sync_status`,`local_updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholders are 1-based and follow the column order in createQuery, so column k in that
      // list gets index k. Adding or reordering a column means changing both the SQL and these
      // indexes together.
      protected override fun bind(statement: SQLiteStatement, entity: InvestigationEntity) {
        statement.bindText(1, entity.id)
        // Int ids are widened to Long for SQLite's integer type. Null is bound as SQL NULL rather
        // than 0, so the reads below get null back again.
        val _tmpServer_id: Int? = entity.server_id
        if (_tmpServer_id == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpServer_id.toLong())
        }
        // tenant_id is non-null and bound with no null branch; observeAll filters on this value.
        statement.bindLong(3, entity.tenant_id.toLong())
        statement.bindText(4, entity.case_number)
        val _tmpIncident_local_id: String? = entity.incident_local_id
        if (_tmpIncident_local_id == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpIncident_local_id)
        }
        val _tmpBuilding_id: Int? = entity.building_id
        if (_tmpBuilding_id == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpBuilding_id.toLong())
        }
        val _tmpAddress: String? = entity.address
        if (_tmpAddress == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpAddress)
        }
        // date_opened is stored as text, and observeAll sorts on it as text. Its order is
        // therefore character by character: descending, "9" comes before "10", so only fixed-width
        // values sort by number.
        statement.bindText(8, entity.date_opened)
        statement.bindText(9, entity.status)
        val _tmpAssigned_investigator_id: Int? = entity.assigned_investigator_id
        if (_tmpAssigned_investigator_id == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpAssigned_investigator_id.toLong())
        }
        val _tmpOrigin_area: String? = entity.origin_area
        if (_tmpOrigin_area == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpOrigin_area)
        }
        val _tmpCause_classification: String? = entity.cause_classification
        if (_tmpCause_classification == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpCause_classification)
        }
        // sync_status and local_updated_at are written on every upsert, so a replace always resets
        // them to the values in the given entity.
        statement.bindText(13, entity.sync_status)
        statement.bindLong(14, entity.local_updated_at)
      }
    }
  }

  /**
   * The arguments mean not read-only (false) and in a transaction (true). The insert commits as
   * one unit, and the table change then reaches flows that observe `investigations`.
   */
  public override suspend fun upsert(row: InvestigationEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfInvestigationEntity.insert(_connection, row)
  }

  public override fun observeAll(tenantId: Int): Flow<List<InvestigationEntity>> {
    val _sql: String = "SELECT * FROM investigations WHERE tenant_id = ? ORDER BY date_opened DESC"
    // createFlow watches the `investigations` table and runs the block again after each change to
    // it, emitting a fresh list each time. The false flag means the read is not wrapped in a
    // transaction.
    return createFlow(__db, false, arrayOf("investigations")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Only one bind parameter exists, so the index stays 1; tenantId is widened to Long to
        // match how bind stores tenant_id.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, tenantId.toLong())
        // Indexes are found by column name once per query run, not once per row.
        // getColumnIndexOrThrow throws if a name is missing from the SELECT * result, so a schema
        // mismatch fails loudly instead of reading the wrong column.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfCaseNumber: Int = getColumnIndexOrThrow(_stmt, "case_number")
        val _columnIndexOfIncidentLocalId: Int = getColumnIndexOrThrow(_stmt, "incident_local_id")
        val _columnIndexOfBuildingId: Int = getColumnIndexOrThrow(_stmt, "building_id")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfDateOpened: Int = getColumnIndexOrThrow(_stmt, "date_opened")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfAssignedInvestigatorId: Int = getColumnIndexOrThrow(_stmt,
            "assigned_investigator_id")
        val _columnIndexOfOriginArea: Int = getColumnIndexOrThrow(_stmt, "origin_area")
        val _columnIndexOfCauseClassification: Int = getColumnIndexOrThrow(_stmt,
            "cause_classification")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        // When no row matches the tenant, the loop never runs and an empty list is emitted, never
        // null.
        val _result: MutableList<InvestigationEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: InvestigationEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpServer_id: Int?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServer_id = null
          } else {
            // The stored 64-bit integer is cut to Int by toInt. A value outside Int range keeps
            // only its low 32 bits, for example 2147483648 becomes -2147483648.
            _tmpServer_id = _stmt.getLong(_columnIndexOfServerId).toInt()
          }
          val _tmpTenant_id: Int
          _tmpTenant_id = _stmt.getLong(_columnIndexOfTenantId).toInt()
          val _tmpCase_number: String
          _tmpCase_number = _stmt.getText(_columnIndexOfCaseNumber)
          val _tmpIncident_local_id: String?
          if (_stmt.isNull(_columnIndexOfIncidentLocalId)) {
            _tmpIncident_local_id = null
          } else {
            _tmpIncident_local_id = _stmt.getText(_columnIndexOfIncidentLocalId)
          }
          val _tmpBuilding_id: Int?
          if (_stmt.isNull(_columnIndexOfBuildingId)) {
            _tmpBuilding_id = null
          } else {
            _tmpBuilding_id = _stmt.getLong(_columnIndexOfBuildingId).toInt()
          }
          val _tmpAddress: String?
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          }
          val _tmpDate_opened: String
          _tmpDate_opened = _stmt.getText(_columnIndexOfDateOpened)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpAssigned_investigator_id: Int?
          if (_stmt.isNull(_columnIndexOfAssignedInvestigatorId)) {
            _tmpAssigned_investigator_id = null
          } else {
            _tmpAssigned_investigator_id = _stmt.getLong(_columnIndexOfAssignedInvestigatorId).toInt()
          }
          val _tmpOrigin_area: String?
          if (_stmt.isNull(_columnIndexOfOriginArea)) {
            _tmpOrigin_area = null
          } else {
            _tmpOrigin_area = _stmt.getText(_columnIndexOfOriginArea)
          }
          val _tmpCause_classification: String?
          if (_stmt.isNull(_columnIndexOfCauseClassification)) {
            _tmpCause_classification = null
          } else {
            _tmpCause_classification = _stmt.getText(_columnIndexOfCauseClassification)
          }
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          // Arguments are positional and must stay in InvestigationEntity's constructor order. Two
          // adjacent String fields swapped here would compile and silently mix up the data.
          _item =
              InvestigationEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpCase_number,_tmpIncident_local_id,_tmpBuilding_id,_tmpAddress,_tmpDate_opened,_tmpStatus,_tmpAssigned_investigator_id,_tmpOrigin_area,_tmpCause_classification,_tmpSync_status,_tmpLocal_updated_at)
          _result.add(_item)
        }
        // The block's last expression is the list the flow emits for this run.
        _result
      } finally {
        // The statement is closed even if binding or mapping throws, so a failed run does not
        // leave a prepared statement open.
        _stmt.close()
      }
    }
  }

  /**
   * The arguments mean read-only (true) and no transaction (false). With LIMIT 1 at most one row
   * comes back, so a single step() is enough; an id with no row gives null.
   */
  public override suspend fun findById(id: String): InvestigationEntity? {
    val _sql: String = "SELECT * FROM investigations WHERE id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The id is bound as text, matching how bind stores the id column.
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfCaseNumber: Int = getColumnIndexOrThrow(_stmt, "case_number")
        val _columnIndexOfIncidentLocalId: Int = getColumnIndexOrThrow(_stmt, "incident_local_id")
        val _columnIndexOfBuildingId: Int = getColumnIndexOrThrow(_stmt, "building_id")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfDateOpened: Int = getColumnIndexOrThrow(_stmt, "date_opened")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfAssignedInvestigatorId: Int = getColumnIndexOrThrow(_stmt,
            "assigned_investigator_id")
        val _columnIndexOfOriginArea: Int = getColumnIndexOrThrow(_stmt, "origin_area")
        val _columnIndexOfCauseClassification: Int = getColumnIndexOrThrow(_stmt,
            "cause_classification")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: InvestigationEntity?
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
          val _tmpCase_number: String
          _tmpCase_number = _stmt.getText(_columnIndexOfCaseNumber)
          val _tmpIncident_local_id: String?
          if (_stmt.isNull(_columnIndexOfIncidentLocalId)) {
            _tmpIncident_local_id = null
          } else {
            _tmpIncident_local_id = _stmt.getText(_columnIndexOfIncidentLocalId)
          }
          val _tmpBuilding_id: Int?
          if (_stmt.isNull(_columnIndexOfBuildingId)) {
            _tmpBuilding_id = null
          } else {
            _tmpBuilding_id = _stmt.getLong(_columnIndexOfBuildingId).toInt()
          }
          val _tmpAddress: String?
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          }
          val _tmpDate_opened: String
          _tmpDate_opened = _stmt.getText(_columnIndexOfDateOpened)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpAssigned_investigator_id: Int?
          if (_stmt.isNull(_columnIndexOfAssignedInvestigatorId)) {
            _tmpAssigned_investigator_id = null
          } else {
            _tmpAssigned_investigator_id = _stmt.getLong(_columnIndexOfAssignedInvestigatorId).toInt()
          }
          val _tmpOrigin_area: String?
          if (_stmt.isNull(_columnIndexOfOriginArea)) {
            _tmpOrigin_area = null
          } else {
            _tmpOrigin_area = _stmt.getText(_columnIndexOfOriginArea)
          }
          val _tmpCause_classification: String?
          if (_stmt.isNull(_columnIndexOfCauseClassification)) {
            _tmpCause_classification = null
          } else {
            _tmpCause_classification = _stmt.getText(_columnIndexOfCauseClassification)
          }
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          _result =
              InvestigationEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpCase_number,_tmpIncident_local_id,_tmpBuilding_id,_tmpAddress,_tmpDate_opened,_tmpStatus,_tmpAssigned_investigator_id,_tmpOrigin_area,_tmpCause_classification,_tmpSync_status,_tmpLocal_updated_at)
        } else {
          // An unknown id returns null rather than throwing, so callers must handle the absent
          // case.
          _result = null
        }
        _result
      } finally {
        // The statement is closed on both the found and not-found paths, and also when an
        // exception is thrown.
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Every column maps directly to text or integer bindings, so no type converters are needed and
     * the list is empty.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
