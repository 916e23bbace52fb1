/*
 * Stores inspection drafts in the SQLite table `ahj_inspection_drafts` and maps each
 * AhjInspectionDraftEntity to 29 columns and back. Writes go through one INSERT OR REPLACE adapter
 * (upsert) and two statements keyed by id that change the sync fields or remove the row. Reads
 * either run once through performSuspending or are wrapped by createFlow, which runs them again
 * whenever the table is written. All four reads map rows the same way: column positions are looked
 * up by name, nullable columns are checked with isNull, integers come back through getLong and are
 * narrowed to Int, and created_offline is stored as 0 or 1. The `status` and `sync_status` filters
 * in the SQL split drafts ('DRAFT') from completed rows still waiting to sync ('COMPLETED' with
 * 'PENDING'), and both lists are ordered by local_updated_at.
 */
package com.torvanix.app.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.torvanix.app.data.local.entity.AhjInspectionDraftEntity
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress("ktlint:standard:max-line-length", "ktlint:standard:property-naming")
public class AhjInspectionDraftDao_Impl(
  __db: RoomDatabase,
) : AhjInspectionDraftDao {
  /**
   * Holds the database that every method passes to performSuspending or createFlow. It is set once
   * in the init block from the constructor argument and never reassigned.
   */
  private val db: RoomDatabase

  /**
   * Does the work for upsert: its insert call prepares the text from createQuery on the given
   * connection, calls bind with the entity, and executes the statement once for that row.
   */
  private val __insertAdapterOfAhjInspectionDraftEntity: EntityInsertAdapter<AhjInspectionDraftEntity>
        = object : EntityInsertAdapter<AhjInspectionDraftEntity>() {
    // With OR REPLACE, a row that conflicts on a unique or primary key column is deleted and the
    // new row is inserted whole, so nothing is merged from the old row: every one of the 29
    // columns takes the new entity's value. The order of this column list fixes the placeholder
    // positions that bind fills, so adding or moving a column means renumbering every bind call
    // after it.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `ahj_inspection_drafts` (`id`,`server_inspection_id`,`tenant_id`,`ahj_id`,`premises_id`,`premises_name`,`premises_address`,`inspection_type`,`trigger_type`,`complaint_reference`,`gps_lat`,`gps_lng`,`checklist_data_json`,`photo_keys_json`,`signatures_json`,`inspector_signature_url`,`occupant_signature_url`,`occupant_name`,`occupant_title`,`deficiencies_json`,`violations_found`,`critical_violations`,`overall_result`,`notes`,`status`,`created_offline`,`current_step`,`sync_status`,`local_updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Fills placeholders 1 to 29 in the same order as the column list in createQuery. Non-null
    // properties are bound directly. Each nullable property is read into a local first, then bound
    // with bindNull when it is null, so a null property becomes SQL NULL and not an empty string
    // or zero.
    protected override fun bind(statement: SQLiteStatement, entity: AhjInspectionDraftEntity) {
        // Placeholder indexes on SQLiteStatement start at 1. The id is non-null and always bound
        // as text.
        statement.bindText(1, entity.id)
        // The value is copied into a local so that the null check and the bindText call use the
        // same value. The other nullable columns below follow the same pattern.
        val _tmpServer_inspection_id: String? = entity.server_inspection_id
        if (_tmpServer_inspection_id == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpServer_inspection_id)
        }
        // SQLite integers are bound as 64-bit values, so the Int tenant id is widened here. Every
        // read in this class narrows it back with toInt.
        statement.bindLong(3, entity.tenant_id.toLong())
        val _tmpAhj_id: String? = entity.ahj_id
        if (_tmpAhj_id == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpAhj_id)
        }
        val _tmpPremises_id: String? = entity.premises_id
        if (_tmpPremises_id == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpPremises_id)
        }
        val _tmpPremises_name: String? = entity.premises_name
        if (_tmpPremises_name == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpPremises_name)
        }
        val _tmpPremises_address: String? = entity.premises_address
        if (_tmpPremises_address == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpPremises_address)
        }
        // inspection_type and trigger_type are non-null in the entity, so they are bound without a
        // null branch.
        statement.bindText(8, entity.inspection_type)
        statement.bindText(9, entity.trigger_type)
        val _tmpComplaint_reference: String? = entity.complaint_reference
        if (_tmpComplaint_reference == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpComplaint_reference)
        }
        // Coordinates are bound as doubles only when present. Keeping null separate means a
        // missing position never reads back as 0.0, 0.0.
        val _tmpGps_lat: Double? = entity.gps_lat
        if (_tmpGps_lat == null) {
          statement.bindNull(11)
        } else {
          statement.bindDouble(11, _tmpGps_lat)
        }
        val _tmpGps_lng: Double? = entity.gps_lng
        if (_tmpGps_lng == null) {
          statement.bindNull(12)
        } else {
          statement.bindDouble(12, _tmpGps_lng)
        }
        // The checklist and photo-key JSON strings are stored exactly as given. Nothing in this
        // class parses or checks them, so any string, including an empty one, is written as it is.
        statement.bindText(13, entity.checklist_data_json)
        statement.bindText(14, entity.photo_keys_json)
        val _tmpSignatures_json: String? = entity.signatures_json
        if (_tmpSignatures_json == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpSignatures_json)
        }
        val _tmpInspector_signature_url: String? = entity.inspector_signature_url
        if (_tmpInspector_signature_url == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpInspector_signature_url)
        }
        val _tmpOccupant_signature_url: String? = entity.occupant_signature_url
        if (_tmpOccupant_signature_url == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpOccupant_signature_url)
        }
        val _tmpOccupant_name: String? = entity.occupant_name
        if (_tmpOccupant_name == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpOccupant_name)
        }
        val _tmpOccupant_title: String? = entity.occupant_title
        if (_tmpOccupant_title == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpOccupant_title)
        }
        // deficiencies_json is non-null, unlike signatures_json above, so it has no null branch.
        statement.bindText(20, entity.deficiencies_json)
        // violations_found and critical_violations are Ints widened to Long for binding. On read
        // they are narrowed back with toInt.
        statement.bindLong(21, entity.violations_found.toLong())
        statement.bindLong(22, entity.critical_violations.toLong())
        val _tmpOverall_result: String? = entity.overall_result
        if (_tmpOverall_result == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpOverall_result)
        }
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmpNotes)
        }
        // status is the column that observeDrafts and pendingSubmissions compare with the literals
        // 'DRAFT' and 'COMPLETED'. A row with any other value is written but shows up in neither
        // list.
        statement.bindText(25, entity.status)
        // The Boolean is stored as the integer 1 for true and 0 for false. The reads turn any
        // nonzero value back into true.
        val _tmp: Int = if (entity.created_offline) 1 else 0
        statement.bindLong(26, _tmp.toLong())
        statement.bindLong(27, entity.current_step.toLong())
        // sync_status is compared with 'PENDING' in pendingSubmissions, and markSyncStatus
        // overwrites it later without touching the rest of the row.
        statement.bindText(28, entity.sync_status)
        // local_updated_at is bound as a Long exactly as given. Both list queries sort on it, so
        // the caller's choice of value decides where the row appears in those lists.
        statement.bindLong(29, entity.local_updated_at)
      }
    }

  /**
   * Runs after the adapter initializer above. The adapter only needs db when insert is called,
   * which happens after construction.
   */
  init {
    this.db = __db
  }

  /**
   * performSuspending is called with isReadOnly false and inTransaction true, so the single insert
   * runs on a writer connection inside a transaction. Once it commits, any createFlow query that
   * watches this table runs again.
   */
  public override suspend fun upsert(row: AhjInspectionDraftEntity): Unit = performSuspending(db, false, true) { _connection ->
    __insertAdapterOfAhjInspectionDraftEntity.insert(_connection, row)
  }

  /**
   * Returns the row whose id matches, or null when there is none. The statement runs once in a
   * read-only call with no transaction (false, true, false order is db, read-only true,
   * transaction false).
   */
  public override suspend fun findById(id: String): AhjInspectionDraftEntity? {
    // With LIMIT 1, at most one row is read even if several rows were to share the id.
    val _sql: String = "SELECT * FROM ahj_inspection_drafts WHERE id = ? LIMIT 1"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The try/finally closes the statement on every path, including when getColumnIndexOrThrow
      // or a getter throws partway through the mapping.
      try {
        // There is one placeholder, so only index 1 is bound.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // Every position is looked up by name before the first step, so the column order that
        // SELECT * returns does not matter. If any named column is missing from the table, this
        // throws before any row is read, and the finally block still closes the statement.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerInspectionId: Int = getColumnIndexOrThrow(_stmt, "server_inspection_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfAhjId: Int = getColumnIndexOrThrow(_stmt, "ahj_id")
        val _columnIndexOfPremisesId: Int = getColumnIndexOrThrow(_stmt, "premises_id")
        val _columnIndexOfPremisesName: Int = getColumnIndexOrThrow(_stmt, "premises_name")
        val _columnIndexOfPremisesAddress: Int = getColumnIndexOrThrow(_stmt, "premises_address")
        val _columnIndexOfInspectionType: Int = getColumnIndexOrThrow(_stmt, "inspection_type")
        val _columnIndexOfTriggerType: Int = getColumnIndexOrThrow(_stmt, "trigger_type")
        val _columnIndexOfComplaintReference: Int = getColumnIndexOrThrow(_stmt, "complaint_reference")
        val _columnIndexOfGpsLat: Int = getColumnIndexOrThrow(_stmt, "gps_lat")
        val _columnIndexOfGpsLng: Int = getColumnIndexOrThrow(_stmt, "gps_lng")
        val _columnIndexOfChecklistDataJson: Int = getColumnIndexOrThrow(_stmt, "checklist_data_json")
        val _columnIndexOfPhotoKeysJson: Int = getColumnIndexOrThrow(_stmt, "photo_keys_json")
        val _columnIndexOfSignaturesJson: Int = getColumnIndexOrThrow(_stmt, "signatures_json")
        val _columnIndexOfInspectorSignatureUrl: Int = getColumnIndexOrThrow(_stmt, "inspector_signature_url")
        val _columnIndexOfOccupantSignatureUrl: Int = getColumnIndexOrThrow(_stmt, "occupant_signature_url")
        val _columnIndexOfOccupantName: Int = getColumnIndexOrThrow(_stmt, "occupant_name")
        val _columnIndexOfOccupantTitle: Int = getColumnIndexOrThrow(_stmt, "occupant_title")
        val _columnIndexOfDeficienciesJson: Int = getColumnIndexOrThrow(_stmt, "deficiencies_json")
        val _columnIndexOfViolationsFound: Int = getColumnIndexOrThrow(_stmt, "violations_found")
        val _columnIndexOfCriticalViolations: Int = getColumnIndexOrThrow(_stmt, "critical_violations")
        val _columnIndexOfOverallResult: Int = getColumnIndexOrThrow(_stmt, "overall_result")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCreatedOffline: Int = getColumnIndexOrThrow(_stmt, "created_offline")
        val _columnIndexOfCurrentStep: Int = getColumnIndexOrThrow(_stmt, "current_step")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        // step returns true when a row is available. In that case the row is mapped; otherwise the
        // result is null.
        val _result: AhjInspectionDraftEntity?
        if (_stmt.step()) {
          // Non-null properties are read without an isNull check.
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          // Each nullable column is checked with isNull first, so SQL NULL becomes Kotlin null
          // instead of a default value from getText or getDouble.
          val _tmpServer_inspection_id: String?
          if (_stmt.isNull(_columnIndexOfServerInspectionId)) {
            _tmpServer_inspection_id = null
          } else {
            _tmpServer_inspection_id = _stmt.getText(_columnIndexOfServerInspectionId)
          }
          val _tmpTenant_id: Int
          // toInt keeps only the low 32 bits of the stored Long. A stored 4294967297 reads back as
          // 1, while any value that upsert wrote from an Int comes back unchanged.
          _tmpTenant_id = _stmt.getLong(_columnIndexOfTenantId).toInt()
          val _tmpAhj_id: String?
          if (_stmt.isNull(_columnIndexOfAhjId)) {
            _tmpAhj_id = null
          } else {
            _tmpAhj_id = _stmt.getText(_columnIndexOfAhjId)
          }
          val _tmpPremises_id: String?
          if (_stmt.isNull(_columnIndexOfPremisesId)) {
            _tmpPremises_id = null
          } else {
            _tmpPremises_id = _stmt.getText(_columnIndexOfPremisesId)
          }
          val _tmpPremises_name: String?
          if (_stmt.isNull(_columnIndexOfPremisesName)) {
            _tmpPremises_name = null
          } else {
            _tmpPremises_name = _stmt.getText(_columnIndexOfPremisesName)
          }
          val _tmpPremises_address: String?
          if (_stmt.isNull(_columnIndexOfPremisesAddress)) {
            _tmpPremises_address = null
          } else {
            _tmpPremises_address = _stmt.getText(_columnIndexOfPremisesAddress)
          }
          val _tmpInspection_type: String
          _tmpInspection_type = _stmt.getText(_columnIndexOfInspectionType)
          val _tmpTrigger_type: String
          _tmpTrigger_type = _stmt.getText(_columnIndexOfTriggerType)
          val _tmpComplaint_reference: String?
          if (_stmt.isNull(_columnIndexOfComplaintReference)) {
            _tmpComplaint_reference = null
          } else {
            _tmpComplaint_reference = _stmt.getText(_columnIndexOfComplaintReference)
          }
          // Coordinates are read as doubles only when the column is not NULL, which mirrors the
          // two-way branch in bind.
          val _tmpGps_lat: Double?
          if (_stmt.isNull(_columnIndexOfGpsLat)) {
            _tmpGps_lat = null
          } else {
            _tmpGps_lat = _stmt.getDouble(_columnIndexOfGpsLat)
          }
          val _tmpGps_lng: Double?
          if (_stmt.isNull(_columnIndexOfGpsLng)) {
            _tmpGps_lng = null
          } else {
            _tmpGps_lng = _stmt.getDouble(_columnIndexOfGpsLng)
          }
          val _tmpChecklist_data_json: String
          _tmpChecklist_data_json = _stmt.getText(_columnIndexOfChecklistDataJson)
          val _tmpPhoto_keys_json: String
          _tmpPhoto_keys_json = _stmt.getText(_columnIndexOfPhotoKeysJson)
          val _tmpSignatures_json: String?
          if (_stmt.isNull(_columnIndexOfSignaturesJson)) {
            _tmpSignatures_json = null
          } else {
            _tmpSignatures_json = _stmt.getText(_columnIndexOfSignaturesJson)
          }
          val _tmpInspector_signature_url: String?
          if (_stmt.isNull(_columnIndexOfInspectorSignatureUrl)) {
            _tmpInspector_signature_url = null
          } else {
            _tmpInspector_signature_url = _stmt.getText(_columnIndexOfInspectorSignatureUrl)
          }
          val _tmpOccupant_signature_url: String?
          if (_stmt.isNull(_columnIndexOfOccupantSignatureUrl)) {
            _tmpOccupant_signature_url = null
          } else {
            _tmpOccupant_signature_url = _stmt.getText(_columnIndexOfOccupantSignatureUrl)
          }
          val _tmpOccupant_name: String?
          if (_stmt.isNull(_columnIndexOfOccupantName)) {
            _tmpOccupant_name = null
          } else {
            _tmpOccupant_name = _stmt.getText(_columnIndexOfOccupantName)
          }
          val _tmpOccupant_title: String?
          if (_stmt.isNull(_columnIndexOfOccupantTitle)) {
            _tmpOccupant_title = null
          } else {
            _tmpOccupant_title = _stmt.getText(_columnIndexOfOccupantTitle)
          }
          val _tmpDeficiencies_json: String
          _tmpDeficiencies_json = _stmt.getText(_columnIndexOfDeficienciesJson)
          // The counts go through getLong and are narrowed to Int with the same rule as tenant_id.
          val _tmpViolations_found: Int
          _tmpViolations_found = _stmt.getLong(_columnIndexOfViolationsFound).toInt()
          val _tmpCritical_violations: Int
          _tmpCritical_violations = _stmt.getLong(_columnIndexOfCriticalViolations).toInt()
          val _tmpOverall_result: String?
          if (_stmt.isNull(_columnIndexOfOverallResult)) {
            _tmpOverall_result = null
          } else {
            _tmpOverall_result = _stmt.getText(_columnIndexOfOverallResult)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          // Maps the stored integer back to a Boolean: 0 gives false, 1 gives true, and any other
          // nonzero value, such as 2, also gives true.
          val _tmpCreated_offline: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfCreatedOffline).toInt()
          _tmpCreated_offline = _tmp != 0
          val _tmpCurrent_step: Int
          _tmpCurrent_step = _stmt.getLong(_columnIndexOfCurrentStep).toInt()
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          // Arguments are passed by position in the same order as the INSERT column list. If the
          // entity's constructor parameters are reordered, this call and the three copies like it
          // must change together.
          _result = AhjInspectionDraftEntity(_tmpId,_tmpServer_inspection_id,_tmpTenant_id,_tmpAhj_id,_tmpPremises_id,_tmpPremises_name,_tmpPremises_address,_tmpInspection_type,_tmpTrigger_type,_tmpComplaint_reference,_tmpGps_lat,_tmpGps_lng,_tmpChecklist_data_json,_tmpPhoto_keys_json,_tmpSignatures_json,_tmpInspector_signature_url,_tmpOccupant_signature_url,_tmpOccupant_name,_tmpOccupant_title,_tmpDeficiencies_json,_tmpViolations_found,_tmpCritical_violations,_tmpOverall_result,_tmpNotes,_tmpStatus,_tmpCreated_offline,_tmpCurrent_step,_tmpSync_status,_tmpLocal_updated_at)
        } else {
          // No matching id gives null here and not an exception.
          _result = null
        }
        _result
      } finally {
        // Closing here frees the prepared statement before the result leaves the connection block.
        _stmt.close()
      }
    }
  }

  /**
   * Returns a Flow that runs the by-id query and runs it again after each write to
   * ahj_inspection_drafts. It emits null while no row has that id, and null again after the row is
   * deleted. The mapping matches findById step for step.
   */
  public override fun observeById(id: String): Flow<AhjInspectionDraftEntity?> {
    val _sql: String = "SELECT * FROM ahj_inspection_drafts WHERE id = ? LIMIT 1"
    // The table-name array decides which writes trigger a new run. Only changes to
    // ahj_inspection_drafts make this query run again. The false argument means the query does not
    // run inside a transaction.
    return createFlow(db, false, arrayOf("ahj_inspection_drafts")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Like findById, this binds the id at index 1 on each run, so every new run of the Flow
        // uses the same id.
        _stmt.bindText(_argIndex, id)
        // Column positions are looked up again on each run because a new statement is prepared
        // each time the Flow runs.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerInspectionId: Int = getColumnIndexOrThrow(_stmt, "server_inspection_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfAhjId: Int = getColumnIndexOrThrow(_stmt, "ahj_id")
        val _columnIndexOfPremisesId: Int = getColumnIndexOrThrow(_stmt, "premises_id")
        val _columnIndexOfPremisesName: Int = getColumnIndexOrThrow(_stmt, "premises_name")
        val _columnIndexOfPremisesAddress: Int = getColumnIndexOrThrow(_stmt, "premises_address")
        val _columnIndexOfInspectionType: Int = getColumnIndexOrThrow(_stmt, "inspection_type")
        val _columnIndexOfTriggerType: Int = getColumnIndexOrThrow(_stmt, "trigger_type")
        val _columnIndexOfComplaintReference: Int = getColumnIndexOrThrow(_stmt, "complaint_reference")
        val _columnIndexOfGpsLat: Int = getColumnIndexOrThrow(_stmt, "gps_lat")
        val _columnIndexOfGpsLng: Int = getColumnIndexOrThrow(_stmt, "gps_lng")
        val _columnIndexOfChecklistDataJson: Int = getColumnIndexOrThrow(_stmt, "checklist_data_json")
        val _columnIndexOfPhotoKeysJson: Int = getColumnIndexOrThrow(_stmt, "photo_keys_json")
        val _columnIndexOfSignaturesJson: Int = getColumnIndexOrThrow(_stmt, "signatures_json")
        val _columnIndexOfInspectorSignatureUrl: Int = getColumnIndexOrThrow(_stmt, "inspector_signature_url")
        val _columnIndexOfOccupantSignatureUrl: Int = getColumnIndexOrThrow(_stmt, "occupant_signature_url")
        val _columnIndexOfOccupantName: Int = getColumnIndexOrThrow(_stmt, "occupant_name")
        val _columnIndexOfOccupantTitle: Int = getColumnIndexOrThrow(_stmt, "occupant_title")
        val _columnIndexOfDeficienciesJson: Int = getColumnIndexOrThrow(_stmt, "deficiencies_json")
        val _columnIndexOfViolationsFound: Int = getColumnIndexOrThrow(_stmt, "violations_found")
        val _columnIndexOfCriticalViolations: Int = getColumnIndexOrThrow(_stmt, "critical_violations")
        val _columnIndexOfOverallResult: Int = getColumnIndexOrThrow(_stmt, "overall_result")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCreatedOffline: Int = getColumnIndexOrThrow(_stmt, "created_offline")
        val _columnIndexOfCurrentStep: Int = getColumnIndexOrThrow(_stmt, "current_step")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: AhjInspectionDraftEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpServer_inspection_id: String?
          if (_stmt.isNull(_columnIndexOfServerInspectionId)) {
            _tmpServer_inspection_id = null
          } else {
            _tmpServer_inspection_id = _stmt.getText(_columnIndexOfServerInspectionId)
          }
          val _tmpTenant_id: Int
          _tmpTenant_id = _stmt.getLong(_columnIndexOfTenantId).toInt()
          val _tmpAhj_id: String?
          if (_stmt.isNull(_columnIndexOfAhjId)) {
            _tmpAhj_id = null
          } else {
            _tmpAhj_id = _stmt.getText(_columnIndexOfAhjId)
          }
          val _tmpPremises_id: String?
          if (_stmt.isNull(_columnIndexOfPremisesId)) {
            _tmpPremises_id = null
          } else {
            _tmpPremises_id = _stmt.getText(_columnIndexOfPremisesId)
          }
          val _tmpPremises_name: String?
          if (_stmt.isNull(_columnIndexOfPremisesName)) {
            _tmpPremises_name = null
          } else {
            _tmpPremises_name = _stmt.getText(_columnIndexOfPremisesName)
          }
          val _tmpPremises_address: String?
          if (_stmt.isNull(_columnIndexOfPremisesAddress)) {
            _tmpPremises_address = null
          } else {
            _tmpPremises_address = _stmt.getText(_columnIndexOfPremisesAddress)
          }
          val _tmpInspection_type: String
          _tmpInspection_type = _stmt.getText(_columnIndexOfInspectionType)
          val _tmpTrigger_type: String
          _tmpTrigger_type = _stmt.getText(_columnIndexOfTriggerType)
          val _tmpComplaint_reference: String?
          if (_stmt.isNull(_columnIndexOfComplaintReference)) {
            _tmpComplaint_reference = null
          } else {
            _tmpComplaint_reference = _stmt.getText(_columnIndexOfComplaintReference)
          }
          val _tmpGps_lat: Double?
          if (_stmt.isNull(_columnIndexOfGpsLat)) {
            _tmpGps_lat = null
          } else {
            _tmpGps_lat = _stmt.getDouble(_columnIndexOfGpsLat)
          }
          val _tmpGps_lng: Double?
          if (_stmt.isNull(_columnIndexOfGpsLng)) {
            _tmpGps_lng = null
          } else {
            _tmpGps_lng = _stmt.getDouble(_columnIndexOfGpsLng)
          }
          val _tmpChecklist_data_json: String
          _tmpChecklist_data_json = _stmt.getText(_columnIndexOfChecklistDataJson)
          val _tmpPhoto_keys_json: String
          _tmpPhoto_keys_json = _stmt.getText(_columnIndexOfPhotoKeysJson)
          val _tmpSignatures_json: String?
          if (_stmt.isNull(_columnIndexOfSignaturesJson)) {
            _tmpSignatures_json = null
          } else {
            _tmpSignatures_json = _stmt.getText(_columnIndexOfSignaturesJson)
          }
          val _tmpInspector_signature_url: String?
          if (_stmt.isNull(_columnIndexOfInspectorSignatureUrl)) {
            _tmpInspector_signature_url = null
          } else {
            _tmpInspector_signature_url = _stmt.getText(_columnIndexOfInspectorSignatureUrl)
          }
          val _tmpOccupant_signature_url: String?
          if (_stmt.isNull(_columnIndexOfOccupantSignatureUrl)) {
            _tmpOccupant_signature_url = null
          } else {
            _tmpOccupant_signature_url = _stmt.getText(_columnIndexOfOccupantSignatureUrl)
          }
          val _tmpOccupant_name: String?
          if (_stmt.isNull(_columnIndexOfOccupantName)) {
            _tmpOccupant_name = null
          } else {
            _tmpOccupant_name = _stmt.getText(_columnIndexOfOccupantName)
          }
          val _tmpOccupant_title: String?
          if (_stmt.isNull(_columnIndexOfOccupantTitle)) {
            _tmpOccupant_title = null
          } else {
            _tmpOccupant_title = _stmt.getText(_columnIndexOfOccupantTitle)
          }
          val _tmpDeficiencies_json: String
          _tmpDeficiencies_json = _stmt.getText(_columnIndexOfDeficienciesJson)
          val _tmpViolations_found: Int
          _tmpViolations_found = _stmt.getLong(_columnIndexOfViolationsFound).toInt()
          val _tmpCritical_violations: Int
          _tmpCritical_violations = _stmt.getLong(_columnIndexOfCriticalViolations).toInt()
          val _tmpOverall_result: String?
          if (_stmt.isNull(_columnIndexOfOverallResult)) {
            _tmpOverall_result = null
          } else {
            _tmpOverall_result = _stmt.getText(_columnIndexOfOverallResult)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpCreated_offline: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfCreatedOffline).toInt()
          _tmpCreated_offline = _tmp != 0
          val _tmpCurrent_step: Int
          _tmpCurrent_step = _stmt.getLong(_columnIndexOfCurrentStep).toInt()
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          // Builds the entity in the same positional order as findById, so both by-id reads return
          // the same object shape for the same row.
          _result = AhjInspectionDraftEntity(_tmpId,_tmpServer_inspection_id,_tmpTenant_id,_tmpAhj_id,_tmpPremises_id,_tmpPremises_name,_tmpPremises_address,_tmpInspection_type,_tmpTrigger_type,_tmpComplaint_reference,_tmpGps_lat,_tmpGps_lng,_tmpChecklist_data_json,_tmpPhoto_keys_json,_tmpSignatures_json,_tmpInspector_signature_url,_tmpOccupant_signature_url,_tmpOccupant_name,_tmpOccupant_title,_tmpDeficiencies_json,_tmpViolations_found,_tmpCritical_violations,_tmpOverall_result,_tmpNotes,_tmpStatus,_tmpCreated_offline,_tmpCurrent_step,_tmpSync_status,_tmpLocal_updated_at)
        } else {
          // Stays null, and the Flow emits null instead of failing, when the row does not exist or
          // has been deleted.
          _result = null
        }
        _result
      } finally {
        // Each run of the Flow prepares and closes its own statement, so no statement stays open
        // between emissions.
        _stmt.close()
      }
    }
  }

  /**
   * Returns a Flow of one tenant's rows whose status is exactly 'DRAFT', newest first. It runs
   * again after any write to the table, including writes for other tenants, and emits an empty
   * list, not null, when nothing matches.
   */
  public override fun observeDrafts(tenantId: Int): Flow<List<AhjInspectionDraftEntity>> {
    // DESC puts the largest local_updated_at first. Timestamps 100, 300 and 200 come out as 300,
    // 200, 100. Rows with equal timestamps have no set order between them.
    val _sql: String = "SELECT * FROM ahj_inspection_drafts WHERE tenant_id = ? AND status = 'DRAFT' ORDER BY local_updated_at DESC"
    return createFlow(db, false, arrayOf("ahj_inspection_drafts")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // tenantId is widened to Long to match the way upsert stores tenant_id, so the equality
        // test compares like values.
        _stmt.bindLong(_argIndex, tenantId.toLong())
        // Same lookup by name as the other reads, so a missing column throws on every run of this
        // Flow.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerInspectionId: Int = getColumnIndexOrThrow(_stmt, "server_inspection_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfAhjId: Int = getColumnIndexOrThrow(_stmt, "ahj_id")
        val _columnIndexOfPremisesId: Int = getColumnIndexOrThrow(_stmt, "premises_id")
        val _columnIndexOfPremisesName: Int = getColumnIndexOrThrow(_stmt, "premises_name")
        val _columnIndexOfPremisesAddress: Int = getColumnIndexOrThrow(_stmt, "premises_address")
        val _columnIndexOfInspectionType: Int = getColumnIndexOrThrow(_stmt, "inspection_type")
        val _columnIndexOfTriggerType: Int = getColumnIndexOrThrow(_stmt, "trigger_type")
        val _columnIndexOfComplaintReference: Int = getColumnIndexOrThrow(_stmt, "complaint_reference")
        val _columnIndexOfGpsLat: Int = getColumnIndexOrThrow(_stmt, "gps_lat")
        val _columnIndexOfGpsLng: Int = getColumnIndexOrThrow(_stmt, "gps_lng")
        val _columnIndexOfChecklistDataJson: Int = getColumnIndexOrThrow(_stmt, "checklist_data_json")
        val _columnIndexOfPhotoKeysJson: Int = getColumnIndexOrThrow(_stmt, "photo_keys_json")
        val _columnIndexOfSignaturesJson: Int = getColumnIndexOrThrow(_stmt, "signatures_json")
        val _columnIndexOfInspectorSignatureUrl: Int = getColumnIndexOrThrow(_stmt, "inspector_signature_url")
        val _columnIndexOfOccupantSignatureUrl: Int = getColumnIndexOrThrow(_stmt, "occupant_signature_url")
        val _columnIndexOfOccupantName: Int = getColumnIndexOrThrow(_stmt, "occupant_name")
        val _columnIndexOfOccupantTitle: Int = getColumnIndexOrThrow(_stmt, "occupant_title")
        val _columnIndexOfDeficienciesJson: Int = getColumnIndexOrThrow(_stmt, "deficiencies_json")
        val _columnIndexOfViolationsFound: Int = getColumnIndexOrThrow(_stmt, "violations_found")
        val _columnIndexOfCriticalViolations: Int = getColumnIndexOrThrow(_stmt, "critical_violations")
        val _columnIndexOfOverallResult: Int = getColumnIndexOrThrow(_stmt, "overall_result")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCreatedOffline: Int = getColumnIndexOrThrow(_stmt, "created_offline")
        val _columnIndexOfCurrentStep: Int = getColumnIndexOrThrow(_stmt, "current_step")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        // Starts empty and is returned empty when no row matches.
        val _result: MutableList<AhjInspectionDraftEntity> = mutableListOf()
        // Steps until the cursor is exhausted, so every matching row is mapped and added in SQL
        // order.
        while (_stmt.step()) {
          val _item: AhjInspectionDraftEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpServer_inspection_id: String?
          if (_stmt.isNull(_columnIndexOfServerInspectionId)) {
            _tmpServer_inspection_id = null
          } else {
            _tmpServer_inspection_id = _stmt.getText(_columnIndexOfServerInspectionId)
          }
          val _tmpTenant_id: Int
          _tmpTenant_id = _stmt.getLong(_columnIndexOfTenantId).toInt()
          val _tmpAhj_id: String?
          if (_stmt.isNull(_columnIndexOfAhjId)) {
            _tmpAhj_id = null
          } else {
            _tmpAhj_id = _stmt.getText(_columnIndexOfAhjId)
          }
          val _tmpPremises_id: String?
          if (_stmt.isNull(_columnIndexOfPremisesId)) {
            _tmpPremises_id = null
          } else {
            _tmpPremises_id = _stmt.getText(_columnIndexOfPremisesId)
          }
          val _tmpPremises_name: String?
          if (_stmt.isNull(_columnIndexOfPremisesName)) {
            _tmpPremises_name = null
          } else {
            _tmpPremises_name = _stmt.getText(_columnIndexOfPremisesName)
          }
          val _tmpPremises_address: String?
          if (_stmt.isNull(_columnIndexOfPremisesAddress)) {
            _tmpPremises_address = null
          } else {
            _tmpPremises_address = _stmt.getText(_columnIndexOfPremisesAddress)
          }
          val _tmpInspection_type: String
          _tmpInspection_type = _stmt.getText(_columnIndexOfInspectionType)
          val _tmpTrigger_type: String
          _tmpTrigger_type = _stmt.getText(_columnIndexOfTriggerType)
          val _tmpComplaint_reference: String?
          if (_stmt.isNull(_columnIndexOfComplaintReference)) {
            _tmpComplaint_reference = null
          } else {
            _tmpComplaint_reference = _stmt.getText(_columnIndexOfComplaintReference)
          }
          val _tmpGps_lat: Double?
          if (_stmt.isNull(_columnIndexOfGpsLat)) {
            _tmpGps_lat = null
          } else {
            _tmpGps_lat = _stmt.getDouble(_columnIndexOfGpsLat)
          }
          val _tmpGps_lng: Double?
          if (_stmt.isNull(_columnIndexOfGpsLng)) {
            _tmpGps_lng = null
          } else {
            _tmpGps_lng = _stmt.getDouble(_columnIndexOfGpsLng)
          }
          val _tmpChecklist_data_json: String
          _tmpChecklist_data_json = _stmt.getText(_columnIndexOfChecklistDataJson)
          val _tmpPhoto_keys_json: String
          _tmpPhoto_keys_json = _stmt.getText(_columnIndexOfPhotoKeysJson)
          val _tmpSignatures_json: String?
          if (_stmt.isNull(_columnIndexOfSignaturesJson)) {
            _tmpSignatures_json = null
          } else {
            _tmpSignatures_json = _stmt.getText(_columnIndexOfSignaturesJson)
          }
          val _tmpInspector_signature_url: String?
          if (_stmt.isNull(_columnIndexOfInspectorSignatureUrl)) {
            _tmpInspector_signature_url = null
          } else {
            _tmpInspector_signature_url = _stmt.getText(_columnIndexOfInspectorSignatureUrl)
          }
          val _tmpOccupant_signature_url: String?
          if (_stmt.isNull(_columnIndexOfOccupantSignatureUrl)) {
            _tmpOccupant_signature_url = null
          } else {
            _tmpOccupant_signature_url = _stmt.getText(_columnIndexOfOccupantSignatureUrl)
          }
          val _tmpOccupant_name: String?
          if (_stmt.isNull(_columnIndexOfOccupantName)) {
            _tmpOccupant_name = null
          } else {
            _tmpOccupant_name = _stmt.getText(_columnIndexOfOccupantName)
          }
          val _tmpOccupant_title: String?
          if (_stmt.isNull(_columnIndexOfOccupantTitle)) {
            _tmpOccupant_title = null
          } else {
            _tmpOccupant_title = _stmt.getText(_columnIndexOfOccupantTitle)
          }
          val _tmpDeficiencies_json: String
          _tmpDeficiencies_json = _stmt.getText(_columnIndexOfDeficienciesJson)
          val _tmpViolations_found: Int
          _tmpViolations_found = _stmt.getLong(_columnIndexOfViolationsFound).toInt()
          val _tmpCritical_violations: Int
          _tmpCritical_violations = _stmt.getLong(_columnIndexOfCriticalViolations).toInt()
          val _tmpOverall_result: String?
          if (_stmt.isNull(_columnIndexOfOverallResult)) {
            _tmpOverall_result = null
          } else {
            _tmpOverall_result = _stmt.getText(_columnIndexOfOverallResult)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpCreated_offline: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfCreatedOffline).toInt()
          _tmpCreated_offline = _tmp != 0
          val _tmpCurrent_step: Int
          _tmpCurrent_step = _stmt.getLong(_columnIndexOfCurrentStep).toInt()
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          // Each iteration builds a new entity from the current cursor row before step moves on to
          // the next one.
          _item = AhjInspectionDraftEntity(_tmpId,_tmpServer_inspection_id,_tmpTenant_id,_tmpAhj_id,_tmpPremises_id,_tmpPremises_name,_tmpPremises_address,_tmpInspection_type,_tmpTrigger_type,_tmpComplaint_reference,_tmpGps_lat,_tmpGps_lng,_tmpChecklist_data_json,_tmpPhoto_keys_json,_tmpSignatures_json,_tmpInspector_signature_url,_tmpOccupant_signature_url,_tmpOccupant_name,_tmpOccupant_title,_tmpDeficiencies_json,_tmpViolations_found,_tmpCritical_violations,_tmpOverall_result,_tmpNotes,_tmpStatus,_tmpCreated_offline,_tmpCurrent_step,_tmpSync_status,_tmpLocal_updated_at)
          // Appending keeps the ORDER BY sequence, so the list's first element is the most
          // recently updated draft.
          _result.add(_item)
        }
        // The list is returned from the connection block as the Flow's next value.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * One-shot read of one tenant's rows with status 'COMPLETED' and sync_status 'PENDING', oldest
   * first. Once markSyncStatus sets a row's sync_status to anything other than 'PENDING', the next
   * call no longer returns that row.
   */
  public override suspend fun pendingSubmissions(tenantId: Int): List<AhjInspectionDraftEntity> {
    // ASC returns the smallest local_updated_at first. Rows updated at 100, 300 and 200 come back
    // as 100, 200, 300. Because markSyncStatus also rewrites local_updated_at, a row that is set
    // back to 'PENDING' moves to the end.
    val _sql: String =
        "SELECT * FROM ahj_inspection_drafts WHERE tenant_id = ? AND status = 'COMPLETED' AND sync_status = 'PENDING' ORDER BY local_updated_at ASC"
    // This runs as a read-only operation without a transaction, so a write that commits while the
    // list is being built may or may not be included.
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // tenantId is widened to Long to match the stored tenant_id, the same way as in
        // observeDrafts.
        _stmt.bindLong(_argIndex, tenantId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerInspectionId: Int = getColumnIndexOrThrow(_stmt, "server_inspection_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfAhjId: Int = getColumnIndexOrThrow(_stmt, "ahj_id")
        val _columnIndexOfPremisesId: Int = getColumnIndexOrThrow(_stmt, "premises_id")
        val _columnIndexOfPremisesName: Int = getColumnIndexOrThrow(_stmt, "premises_name")
        val _columnIndexOfPremisesAddress: Int = getColumnIndexOrThrow(_stmt, "premises_address")
        val _columnIndexOfInspectionType: Int = getColumnIndexOrThrow(_stmt, "inspection_type")
        val _columnIndexOfTriggerType: Int = getColumnIndexOrThrow(_stmt, "trigger_type")
        val _columnIndexOfComplaintReference: Int = getColumnIndexOrThrow(_stmt, "complaint_reference")
        val _columnIndexOfGpsLat: Int = getColumnIndexOrThrow(_stmt, "gps_lat")
        val _columnIndexOfGpsLng: Int = getColumnIndexOrThrow(_stmt, "gps_lng")
        val _columnIndexOfChecklistDataJson: Int = getColumnIndexOrThrow(_stmt, "checklist_data_json")
        val _columnIndexOfPhotoKeysJson: Int = getColumnIndexOrThrow(_stmt, "photo_keys_json")
        val _columnIndexOfSignaturesJson: Int = getColumnIndexOrThrow(_stmt, "signatures_json")
        val _columnIndexOfInspectorSignatureUrl: Int = getColumnIndexOrThrow(_stmt, "inspector_signature_url")
        val _columnIndexOfOccupantSignatureUrl: Int = getColumnIndexOrThrow(_stmt, "occupant_signature_url")
        val _columnIndexOfOccupantName: Int = getColumnIndexOrThrow(_stmt, "occupant_name")
        val _columnIndexOfOccupantTitle: Int = getColumnIndexOrThrow(_stmt, "occupant_title")
        val _columnIndexOfDeficienciesJson: Int = getColumnIndexOrThrow(_stmt, "deficiencies_json")
        val _columnIndexOfViolationsFound: Int = getColumnIndexOrThrow(_stmt, "violations_found")
        val _columnIndexOfCriticalViolations: Int = getColumnIndexOrThrow(_stmt, "critical_violations")
        val _columnIndexOfOverallResult: Int = getColumnIndexOrThrow(_stmt, "overall_result")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCreatedOffline: Int = getColumnIndexOrThrow(_stmt, "created_offline")
        val _columnIndexOfCurrentStep: Int = getColumnIndexOrThrow(_stmt, "current_step")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        // An empty list is returned when no completed, pending rows exist for the tenant.
        val _result: MutableList<AhjInspectionDraftEntity> = mutableListOf()
        // Every matching row is mapped into the list before the statement is closed; no rows are
        // read lazily later.
        while (_stmt.step()) {
          val _item: AhjInspectionDraftEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpServer_inspection_id: String?
          if (_stmt.isNull(_columnIndexOfServerInspectionId)) {
            _tmpServer_inspection_id = null
          } else {
            _tmpServer_inspection_id = _stmt.getText(_columnIndexOfServerInspectionId)
          }
          val _tmpTenant_id: Int
          _tmpTenant_id = _stmt.getLong(_columnIndexOfTenantId).toInt()
          val _tmpAhj_id: String?
          if (_stmt.isNull(_columnIndexOfAhjId)) {
            _tmpAhj_id = null
          } else {
            _tmpAhj_id = _stmt.getText(_columnIndexOfAhjId)
          }
          val _tmpPremises_id: String?
          if (_stmt.isNull(_columnIndexOfPremisesId)) {
            _tmpPremises_id = null
          } else {
            _tmpPremises_id = _stmt.getText(_columnIndexOfPremisesId)
          }
          val _tmpPremises_name: String?
          if (_stmt.isNull(_columnIndexOfPremisesName)) {
            _tmpPremises_name = null
          } else {
            _tmpPremises_name = _stmt.getText(_columnIndexOfPremisesName)
          }
          val _tmpPremises_address: String?
          if (_stmt.isNull(_columnIndexOfPremisesAddress)) {
            _tmpPremises_address = null
          } else {
            _tmpPremises_address = _stmt.getText(_columnIndexOfPremisesAddress)
          }
          val _tmpInspection_type: String
          _tmpInspection_type = _stmt.getText(_columnIndexOfInspectionType)
          val _tmpTrigger_type: String
          _tmpTrigger_type = _stmt.getText(_columnIndexOfTriggerType)
          val _tmpComplaint_reference: String?
          if (_stmt.isNull(_columnIndexOfComplaintReference)) {
            _tmpComplaint_reference = null
          } else {
            _tmpComplaint_reference = _stmt.getText(_columnIndexOfComplaintReference)
          }
          val _tmpGps_lat: Double?
          if (_stmt.isNull(_columnIndexOfGpsLat)) {
            _tmpGps_lat = null
          } else {
            _tmpGps_lat = _stmt.getDouble(_columnIndexOfGpsLat)
          }
          val _tmpGps_lng: Double?
          if (_stmt.isNull(_columnIndexOfGpsLng)) {
            _tmpGps_lng = null
          } else {
            _tmpGps_lng = _stmt.getDouble(_columnIndexOfGpsLng)
          }
          val _tmpChecklist_data_json: String
          _tmpChecklist_data_json = _stmt.getText(_columnIndexOfChecklistDataJson)
          val _tmpPhoto_keys_json: String
          _tmpPhoto_keys_json = _stmt.getText(_columnIndexOfPhotoKeysJson)
          val _tmpSignatures_json: String?
          if (_stmt.isNull(_columnIndexOfSignaturesJson)) {
            _tmpSignatures_json = null
          } else {
            _tmpSignatures_json = _stmt.getText(_columnIndexOfSignaturesJson)
          }
          val _tmpInspector_signature_url: String?
          if (_stmt.isNull(_columnIndexOfInspectorSignatureUrl)) {
            _tmpInspector_signature_url = null
          } else {
            _tmpInspector_signature_url = _stmt.getText(_columnIndexOfInspectorSignatureUrl)
          }
          val _tmpOccupant_signature_url: String?
          if (_stmt.isNull(_columnIndexOfOccupantSignatureUrl)) {
            _tmpOccupant_signature_url = null
          } else {
            _tmpOccupant_signature_url = _stmt.getText(_columnIndexOfOccupantSignatureUrl)
          }
          val _tmpOccupant_name: String?
          if (_stmt.isNull(_columnIndexOfOccupantName)) {
            _tmpOccupant_name = null
          } else {
            _tmpOccupant_name = _stmt.getText(_columnIndexOfOccupantName)
          }
          val _tmpOccupant_title: String?
          if (_stmt.isNull(_columnIndexOfOccupantTitle)) {
            _tmpOccupant_title = null
          } else {
            _tmpOccupant_title = _stmt.getText(_columnIndexOfOccupantTitle)
          }
          val _tmpDeficiencies_json: String
          _tmpDeficiencies_json = _stmt.getText(_columnIndexOfDeficienciesJson)
          val _tmpViolations_found: Int
          _tmpViolations_found = _stmt.getLong(_columnIndexOfViolationsFound).toInt()
          val _tmpCritical_violations: Int
          _tmpCritical_violations = _stmt.getLong(_columnIndexOfCriticalViolations).toInt()
          val _tmpOverall_result: String?
          if (_stmt.isNull(_columnIndexOfOverallResult)) {
            _tmpOverall_result = null
          } else {
            _tmpOverall_result = _stmt.getText(_columnIndexOfOverallResult)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpCreated_offline: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfCreatedOffline).toInt()
          _tmpCreated_offline = _tmp != 0
          val _tmpCurrent_step: Int
          _tmpCurrent_step = _stmt.getLong(_columnIndexOfCurrentStep).toInt()
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          // Same positional mapping as the other reads. Changing the entity's constructor means
          // updating all four copies.
          _item = AhjInspectionDraftEntity(_tmpId,_tmpServer_inspection_id,_tmpTenant_id,_tmpAhj_id,_tmpPremises_id,_tmpPremises_name,_tmpPremises_address,_tmpInspection_type,_tmpTrigger_type,_tmpComplaint_reference,_tmpGps_lat,_tmpGps_lng,_tmpChecklist_data_json,_tmpPhoto_keys_json,_tmpSignatures_json,_tmpInspector_signature_url,_tmpOccupant_signature_url,_tmpOccupant_name,_tmpOccupant_title,_tmpDeficiencies_json,_tmpViolations_found,_tmpCritical_violations,_tmpOverall_result,_tmpNotes,_tmpStatus,_tmpCreated_offline,_tmpCurrent_step,_tmpSync_status,_tmpLocal_updated_at)
          _result.add(_item)
        }
        // Returned as a plain list, so the rows do not track later writes to the table.
        _result
      } finally {
        // Closed in the finally block so the statement is freed even if mapping a row throws.
        _stmt.close()
      }
    }
  }

  /**
   * Sets sync_status and local_updated_at on the row with the given id and leaves every other
   * column as it is. The write runs inside a transaction, and it makes both Flows run again
   * because it touches the table they watch.
   */
  public override suspend fun markSyncStatus(
    id: String,
    status: String,
    ts: Long,
  ): Unit = performSuspending(db, false, true) { _connection ->
    val _sql: String = "UPDATE ahj_inspection_drafts SET sync_status = ?, local_updated_at = ? WHERE id = ?"
    // The statement is prepared inside the write block, so it lives only for this one call.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Bind indexes follow the order of the ? marks in the SQL: 1 is the new sync_status, 2 is
      // the timestamp, and 3 is the id in the WHERE clause. Swapping 1 and 3 would write the id
      // into sync_status and match rows by the status text.
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, status)
      _argIndex = 2
      _stmt.bindLong(_argIndex, ts)
      _argIndex = 3
      _stmt.bindText(_argIndex, id)
      // A single step runs the UPDATE. If no row has this id, nothing changes and no error is
      // raised, and the caller gets no count back.
      _stmt.step()
    } finally {
      // Closed even when step throws, for example on a constraint failure.
      _stmt.close()
    }
  }

  /**
   * Removes the row with the given id inside a write transaction. An unknown id removes nothing
   * and does not throw. A Flow from observeById for that id then emits null.
   */
  public override suspend fun delete(id: String): Unit = performSuspending(db, false, true) { _connection ->
    val _sql: String = "DELETE FROM ahj_inspection_drafts WHERE id = ?"
    // Prepared for this call only and closed in the finally block below.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // The only placeholder is the id at index 1.
      _stmt.bindText(_argIndex, id)
      // step runs the DELETE. Its Boolean result is ignored because a DELETE returns no rows.
      _stmt.step()
    } finally {
      // Frees the statement even if the delete fails.
      _stmt.close()
    }
  }

  /**
   * Lists the type converter classes this class depends on.
   */
  public companion object {
    /**
     * The list is empty because every column is read and written as text, a 64-bit integer or a
     * double, with the Boolean done by the 0/1 mapping in the code above.
     */
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
