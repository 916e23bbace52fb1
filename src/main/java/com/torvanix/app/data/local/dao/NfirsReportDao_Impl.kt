/*
 * Stores and reads report rows in a Room database, mapping each row to and from NfirsReportEntity
 * across the same twelve columns. upsert writes one entity through a shared insert adapter, inside
 * a write transaction. observeAll returns a Flow of one tenant's rows that re-runs its query
 * whenever the nfirs_reports table changes. findById reads at most one row on a read-only
 * connection. Both readers find column positions by name, check the nullable columns one by one,
 * and close their statement in a finally block.
 */
package com.torvanix.app.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.torvanix.app.data.local.entity.NfirsReportEntity

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "LocalVariableName", "ClassName", "RedundantVisibilityModifier")
public class NfirsReportDao_Impl(
  private val db: RoomDatabase,
) : NfirsReportDao {
  /**
   * Used by every upsert call. The column list in createQuery and the indices in bind must stay in
   * step: parameter n fills the nth listed column, so adding or reordering a column means editing
   * both.
   */
  private val insertAdapterOfNfirsReportEntity: EntityInsertAdapter<NfirsReportEntity> = object :
      EntityInsertAdapter<NfirsReportEntity>() {
    // OR REPLACE means a row that conflicts on a unique or primary key is deleted and the new row
    // is inserted. An upsert therefore overwrites every column and does not merge the two rows.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `nfirs_reports` (`id`,`server_id`,`tenant_id`,`incident_local_id`,`incident_number`,`report_date`,`incident_type_code`,`modules_data_json`,`validation_status`,`submission_status`,`sync_status`,`local_updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

    // SQLite parameters are 1-based. For example, incident_number is the fifth listed column, so
    // it binds at index 5.
    protected override fun bind(statement: SQLiteStatement, entity: NfirsReportEntity) {
      statement.bindText(1, entity.id)
      // Copying to a local lets the null check smart-cast. The Int is widened with toLong because
      // integers are bound only as Long.
      val _tmpServer_id: Int? = entity.server_id
      if (_tmpServer_id == null) {
        statement.bindNull(2)
      } else {
        statement.bindLong(2, _tmpServer_id.toLong())
      }
      // tenant_id is non-null, so it is bound directly with no null branch.
      statement.bindLong(3, entity.tenant_id.toLong())
      val _tmpIncident_local_id: String? = entity.incident_local_id
      if (_tmpIncident_local_id == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpIncident_local_id)
      }
      val _tmpIncident_number: String? = entity.incident_number
      if (_tmpIncident_number == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpIncident_number)
      }
      val _tmpReport_date: String? = entity.report_date
      if (_tmpReport_date == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpReport_date)
      }
      val _tmpIncident_type_code: String? = entity.incident_type_code
      if (_tmpIncident_type_code == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmpIncident_type_code)
      }
      // These text columns are non-null in the entity and are bound without a null check.
      statement.bindText(8, entity.modules_data_json)
      statement.bindText(9, entity.validation_status)
      statement.bindText(10, entity.submission_status)
      statement.bindText(11, entity.sync_status)
      // local_updated_at is already a Long. observeAll sorts on it.
      statement.bindLong(12, entity.local_updated_at)
    }
  }

  /**
   * The arguments open a writable connection (not read-only) inside a transaction. The call
   * suspends until the row is written, and any SQLite error is thrown to the caller.
   */
  public override suspend fun upsert(row: NfirsReportEntity): Unit = performSuspending(db, false,
      true) { _connection ->
    insertAdapterOfNfirsReportEntity.insert(_connection, row)
  }

  /**
   * Emits the full list of rows for one tenant each time the flow runs, and an empty list when
   * that tenant has none.
   */
  public override fun observeAll(tenantId: Int): Flow<List<NfirsReportEntity>> {
    // Rows are ordered by local_updated_at under DESC, so the most recently modified report comes
    // first.
    val _sql: String = "SELECT * FROM nfirs_reports WHERE tenant_id = ? ORDER BY local_updated_at DESC"
    // Only invalidations of the tables named here re-run the query. A query that read from another
    // table would need that table's name in this array too.
    return createFlow(db, false, arrayOf("nfirs_reports")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Bind indices start at 1; tenantId is the only parameter.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, tenantId.toLong())
        // SELECT * leaves the column order to the schema, so each position is resolved by name. A
        // missing column throws here, before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfIncidentLocalId: Int = getColumnIndexOrThrow(_stmt, "incident_local_id")
        val _columnIndexOfIncidentNumber: Int = getColumnIndexOrThrow(_stmt, "incident_number")
        val _columnIndexOfReportDate: Int = getColumnIndexOrThrow(_stmt, "report_date")
        val _columnIndexOfIncidentTypeCode: Int = getColumnIndexOrThrow(_stmt, "incident_type_code")
        val _columnIndexOfModulesDataJson: Int = getColumnIndexOrThrow(_stmt, "modules_data_json")
        val _columnIndexOfValidationStatus: Int = getColumnIndexOrThrow(_stmt, "validation_status")
        val _columnIndexOfSubmissionStatus: Int = getColumnIndexOrThrow(_stmt, "submission_status")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: MutableList<NfirsReportEntity> = mutableListOf()
        // step returns true once per row, so the list keeps the DESC order from the query.
        while (_stmt.step()) {
          val _item: NfirsReportEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpServer_id: Int?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServer_id = null
          } else {
            // The value is read as Long and narrowed with toInt, the reverse of the widening in
            // bind.
            _tmpServer_id = _stmt.getLong(_columnIndexOfServerId).toInt()
          }
          val _tmpTenant_id: Int
          // tenant_id has no isNull check because the entity field is non-nullable.
          _tmpTenant_id = _stmt.getLong(_columnIndexOfTenantId).toInt()
          val _tmpIncident_local_id: String?
          if (_stmt.isNull(_columnIndexOfIncidentLocalId)) {
            _tmpIncident_local_id = null
          } else {
            _tmpIncident_local_id = _stmt.getText(_columnIndexOfIncidentLocalId)
          }
          val _tmpIncident_number: String?
          if (_stmt.isNull(_columnIndexOfIncidentNumber)) {
            _tmpIncident_number = null
          } else {
            _tmpIncident_number = _stmt.getText(_columnIndexOfIncidentNumber)
          }
          val _tmpReport_date: String?
          if (_stmt.isNull(_columnIndexOfReportDate)) {
            _tmpReport_date = null
          } else {
            _tmpReport_date = _stmt.getText(_columnIndexOfReportDate)
          }
          val _tmpIncident_type_code: String?
          if (_stmt.isNull(_columnIndexOfIncidentTypeCode)) {
            _tmpIncident_type_code = null
          } else {
            _tmpIncident_type_code = _stmt.getText(_columnIndexOfIncidentTypeCode)
          }
          val _tmpModules_data_json: String
          _tmpModules_data_json = _stmt.getText(_columnIndexOfModulesDataJson)
          val _tmpValidation_status: String
          _tmpValidation_status = _stmt.getText(_columnIndexOfValidationStatus)
          val _tmpSubmission_status: String
          _tmpSubmission_status = _stmt.getText(_columnIndexOfSubmissionStatus)
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          // The arguments are positional and must follow the order of the entity's constructor
          // parameters.
          _item =
              NfirsReportEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpIncident_local_id,_tmpIncident_number,_tmpReport_date,_tmpIncident_type_code,_tmpModules_data_json,_tmpValidation_status,_tmpSubmission_status,_tmpSync_status,_tmpLocal_updated_at)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or getText throws.
        _stmt.close()
      }
    }
  }

  /**
   * Runs read-only and outside a transaction. LIMIT 1 stops after the first match even if ids were
   * ever duplicated.
   */
  public override suspend fun findById(id: String): NfirsReportEntity? {
    val _sql: String = "SELECT * FROM nfirs_reports WHERE id = ? LIMIT 1"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfIncidentLocalId: Int = getColumnIndexOrThrow(_stmt, "incident_local_id")
        val _columnIndexOfIncidentNumber: Int = getColumnIndexOrThrow(_stmt, "incident_number")
        val _columnIndexOfReportDate: Int = getColumnIndexOrThrow(_stmt, "report_date")
        val _columnIndexOfIncidentTypeCode: Int = getColumnIndexOrThrow(_stmt, "incident_type_code")
        val _columnIndexOfModulesDataJson: Int = getColumnIndexOrThrow(_stmt, "modules_data_json")
        val _columnIndexOfValidationStatus: Int = getColumnIndexOrThrow(_stmt, "validation_status")
        val _columnIndexOfSubmissionStatus: Int = getColumnIndexOrThrow(_stmt, "submission_status")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: NfirsReportEntity?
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
          val _tmpIncident_local_id: String?
          if (_stmt.isNull(_columnIndexOfIncidentLocalId)) {
            _tmpIncident_local_id = null
          } else {
            _tmpIncident_local_id = _stmt.getText(_columnIndexOfIncidentLocalId)
          }
          val _tmpIncident_number: String?
          if (_stmt.isNull(_columnIndexOfIncidentNumber)) {
            _tmpIncident_number = null
          } else {
            _tmpIncident_number = _stmt.getText(_columnIndexOfIncidentNumber)
          }
          val _tmpReport_date: String?
          if (_stmt.isNull(_columnIndexOfReportDate)) {
            _tmpReport_date = null
          } else {
            _tmpReport_date = _stmt.getText(_columnIndexOfReportDate)
          }
          val _tmpIncident_type_code: String?
          if (_stmt.isNull(_columnIndexOfIncidentTypeCode)) {
            _tmpIncident_type_code = null
          } else {
            _tmpIncident_type_code = _stmt.getText(_columnIndexOfIncidentTypeCode)
          }
          val _tmpModules_data_json: String
          _tmpModules_data_json = _stmt.getText(_columnIndexOfModulesDataJson)
          val _tmpValidation_status: String
          _tmpValidation_status = _stmt.getText(_columnIndexOfValidationStatus)
          val _tmpSubmission_status: String
          _tmpSubmission_status = _stmt.getText(_columnIndexOfSubmissionStatus)
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          _result =
              NfirsReportEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpIncident_local_id,_tmpIncident_number,_tmpReport_date,_tmpIncident_type_code,_tmpModules_data_json,_tmpValidation_status,_tmpSubmission_status,_tmpSync_status,_tmpLocal_updated_at)
        } else {
          // A missing row gives null instead of throwing.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list because every column maps straight to String, Int or Long, so no type
     * converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
