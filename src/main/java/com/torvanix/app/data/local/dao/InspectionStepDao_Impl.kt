/*
 * Stores and reads inspection step rows in the `inspection_steps` table through a Room database
 * that the constructor takes and keeps. Writes go through a prepared insert adapter that binds all
 * seventeen columns of an InspectionStepEntity, so upsert depends on the adapter built in the init
 * block. Reads prepare SQL on a connection, bind the tenant and inspection ids, and turn each
 * result row back into an entity, always ordered by step number. observeForInspection returns a
 * Flow that re-runs its query when the table changes, while listForInspectionByType and delete run
 * once inside suspending calls on the same database.
 */
package com.torvanix.app.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.torvanix.app.data.local.entity.InspectionStepEntity

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "KotlinRedundantDiagnosticSuppress")
class InspectionStepDao_Impl(
  __db: RoomDatabase,
) : InspectionStepDao {
  /**
   * Shared by every method as the source of connections; upsert, the two queries and delete all
   * run against it.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every upsert, so the column order in its SQL and the bind
   * indexes must stay in step with each other.
   */
  private val __insertAdapterOfInspectionStepEntity: EntityInsertAdapter<InspectionStepEntity>
  init {
    this.__db = __db
    // The adapter's SQL names seventeen columns and seventeen placeholders, and bind fills
    // placeholder n with the n-th column in that list, so adding a column means changing both
    // places.
    this.__insertAdapterOfInspectionStepEntity = object : EntityInsertAdapter<InspectionStepEntity>() {
      // OR REPLACE makes this an upsert: when a row clashes with an existing row on a unique or
      // primary key, SQLite deletes the old row and inserts this one, so every column is
      // overwritten and none is merged.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `inspection_steps` (`id`,`server_id`,`tenant_id`,`inspection_id`,`step_number`,`step_type`,`title`,`description`,`result`,`notes`,`severity`,`nfpa_reference`,`equipment_id`,`photo_local_path`,`completed_at`,`sync_status`,`local_updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholders are 1-based; non-null fields are bound directly, and each nullable field is
      // bound as SQL NULL when absent so the column stores NULL rather than a text or zero value.
      protected override fun bind(statement: SQLiteStatement, entity: InspectionStepEntity) {
        statement.bindText(1, entity.id)
        // A null server_id binds NULL; otherwise the Int is widened to Long, which is the only
        // integer type the statement binds.
        val _tmpServer_id: Int? = entity.server_id
        if (_tmpServer_id == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpServer_id.toLong())
        }
        // tenant_id, inspection_id and step_number are non-null Ints and are always bound, widened
        // to Long.
        statement.bindLong(3, entity.tenant_id.toLong())
        statement.bindLong(4, entity.inspection_id.toLong())
        statement.bindLong(5, entity.step_number.toLong())
        statement.bindText(6, entity.step_type)
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpTitle)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpDescription)
        }
        val _tmpResult: String? = entity.result
        if (_tmpResult == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpResult)
        }
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpNotes)
        }
        val _tmpSeverity: String? = entity.severity
        if (_tmpSeverity == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpSeverity)
        }
        val _tmpNfpa_reference: String? = entity.nfpa_reference
        if (_tmpNfpa_reference == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpNfpa_reference)
        }
        val _tmpEquipment_id: String? = entity.equipment_id
        if (_tmpEquipment_id == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpEquipment_id)
        }
        val _tmpPhoto_local_path: String? = entity.photo_local_path
        if (_tmpPhoto_local_path == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpPhoto_local_path)
        }
        // completed_at is already a Long, so it is bound as-is when present and as NULL when
        // absent.
        val _tmpCompleted_at: Long? = entity.completed_at
        if (_tmpCompleted_at == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmpCompleted_at)
        }
        // sync_status and local_updated_at are non-null and bound last, at positions 16 and 17.
        statement.bindText(16, entity.sync_status)
        statement.bindLong(17, entity.local_updated_at)
      }
    }
  }

  /**
   * Runs as a write (not read-only) inside a transaction, so the insert either commits fully or
   * not at all; it returns nothing and does not report whether a row was replaced.
   */
  public override suspend fun upsert(row: InspectionStepEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfInspectionStepEntity.insert(_connection, row)
  }

  /**
   * Emits the steps of one inspection within one tenant, and emits again whenever inspection_steps
   * changes, so callers see edits, upserts and deletes without asking.
   */
  public override fun observeForInspection(tenantId: Int, inspectionId: Int): Flow<List<InspectionStepEntity>> {
    // Rows sharing a step_number are ordered by older local_updated_at first; for example step 2
    // updated at 300 comes before step 2 updated at 500, and both come after any step 1.
    val _sql: String = "\n" +
            "        SELECT * FROM inspection_steps\n" +
            "         WHERE tenant_id = ?\n" +
            "           AND inspection_id = ?\n" +
            "         ORDER BY step_number ASC, local_updated_at ASC\n" +
            "    "
    // The table name array tells Room which table to watch; a write to inspection_steps makes the
    // flow run this block again on a fresh statement.
    return createFlow(__db, false, arrayOf("inspection_steps")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Binding order follows the placeholders in the SQL: 1 is tenant_id, 2 is inspection_id.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, tenantId.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, inspectionId.toLong())
        // Indexes are looked up by name once per query, before stepping, and a missing column
        // throws instead of reading the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfInspectionId: Int = getColumnIndexOrThrow(_stmt, "inspection_id")
        val _columnIndexOfStepNumber: Int = getColumnIndexOrThrow(_stmt, "step_number")
        val _columnIndexOfStepType: Int = getColumnIndexOrThrow(_stmt, "step_type")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfResult: Int = getColumnIndexOrThrow(_stmt, "result")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfSeverity: Int = getColumnIndexOrThrow(_stmt, "severity")
        val _columnIndexOfNfpaReference: Int = getColumnIndexOrThrow(_stmt, "nfpa_reference")
        val _columnIndexOfEquipmentId: Int = getColumnIndexOrThrow(_stmt, "equipment_id")
        val _columnIndexOfPhotoLocalPath: Int = getColumnIndexOrThrow(_stmt, "photo_local_path")
        val _columnIndexOfCompletedAt: Int = getColumnIndexOrThrow(_stmt, "completed_at")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        // An inspection with no matching rows yields an empty list, not null.
        val _result: MutableList<InspectionStepEntity> = mutableListOf()
        // Each step() advances one row and returns false after the last, ending the loop.
        while (_stmt.step()) {
          val _item: InspectionStepEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          // Nullable columns are checked with isNull before reading, because getLong or getText
          // would not give back null for a NULL cell.
          val _tmpServer_id: Int?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServer_id = null
          } else {
            _tmpServer_id = _stmt.getLong(_columnIndexOfServerId).toInt()
          }
          val _tmpTenant_id: Int
          // Integer columns come back as Long and are narrowed with toInt(), so they keep their
          // value only within the Int range.
          _tmpTenant_id = _stmt.getLong(_columnIndexOfTenantId).toInt()
          val _tmpInspection_id: Int
          _tmpInspection_id = _stmt.getLong(_columnIndexOfInspectionId).toInt()
          val _tmpStep_number: Int
          _tmpStep_number = _stmt.getLong(_columnIndexOfStepNumber).toInt()
          val _tmpStep_type: String
          _tmpStep_type = _stmt.getText(_columnIndexOfStepType)
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpResult: String?
          if (_stmt.isNull(_columnIndexOfResult)) {
            _tmpResult = null
          } else {
            _tmpResult = _stmt.getText(_columnIndexOfResult)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpSeverity: String?
          if (_stmt.isNull(_columnIndexOfSeverity)) {
            _tmpSeverity = null
          } else {
            _tmpSeverity = _stmt.getText(_columnIndexOfSeverity)
          }
          val _tmpNfpa_reference: String?
          if (_stmt.isNull(_columnIndexOfNfpaReference)) {
            _tmpNfpa_reference = null
          } else {
            _tmpNfpa_reference = _stmt.getText(_columnIndexOfNfpaReference)
          }
          val _tmpEquipment_id: String?
          if (_stmt.isNull(_columnIndexOfEquipmentId)) {
            _tmpEquipment_id = null
          } else {
            _tmpEquipment_id = _stmt.getText(_columnIndexOfEquipmentId)
          }
          val _tmpPhoto_local_path: String?
          if (_stmt.isNull(_columnIndexOfPhotoLocalPath)) {
            _tmpPhoto_local_path = null
          } else {
            _tmpPhoto_local_path = _stmt.getText(_columnIndexOfPhotoLocalPath)
          }
          val _tmpCompleted_at: Long?
          if (_stmt.isNull(_columnIndexOfCompletedAt)) {
            _tmpCompleted_at = null
          } else {
            _tmpCompleted_at = _stmt.getLong(_columnIndexOfCompletedAt)
          }
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          // Arguments are passed by position in the same order as the table columns, so the
          // entity's constructor order must match.
          _item = InspectionStepEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpInspection_id,_tmpStep_number,_tmpStep_type,_tmpTitle,_tmpDescription,_tmpResult,_tmpNotes,_tmpSeverity,_tmpNfpa_reference,_tmpEquipment_id,_tmpPhoto_local_path,_tmpCompleted_at,_tmpSync_status,_tmpLocal_updated_at)
          _result.add(_item)
        }
        // The list is the value of the try block and becomes this emission of the flow.
        _result
      } finally {
        // The statement is closed in finally so it is released even when a column lookup or read
        // throws.
        _stmt.close()
      }
    }
  }

  /**
   * Same filter and order as observeForInspection, with step_type also required to match exactly;
   * it returns one snapshot rather than a stream.
   */
  public override suspend fun listForInspectionByType(
    tenantId: Int,
    inspectionId: Int,
    stepType: String,
  ): List<InspectionStepEntity> {
    val _sql: String = "\n" +
            "        SELECT * FROM inspection_steps\n" +
            "         WHERE tenant_id = ?\n" +
            "           AND inspection_id = ?\n" +
            "           AND step_type = ?\n" +
            "         ORDER BY step_number ASC, local_updated_at ASC\n" +
            "    "
    // Run as a read-only call without a transaction, since it only selects.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, tenantId.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, inspectionId.toLong())
        _argIndex = 3
        // step_type is the third placeholder and is bound as text, so the comparison is a plain
        // SQL string equality.
        _stmt.bindText(_argIndex, stepType)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfInspectionId: Int = getColumnIndexOrThrow(_stmt, "inspection_id")
        val _columnIndexOfStepNumber: Int = getColumnIndexOrThrow(_stmt, "step_number")
        val _columnIndexOfStepType: Int = getColumnIndexOrThrow(_stmt, "step_type")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfResult: Int = getColumnIndexOrThrow(_stmt, "result")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfSeverity: Int = getColumnIndexOrThrow(_stmt, "severity")
        val _columnIndexOfNfpaReference: Int = getColumnIndexOrThrow(_stmt, "nfpa_reference")
        val _columnIndexOfEquipmentId: Int = getColumnIndexOrThrow(_stmt, "equipment_id")
        val _columnIndexOfPhotoLocalPath: Int = getColumnIndexOrThrow(_stmt, "photo_local_path")
        val _columnIndexOfCompletedAt: Int = getColumnIndexOrThrow(_stmt, "completed_at")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: MutableList<InspectionStepEntity> = mutableListOf()
        // Each row is built in the same way as in observeForInspection; a change to the entity's
        // fields needs both loops updated.
        while (_stmt.step()) {
          val _item: InspectionStepEntity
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
          val _tmpInspection_id: Int
          _tmpInspection_id = _stmt.getLong(_columnIndexOfInspectionId).toInt()
          val _tmpStep_number: Int
          _tmpStep_number = _stmt.getLong(_columnIndexOfStepNumber).toInt()
          val _tmpStep_type: String
          _tmpStep_type = _stmt.getText(_columnIndexOfStepType)
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpResult: String?
          if (_stmt.isNull(_columnIndexOfResult)) {
            _tmpResult = null
          } else {
            _tmpResult = _stmt.getText(_columnIndexOfResult)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpSeverity: String?
          if (_stmt.isNull(_columnIndexOfSeverity)) {
            _tmpSeverity = null
          } else {
            _tmpSeverity = _stmt.getText(_columnIndexOfSeverity)
          }
          val _tmpNfpa_reference: String?
          if (_stmt.isNull(_columnIndexOfNfpaReference)) {
            _tmpNfpa_reference = null
          } else {
            _tmpNfpa_reference = _stmt.getText(_columnIndexOfNfpaReference)
          }
          val _tmpEquipment_id: String?
          if (_stmt.isNull(_columnIndexOfEquipmentId)) {
            _tmpEquipment_id = null
          } else {
            _tmpEquipment_id = _stmt.getText(_columnIndexOfEquipmentId)
          }
          val _tmpPhoto_local_path: String?
          if (_stmt.isNull(_columnIndexOfPhotoLocalPath)) {
            _tmpPhoto_local_path = null
          } else {
            _tmpPhoto_local_path = _stmt.getText(_columnIndexOfPhotoLocalPath)
          }
          val _tmpCompleted_at: Long?
          if (_stmt.isNull(_columnIndexOfCompletedAt)) {
            _tmpCompleted_at = null
          } else {
            _tmpCompleted_at = _stmt.getLong(_columnIndexOfCompletedAt)
          }
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          _item = InspectionStepEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpInspection_id,_tmpStep_number,_tmpStep_type,_tmpTitle,_tmpDescription,_tmpResult,_tmpNotes,_tmpSeverity,_tmpNfpa_reference,_tmpEquipment_id,_tmpPhoto_local_path,_tmpCompleted_at,_tmpSync_status,_tmpLocal_updated_at)
          _result.add(_item)
        }
        // An empty list is returned when no step of that type exists.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes the row with the given id; an id with no matching row deletes nothing and raises no
   * error.
   */
  public override suspend fun delete(id: String) {
    val _sql: String = "DELETE FROM inspection_steps WHERE id = ?"
    // A write inside a transaction, like upsert.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // A single step() runs the DELETE; its return value is not used since the statement
        // produces no rows.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Lists the type converter classes this DAO needs; it needs none because every column binds as
   * text, long or NULL.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
