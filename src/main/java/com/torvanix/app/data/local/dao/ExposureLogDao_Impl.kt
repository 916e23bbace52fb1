/*
 * Writes and watches rows of the exposure_logs table through Room. The init block builds one
 * insert adapter whose INSERT OR REPLACE statement fixes the column order, and upsert runs that
 * adapter inside a write transaction. observeForMember returns a Flow that re-runs its SELECT
 * whenever exposure_logs is invalidated. Each run rebuilds every matching row into an
 * ExposureLogEntity by looking up columns by name. The only state is the database handle and the
 * adapter, both set once at construction.
 */
package com.torvanix.app.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.torvanix.app.data.local.entity.ExposureLogEntity
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ExposureLogDao_Impl(
  __db: RoomDatabase,
) : ExposureLogDao {
  /**
   * Database handle that every write and query goes through; assigned once in init from the
   * constructor parameter of the same name.
   */
  private val __db: RoomDatabase

  /**
   * Holds the prepared INSERT text and binding logic that upsert reuses for each row.
   */
  private val __insertAdapterOfExposureLogEntity: EntityInsertAdapter<ExposureLogEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfExposureLogEntity = object : EntityInsertAdapter<ExposureLogEntity>() {
      // INSERT OR REPLACE deletes a row that conflicts on a unique or primary key and inserts the
      // new one, so a duplicate key never fails; the thirteen placeholders map in order to the
      // thirteen columns listed.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `exposure_logs` (`id`,`server_id`,`tenant_id`,`member_id`,`incident_local_id`,`incident_date`,`hazard_type`,`duration_minutes`,`ppe_worn`,`decontamination_status`,`notes`,`sync_status`,`local_updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Each index is 1-based and must match the column's position in createQuery, e.g. index 8 is
      // duration_minutes; a shifted index would write a value into the wrong column.
      protected override fun bind(statement: SQLiteStatement, entity: ExposureLogEntity) {
        statement.bindText(1, entity.id)
        val _tmpServer_id: Int? = entity.server_id
        // A null property binds SQL NULL in its slot; the same pattern covers indexes 5, 9, 10 and
        // 11.
        if (_tmpServer_id == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpServer_id.toLong())
        }
        statement.bindLong(3, entity.tenant_id.toLong())
        statement.bindLong(4, entity.member_id.toLong())
        val _tmpIncident_local_id: String? = entity.incident_local_id
        if (_tmpIncident_local_id == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpIncident_local_id)
        }
        statement.bindText(6, entity.incident_date)
        statement.bindText(7, entity.hazard_type)
        statement.bindLong(8, entity.duration_minutes.toLong())
        val _tmpPpe_worn: String? = entity.ppe_worn
        if (_tmpPpe_worn == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpPpe_worn)
        }
        val _tmpDecontamination_status: String? = entity.decontamination_status
        if (_tmpDecontamination_status == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpDecontamination_status)
        }
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpNotes)
        }
        statement.bindText(12, entity.sync_status)
        // local_updated_at is already a Long, so it binds without conversion.
        statement.bindLong(13, entity.local_updated_at)
      }
    }
  }

  /**
   * The arguments mean not read-only and in a transaction, so the insert commits or rolls back as
   * a unit, and observers of exposure_logs such as observeForMember are invalidated afterwards.
   */
  public override suspend fun upsert(row: ExposureLogEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfExposureLogEntity.insert(_connection, row)
  }

  public override fun observeForMember(tenantId: Int, memberId: Int): Flow<List<ExposureLogEntity>> {
    val _sql: String = "SELECT * FROM exposure_logs WHERE tenant_id = ? AND member_id = ? ORDER BY incident_date DESC"
    // The table array tells Room which invalidations re-run this block, so every upsert to
    // exposure_logs leads to a freshly built list being emitted.
    return createFlow(__db, false, arrayOf("exposure_logs")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Placeholder 1 is tenant_id and placeholder 2 is member_id, following their order in the
        // WHERE clause.
        _stmt.bindLong(_argIndex, tenantId.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, memberId.toLong())
        // Columns are found by name because SELECT * fixes no order; a missing column throws
        // instead of reading the wrong one.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfMemberId: Int = getColumnIndexOrThrow(_stmt, "member_id")
        val _columnIndexOfIncidentLocalId: Int = getColumnIndexOrThrow(_stmt, "incident_local_id")
        val _columnIndexOfIncidentDate: Int = getColumnIndexOrThrow(_stmt, "incident_date")
        val _columnIndexOfHazardType: Int = getColumnIndexOrThrow(_stmt, "hazard_type")
        val _columnIndexOfDurationMinutes: Int = getColumnIndexOrThrow(_stmt, "duration_minutes")
        val _columnIndexOfPpeWorn: Int = getColumnIndexOrThrow(_stmt, "ppe_worn")
        val _columnIndexOfDecontaminationStatus: Int = getColumnIndexOrThrow(_stmt, "decontamination_status")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: MutableList<ExposureLogEntity> = mutableListOf()
        // step returns false after the last row, so when no row matches, an empty list is emitted.
        while (_stmt.step()) {
          val _item: ExposureLogEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpServer_id: Int?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServer_id = null
          } else {
            // toInt keeps only the low 32 bits of the stored Long, e.g. a stored 4294967297 reads
            // back as 1.
            _tmpServer_id = _stmt.getLong(_columnIndexOfServerId).toInt()
          }
          val _tmpTenant_id: Int
          _tmpTenant_id = _stmt.getLong(_columnIndexOfTenantId).toInt()
          val _tmpMember_id: Int
          _tmpMember_id = _stmt.getLong(_columnIndexOfMemberId).toInt()
          val _tmpIncident_local_id: String?
          if (_stmt.isNull(_columnIndexOfIncidentLocalId)) {
            _tmpIncident_local_id = null
          } else {
            _tmpIncident_local_id = _stmt.getText(_columnIndexOfIncidentLocalId)
          }
          val _tmpIncident_date: String
          _tmpIncident_date = _stmt.getText(_columnIndexOfIncidentDate)
          val _tmpHazard_type: String
          _tmpHazard_type = _stmt.getText(_columnIndexOfHazardType)
          val _tmpDuration_minutes: Int
          _tmpDuration_minutes = _stmt.getLong(_columnIndexOfDurationMinutes).toInt()
          val _tmpPpe_worn: String?
          if (_stmt.isNull(_columnIndexOfPpeWorn)) {
            _tmpPpe_worn = null
          } else {
            _tmpPpe_worn = _stmt.getText(_columnIndexOfPpeWorn)
          }
          val _tmpDecontamination_status: String?
          if (_stmt.isNull(_columnIndexOfDecontaminationStatus)) {
            _tmpDecontamination_status = null
          } else {
            _tmpDecontamination_status = _stmt.getText(_columnIndexOfDecontaminationStatus)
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
          // The arguments are positional, so their order must follow the ExposureLogEntity
          // constructor.
          _item = ExposureLogEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpMember_id,_tmpIncident_local_id,_tmpIncident_date,_tmpHazard_type,_tmpDuration_minutes,_tmpPpe_worn,_tmpDecontamination_status,_tmpNotes,_tmpSync_status,_tmpLocal_updated_at)
          _result.add(_item)
        }
        _result
      } finally {
        // The finally block releases the prepared statement even when binding, a column lookup or
        // reading a row throws.
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * The list is empty because every column maps directly to Int, Long or String.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
