/*
 * Stores and reads enforcement action rows in the enforcement_actions table through one Room
 * database handle. Writes use a single insert adapter built in the init block. Its INSERT OR
 * REPLACE statement binds thirteen entity fields by position, so a row that conflicts with an
 * existing key replaces that row instead of failing. Reads go through observeForCase, which
 * returns a Flow that runs its query again after changes to enforcement_actions and maps each
 * result row back into an entity. The insert's column order and the read loop's constructor
 * argument order must both follow the entity's field order.
 */
package com.torvanix.app.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.torvanix.app.data.local.entity.EnforcementActionEntity
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress("CheckResult", "EXPERIMENTAL_FEATURE_WARNING")
internal class EnforcementActionDao_Impl(
  __db: RoomDatabase,
) : EnforcementActionDao {
  /**
   * Shared by upsert and observeForCase, so writes and the observed query hit the same database.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every upsert call.
   */
  private val __insertAdapterOfEnforcementActionEntity:
      EntityInsertAdapter<EnforcementActionEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfEnforcementActionEntity = object :
        EntityInsertAdapter<EnforcementActionEntity>() {
      // The thirteen placeholders line up with bind indices 1 to 13 below, so adding a column
      // means changing this list, the placeholder count and bind together.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `enforcement_actions` (`id`,`server_id`,`tenant_id`,`case_local_id`,`action_type`,`action_date`,`document_s3_key`,`tracking_number`,`delivery_date`,`response_date`,`response_summary`,`sync_status`,`local_updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Nullable fields are bound as SQL NULL when absent, and the others are bound directly; Int
      // fields are widened to Long because that is the integer binding the statement takes.
      protected override fun bind(statement: SQLiteStatement, entity: EnforcementActionEntity) {
        statement.bindText(1, entity.id)
        // A null server_id is stored as NULL, and a value such as 42 is bound as 42L.
        val _tmpServer_id: Int? = entity.server_id
        if (_tmpServer_id == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpServer_id.toLong())
        }
        // tenant_id is non-null, so it needs no null branch.
        statement.bindLong(3, entity.tenant_id.toLong())
        statement.bindText(4, entity.case_local_id)
        statement.bindText(5, entity.action_type)
        statement.bindText(6, entity.action_date)
        val _tmpDocument_s3_key: String? = entity.document_s3_key
        if (_tmpDocument_s3_key == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpDocument_s3_key)
        }
        val _tmpTracking_number: String? = entity.tracking_number
        if (_tmpTracking_number == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpTracking_number)
        }
        val _tmpDelivery_date: String? = entity.delivery_date
        if (_tmpDelivery_date == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpDelivery_date)
        }
        val _tmpResponse_date: String? = entity.response_date
        if (_tmpResponse_date == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpResponse_date)
        }
        val _tmpResponse_summary: String? = entity.response_summary
        if (_tmpResponse_summary == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpResponse_summary)
        }
        // sync_status and local_updated_at fill the last two placeholders, 12 and 13.
        statement.bindText(12, entity.sync_status)
        statement.bindLong(13, entity.local_updated_at)
      }
    }
  }

  /**
   * The false and true flags open a writable connection and run the insert inside a transaction,
   * suspending the caller until it commits.
   */
  public override suspend fun upsert(row: EnforcementActionEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfEnforcementActionEntity.insert(_connection, row)
  }

  /**
   * Rows come newest first by action_date, but the column is text, so the order is string order;
   * it only matches time order if every date is stored in the same fixed-width,
   * most-significant-first form.
   */
  public override fun observeForCase(caseId: String): Flow<List<EnforcementActionEntity>> {
    val _sql: String =
        "SELECT * FROM enforcement_actions WHERE case_local_id = ? ORDER BY action_date DESC"
    // Listing enforcement_actions here means any write to that table, upsert included, runs this
    // block again and emits a fresh list.
    return createFlow(__db, false, arrayOf("enforcement_actions")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The query has a single placeholder, so caseId always goes to index 1.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, caseId)
        // Column positions are looked up by name once, before the loop, and a missing column
        // throws here instead of reading the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfCaseLocalId: Int = getColumnIndexOrThrow(_stmt, "case_local_id")
        val _columnIndexOfActionType: Int = getColumnIndexOrThrow(_stmt, "action_type")
        val _columnIndexOfActionDate: Int = getColumnIndexOrThrow(_stmt, "action_date")
        val _columnIndexOfDocumentS3Key: Int = getColumnIndexOrThrow(_stmt, "document_s3_key")
        val _columnIndexOfTrackingNumber: Int = getColumnIndexOrThrow(_stmt, "tracking_number")
        val _columnIndexOfDeliveryDate: Int = getColumnIndexOrThrow(_stmt, "delivery_date")
        val _columnIndexOfResponseDate: Int = getColumnIndexOrThrow(_stmt, "response_date")
        val _columnIndexOfResponseSummary: Int = getColumnIndexOrThrow(_stmt, "response_summary")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: MutableList<EnforcementActionEntity> = mutableListOf()
        // When no row matches caseId, the loop never runs and the Flow emits an empty list, not
        // null.
        while (_stmt.step()) {
          val _item: EnforcementActionEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpServer_id: Int?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServer_id = null
          } else {
            // The value is read as a Long and narrowed to Int to match the entity's field type.
            _tmpServer_id = _stmt.getLong(_columnIndexOfServerId).toInt()
          }
          val _tmpTenant_id: Int
          _tmpTenant_id = _stmt.getLong(_columnIndexOfTenantId).toInt()
          val _tmpCase_local_id: String
          _tmpCase_local_id = _stmt.getText(_columnIndexOfCaseLocalId)
          val _tmpAction_type: String
          _tmpAction_type = _stmt.getText(_columnIndexOfActionType)
          val _tmpAction_date: String
          _tmpAction_date = _stmt.getText(_columnIndexOfActionDate)
          val _tmpDocument_s3_key: String?
          if (_stmt.isNull(_columnIndexOfDocumentS3Key)) {
            _tmpDocument_s3_key = null
          } else {
            _tmpDocument_s3_key = _stmt.getText(_columnIndexOfDocumentS3Key)
          }
          val _tmpTracking_number: String?
          if (_stmt.isNull(_columnIndexOfTrackingNumber)) {
            _tmpTracking_number = null
          } else {
            _tmpTracking_number = _stmt.getText(_columnIndexOfTrackingNumber)
          }
          val _tmpDelivery_date: String?
          if (_stmt.isNull(_columnIndexOfDeliveryDate)) {
            _tmpDelivery_date = null
          } else {
            _tmpDelivery_date = _stmt.getText(_columnIndexOfDeliveryDate)
          }
          val _tmpResponse_date: String?
          if (_stmt.isNull(_columnIndexOfResponseDate)) {
            _tmpResponse_date = null
          } else {
            _tmpResponse_date = _stmt.getText(_columnIndexOfResponseDate)
          }
          val _tmpResponse_summary: String?
          if (_stmt.isNull(_columnIndexOfResponseSummary)) {
            _tmpResponse_summary = null
          } else {
            _tmpResponse_summary = _stmt.getText(_columnIndexOfResponseSummary)
          }
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          // Arguments are positional, so they must stay in the entity constructor's order.
          _item =
              EnforcementActionEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpCase_local_id,_tmpAction_type,_tmpAction_date,_tmpDocument_s3_key,_tmpTracking_number,_tmpDelivery_date,_tmpResponse_date,_tmpResponse_summary,_tmpSync_status,_tmpLocal_updated_at)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Every column maps straight to text or an integer, so no type converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
