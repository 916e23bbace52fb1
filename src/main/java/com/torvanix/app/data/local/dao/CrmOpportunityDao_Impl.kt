/*
 * Implements CrmOpportunityDao on a Room database, mapping rows of the crm_opportunities table to
 * CrmOpportunityEntity and back. Writes go through one insert adapter built in init, which binds
 * all sixteen columns by position and replaces any clashing row. Reads come in two forms:
 * observeAll returns a Flow that Room re-runs whenever crm_opportunities is invalidated, and
 * findById runs one suspending read and returns at most one row. Both read paths look up column
 * indices by name from the prepared statement. They then decode each row with the same null checks
 * the writer uses, so nullable fields round-trip as SQL NULL.
 */
package com.torvanix.app.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.torvanix.app.data.local.entity.CrmOpportunityEntity

import kotlinx.coroutines.flow.Flow

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class CrmOpportunityDao_Impl(
  __db: RoomDatabase,
) : CrmOpportunityDao {
  /**
   * Database shared by all three methods; each call borrows a connection through performSuspending
   * or createFlow rather than holding one in this object.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every upsert; it holds the SQL text and the binding logic,
   * not a connection.
   */
  private val __insertAdapterOfCrmOpportunityEntity: EntityInsertAdapter<CrmOpportunityEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfCrmOpportunityEntity = object : EntityInsertAdapter<CrmOpportunityEntity>() {
      // INSERT OR REPLACE means a row that conflicts with an existing one on a uniqueness
      // constraint removes the old row and inserts this one, so every column is overwritten,
      // including ones the caller left null. Placeholders 1 to 16 follow the column order listed
      // here, which bind must match.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `crm_opportunities` (`id`,`server_id`,`tenant_id`,`prospect_name`,`company`,`phone`,`email`,`source`,`stage`,`estimated_value`,`probability`,`expected_close_date`,`assigned_to`,`notes`,`sync_status`,`local_updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binding indices are 1-based, as in SQLite, and each nullable field is tested first and
      // bound with bindNull when absent, because the typed bind calls take non-null values.
      protected override fun bind(statement: SQLiteStatement, entity: CrmOpportunityEntity) {
        statement.bindText(1, entity.id)
        val _tmpServer_id: Int? = entity.server_id
        if (_tmpServer_id == null) {
          statement.bindNull(2)
        } else {
          // Ints are widened to Long because SQLite integers are bound as 64-bit values; for
          // example, server_id 42 is bound as 42L.
          statement.bindLong(2, _tmpServer_id.toLong())
        }
        statement.bindLong(3, entity.tenant_id.toLong())
        statement.bindText(4, entity.prospect_name)
        val _tmpCompany: String? = entity.company
        if (_tmpCompany == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpCompany)
        }
        val _tmpPhone: String? = entity.phone
        if (_tmpPhone == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpPhone)
        }
        val _tmpEmail: String? = entity.email
        if (_tmpEmail == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpEmail)
        }
        val _tmpSource: String? = entity.source
        if (_tmpSource == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpSource)
        }
        statement.bindText(9, entity.stage)
        // estimated_value is stored as a REAL, while probability below is an Int stored as an
        // INTEGER, so 75 is bound as 75L.
        statement.bindDouble(10, entity.estimated_value)
        statement.bindLong(11, entity.probability.toLong())
        val _tmpExpected_close_date: String? = entity.expected_close_date
        if (_tmpExpected_close_date == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpExpected_close_date)
        }
        val _tmpAssigned_to: Int? = entity.assigned_to
        if (_tmpAssigned_to == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpAssigned_to.toLong())
        }
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpNotes)
        }
        statement.bindText(15, entity.sync_status)
        // local_updated_at is already a Long and is stored unchanged; observeAll sorts on this
        // column.
        statement.bindLong(16, entity.local_updated_at)
      }
    }
  }

  /**
   * With isReadOnly false and inTransaction true, the insert runs on a writer connection inside a
   * transaction, so it commits as a unit and, once committed, invalidates crm_opportunities and
   * wakes any observeAll flows to re-query.
   */
  public override suspend fun upsert(row: CrmOpportunityEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCrmOpportunityEntity.insert(_connection, row)
  }

  /**
   * Emits the tenant's opportunities newest-first by local_updated_at, and emits a fresh list each
   * time a write touches crm_opportunities; rows with equal timestamps come back in no defined
   * order, and a tenant with no rows yields an empty list, not null.
   */
  public override fun observeAll(tenantId: Int): Flow<List<CrmOpportunityEntity>> {
    val _sql: String = "SELECT * FROM crm_opportunities WHERE tenant_id = ? ORDER BY local_updated_at DESC"
    // The table-name array tells Room which invalidations re-run the query, so a write only to
    // another table does not wake this flow; false means the read is not wrapped in a transaction.
    return createFlow(__db, false, arrayOf("crm_opportunities")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the statement even when a column lookup or a decode throws, so a
      // failed read does not leave the prepared statement open.
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, tenantId.toLong())
        // Indices are resolved by name once per query rather than assumed from SELECT *, so a
        // different physical column order still maps correctly, and a missing column throws before
        // any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfProspectName: Int = getColumnIndexOrThrow(_stmt, "prospect_name")
        val _columnIndexOfCompany: Int = getColumnIndexOrThrow(_stmt, "company")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfStage: Int = getColumnIndexOrThrow(_stmt, "stage")
        val _columnIndexOfEstimatedValue: Int = getColumnIndexOrThrow(_stmt, "estimated_value")
        val _columnIndexOfProbability: Int = getColumnIndexOrThrow(_stmt, "probability")
        val _columnIndexOfExpectedCloseDate: Int = getColumnIndexOrThrow(_stmt, "expected_close_date")
        val _columnIndexOfAssignedTo: Int = getColumnIndexOrThrow(_stmt, "assigned_to")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: MutableList<CrmOpportunityEntity> = mutableListOf()
        // step() advances one row per call and returns false after the last, so an empty result
        // leaves _result as an empty list.
        while (_stmt.step()) {
          val _item: CrmOpportunityEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpServer_id: Int?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServer_id = null
          } else {
            _tmpServer_id = _stmt.getLong(_columnIndexOfServerId).toInt()
          }
          val _tmpTenant_id: Int
          // tenant_id is non-null in the entity, so it is read without a null check; the 64-bit
          // value is narrowed with toInt to the Int the entity holds.
          _tmpTenant_id = _stmt.getLong(_columnIndexOfTenantId).toInt()
          val _tmpProspect_name: String
          _tmpProspect_name = _stmt.getText(_columnIndexOfProspectName)
          val _tmpCompany: String?
          if (_stmt.isNull(_columnIndexOfCompany)) {
            _tmpCompany = null
          } else {
            _tmpCompany = _stmt.getText(_columnIndexOfCompany)
          }
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          }
          val _tmpEmail: String?
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          }
          val _tmpSource: String?
          if (_stmt.isNull(_columnIndexOfSource)) {
            _tmpSource = null
          } else {
            _tmpSource = _stmt.getText(_columnIndexOfSource)
          }
          val _tmpStage: String
          _tmpStage = _stmt.getText(_columnIndexOfStage)
          val _tmpEstimated_value: Double
          _tmpEstimated_value = _stmt.getDouble(_columnIndexOfEstimatedValue)
          val _tmpProbability: Int
          _tmpProbability = _stmt.getLong(_columnIndexOfProbability).toInt()
          val _tmpExpected_close_date: String?
          if (_stmt.isNull(_columnIndexOfExpectedCloseDate)) {
            _tmpExpected_close_date = null
          } else {
            _tmpExpected_close_date = _stmt.getText(_columnIndexOfExpectedCloseDate)
          }
          val _tmpAssigned_to: Int?
          if (_stmt.isNull(_columnIndexOfAssignedTo)) {
            _tmpAssigned_to = null
          } else {
            _tmpAssigned_to = _stmt.getLong(_columnIndexOfAssignedTo).toInt()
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
          // Arguments are positional and must follow the CrmOpportunityEntity constructor order,
          // which is also the column order of the insert statement.
          _item = CrmOpportunityEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpProspect_name,_tmpCompany,_tmpPhone,_tmpEmail,_tmpSource,_tmpStage,_tmpEstimated_value,_tmpProbability,_tmpExpected_close_date,_tmpAssigned_to,_tmpNotes,_tmpSync_status,_tmpLocal_updated_at)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the row with this id, or null when none matches; LIMIT 1 stops the scan after the
   * first hit.
   */
  public override suspend fun findById(id: String): CrmOpportunityEntity? {
    val _sql: String = "SELECT * FROM crm_opportunities WHERE id = ? LIMIT 1"
    // isReadOnly true lets Room use a reader connection, and no transaction is opened because a
    // single SELECT needs none.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfProspectName: Int = getColumnIndexOrThrow(_stmt, "prospect_name")
        val _columnIndexOfCompany: Int = getColumnIndexOrThrow(_stmt, "company")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfStage: Int = getColumnIndexOrThrow(_stmt, "stage")
        val _columnIndexOfEstimatedValue: Int = getColumnIndexOrThrow(_stmt, "estimated_value")
        val _columnIndexOfProbability: Int = getColumnIndexOrThrow(_stmt, "probability")
        val _columnIndexOfExpectedCloseDate: Int = getColumnIndexOrThrow(_stmt, "expected_close_date")
        val _columnIndexOfAssignedTo: Int = getColumnIndexOrThrow(_stmt, "assigned_to")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: CrmOpportunityEntity?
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
          val _tmpProspect_name: String
          _tmpProspect_name = _stmt.getText(_columnIndexOfProspectName)
          val _tmpCompany: String?
          if (_stmt.isNull(_columnIndexOfCompany)) {
            _tmpCompany = null
          } else {
            _tmpCompany = _stmt.getText(_columnIndexOfCompany)
          }
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          }
          val _tmpEmail: String?
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          }
          val _tmpSource: String?
          if (_stmt.isNull(_columnIndexOfSource)) {
            _tmpSource = null
          } else {
            _tmpSource = _stmt.getText(_columnIndexOfSource)
          }
          val _tmpStage: String
          _tmpStage = _stmt.getText(_columnIndexOfStage)
          val _tmpEstimated_value: Double
          _tmpEstimated_value = _stmt.getDouble(_columnIndexOfEstimatedValue)
          val _tmpProbability: Int
          _tmpProbability = _stmt.getLong(_columnIndexOfProbability).toInt()
          val _tmpExpected_close_date: String?
          if (_stmt.isNull(_columnIndexOfExpectedCloseDate)) {
            _tmpExpected_close_date = null
          } else {
            _tmpExpected_close_date = _stmt.getText(_columnIndexOfExpectedCloseDate)
          }
          val _tmpAssigned_to: Int?
          if (_stmt.isNull(_columnIndexOfAssignedTo)) {
            _tmpAssigned_to = null
          } else {
            _tmpAssigned_to = _stmt.getLong(_columnIndexOfAssignedTo).toInt()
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
          _result = CrmOpportunityEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpProspect_name,_tmpCompany,_tmpPhone,_tmpEmail,_tmpSource,_tmpStage,_tmpEstimated_value,_tmpProbability,_tmpExpected_close_date,_tmpAssigned_to,_tmpNotes,_tmpSync_status,_tmpLocal_updated_at)
        } else {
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
     * The list is empty because every column maps directly to a String, Int, Long or Double
     * without a type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
