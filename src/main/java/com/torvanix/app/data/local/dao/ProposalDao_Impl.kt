/*
 * Keeps ProposalEntity rows in the SQLite `proposals` table through Room, with one write and two
 * reads. upsert writes one entity with INSERT OR REPLACE through an insert adapter that is built
 * once in init. observeAll returns a Flow that re-runs the tenant query whenever the table is
 * invalidated. findById returns at most one row, or null. Both reads rebuild entities by looking
 * up columns by name. Nullable fields go in as SQL NULL and come back as null, and the Boolean
 * tiered is stored as 1 or 0.
 */
package com.torvanix.app.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.torvanix.app.data.local.entity.ProposalEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("ConvertToStringTemplate", "RedundantExplicitType", "LocalVariableName")
class ProposalDao_Impl(
  __db: RoomDatabase,
) : ProposalDao {
  /**
   * Every method runs its SQL on a connection from this database. performSuspending and createFlow
   * both take it, and createFlow also uses it to learn when `proposals` has changed.
   */
  private val __db: RoomDatabase

  /**
   * Built once and reused by every upsert. Its SQL text and its bind positions must stay in step
   * with each other.
   */
  private val __insertAdapterOfProposalEntity: EntityInsertAdapter<ProposalEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfProposalEntity = object : EntityInsertAdapter<ProposalEntity>() {
      // OR REPLACE makes SQLite delete any existing row that clashes under a PRIMARY KEY or UNIQUE
      // constraint and then insert the new one. So upserting an entity whose key is already stored
      // overwrites that row instead of failing. The 23 placeholders match the 23 listed columns
      // one for one.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `proposals` (`id`,`server_id`,`tenant_id`,`customer_id`,`proposal_number`,`title`,`status`,`total_amount`,`tax_amount`,`discount_amount`,`notes`,`terms`,`tiered`,`created_by`,`sent_date`,`viewed_date`,`accepted_date`,`declined_date`,`expired_date`,`decline_reason`,`deficiency_id`,`sync_status`,`local_updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Bind positions are 1-based and follow the column list in createQuery: id is 1 and
      // local_updated_at is 23. Adding or reordering a column means changing the list, the
      // placeholder count and these indexes together, or values land in the wrong columns. Each
      // nullable field is checked first and bound as NULL when absent.
      protected override fun bind(statement: SQLiteStatement, entity: ProposalEntity) {
        statement.bindText(1, entity.id)
        // Int values are widened to Long because SQLite binds every integer as a 64-bit value.
        val _tmpServer_id: Int? = entity.server_id
        if (_tmpServer_id == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpServer_id.toLong())
        }
        // tenant_id is non-null, so it is bound directly. observeAll filters on this column.
        statement.bindLong(3, entity.tenant_id.toLong())
        val _tmpCustomer_id: String? = entity.customer_id
        if (_tmpCustomer_id == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpCustomer_id)
        }
        val _tmpProposal_number: String? = entity.proposal_number
        if (_tmpProposal_number == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpProposal_number)
        }
        // title and status are non-null Strings and need no null check.
        statement.bindText(6, entity.title)
        statement.bindText(7, entity.status)
        // Amounts are bound as doubles and stored as SQLite REAL, so they keep binary
        // floating-point precision rather than exact decimal values.
        statement.bindDouble(8, entity.total_amount)
        statement.bindDouble(9, entity.tax_amount)
        statement.bindDouble(10, entity.discount_amount)
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpNotes)
        }
        val _tmpTerms: String? = entity.terms
        if (_tmpTerms == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpTerms)
        }
        // The Boolean is stored as an integer, true as 1 and false as 0. The read paths turn any
        // nonzero value back into true.
        val _tmp: Int = if (entity.tiered) 1 else 0
        statement.bindLong(13, _tmp.toLong())
        val _tmpCreated_by: Int? = entity.created_by
        if (_tmpCreated_by == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpCreated_by.toLong())
        }
        // The five date fields are nullable Longs. A null date is stored as NULL and read back as
        // null.
        val _tmpSent_date: Long? = entity.sent_date
        if (_tmpSent_date == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmpSent_date)
        }
        val _tmpViewed_date: Long? = entity.viewed_date
        if (_tmpViewed_date == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmpViewed_date)
        }
        val _tmpAccepted_date: Long? = entity.accepted_date
        if (_tmpAccepted_date == null) {
          statement.bindNull(17)
        } else {
          statement.bindLong(17, _tmpAccepted_date)
        }
        val _tmpDeclined_date: Long? = entity.declined_date
        if (_tmpDeclined_date == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, _tmpDeclined_date)
        }
        val _tmpExpired_date: Long? = entity.expired_date
        if (_tmpExpired_date == null) {
          statement.bindNull(19)
        } else {
          statement.bindLong(19, _tmpExpired_date)
        }
        val _tmpDecline_reason: String? = entity.decline_reason
        if (_tmpDecline_reason == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpDecline_reason)
        }
        val _tmpDeficiency_id: Int? = entity.deficiency_id
        if (_tmpDeficiency_id == null) {
          statement.bindNull(21)
        } else {
          statement.bindLong(21, _tmpDeficiency_id.toLong())
        }
        // sync_status and local_updated_at are non-null. local_updated_at sets the newest-first
        // order in observeAll.
        statement.bindText(22, entity.sync_status)
        statement.bindLong(23, entity.local_updated_at)
      }
    }
  }

  /**
   * The arguments ask for a writable connection (not read-only) and run the single insert inside a
   * transaction. Suspends until the write finishes.
   */
  public override suspend fun upsert(row: ProposalEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfProposalEntity.insert(_connection, row)
  }

  public override fun observeAll(tenantId: Int): Flow<List<ProposalEntity>> {
    // Rows for one tenant, newest local_updated_at first. Rows with equal timestamps have no
    // defined order among themselves.
    val _sql: String = "SELECT * FROM proposals WHERE tenant_id = ? ORDER BY local_updated_at DESC"
    // false means the query runs outside a transaction. The table list makes the Flow re-run this
    // block and emit a fresh list each time `proposals` is invalidated by a write through this
    // database.
    return createFlow(__db, false, arrayOf("proposals")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the prepared statement even when binding or mapping throws, so
      // each emission leaves no statement open.
      try {
        var _argIndex: Int = 1
        // The one placeholder is bound at index 1, widened from Int to Long.
        _stmt.bindLong(_argIndex, tenantId.toLong())
        // Columns are found by name, once per run rather than once per row. The mapping therefore
        // does not depend on the order SELECT * returns. A missing column makes the lookup throw
        // instead of reading the wrong slot.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customer_id")
        val _columnIndexOfProposalNumber: Int = getColumnIndexOrThrow(_stmt, "proposal_number")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfTotalAmount: Int = getColumnIndexOrThrow(_stmt, "total_amount")
        val _columnIndexOfTaxAmount: Int = getColumnIndexOrThrow(_stmt, "tax_amount")
        val _columnIndexOfDiscountAmount: Int = getColumnIndexOrThrow(_stmt, "discount_amount")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfTerms: Int = getColumnIndexOrThrow(_stmt, "terms")
        val _columnIndexOfTiered: Int = getColumnIndexOrThrow(_stmt, "tiered")
        val _columnIndexOfCreatedBy: Int = getColumnIndexOrThrow(_stmt, "created_by")
        val _columnIndexOfSentDate: Int = getColumnIndexOrThrow(_stmt, "sent_date")
        val _columnIndexOfViewedDate: Int = getColumnIndexOrThrow(_stmt, "viewed_date")
        val _columnIndexOfAcceptedDate: Int = getColumnIndexOrThrow(_stmt, "accepted_date")
        val _columnIndexOfDeclinedDate: Int = getColumnIndexOrThrow(_stmt, "declined_date")
        val _columnIndexOfExpiredDate: Int = getColumnIndexOrThrow(_stmt, "expired_date")
        val _columnIndexOfDeclineReason: Int = getColumnIndexOrThrow(_stmt, "decline_reason")
        val _columnIndexOfDeficiencyId: Int = getColumnIndexOrThrow(_stmt, "deficiency_id")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        // Starts empty, so a tenant with no rows emits an empty list rather than null.
        val _result: MutableList<ProposalEntity> = mutableListOf()
        // step() moves to the next row and returns false once the rows are exhausted, which ends
        // the loop.
        while (_stmt.step()) {
          val _item: ProposalEntity
          val _tmpId: String
          // Non-null entity fields are read without an isNull check, so this relies on those
          // columns holding no NULL.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpServer_id: Int?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServer_id = null
          } else {
            // Integer columns come back as Long and are narrowed to Int to match the entity's Int
            // fields.
            _tmpServer_id = _stmt.getLong(_columnIndexOfServerId).toInt()
          }
          val _tmpTenant_id: Int
          _tmpTenant_id = _stmt.getLong(_columnIndexOfTenantId).toInt()
          val _tmpCustomer_id: String?
          if (_stmt.isNull(_columnIndexOfCustomerId)) {
            _tmpCustomer_id = null
          } else {
            _tmpCustomer_id = _stmt.getText(_columnIndexOfCustomerId)
          }
          val _tmpProposal_number: String?
          if (_stmt.isNull(_columnIndexOfProposalNumber)) {
            _tmpProposal_number = null
          } else {
            _tmpProposal_number = _stmt.getText(_columnIndexOfProposalNumber)
          }
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpTotal_amount: Double
          _tmpTotal_amount = _stmt.getDouble(_columnIndexOfTotalAmount)
          val _tmpTax_amount: Double
          _tmpTax_amount = _stmt.getDouble(_columnIndexOfTaxAmount)
          val _tmpDiscount_amount: Double
          _tmpDiscount_amount = _stmt.getDouble(_columnIndexOfDiscountAmount)
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpTerms: String?
          if (_stmt.isNull(_columnIndexOfTerms)) {
            _tmpTerms = null
          } else {
            _tmpTerms = _stmt.getText(_columnIndexOfTerms)
          }
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfTiered).toInt()
          val _tmpTiered: Boolean
          // Any nonzero value counts as true. For example, 1 and 2 both give true and only 0 gives
          // false.
          _tmpTiered = _tmp != 0
          val _tmpCreated_by: Int?
          if (_stmt.isNull(_columnIndexOfCreatedBy)) {
            _tmpCreated_by = null
          } else {
            _tmpCreated_by = _stmt.getLong(_columnIndexOfCreatedBy).toInt()
          }
          val _tmpSent_date: Long?
          if (_stmt.isNull(_columnIndexOfSentDate)) {
            _tmpSent_date = null
          } else {
            _tmpSent_date = _stmt.getLong(_columnIndexOfSentDate)
          }
          val _tmpViewed_date: Long?
          if (_stmt.isNull(_columnIndexOfViewedDate)) {
            _tmpViewed_date = null
          } else {
            _tmpViewed_date = _stmt.getLong(_columnIndexOfViewedDate)
          }
          val _tmpAccepted_date: Long?
          if (_stmt.isNull(_columnIndexOfAcceptedDate)) {
            _tmpAccepted_date = null
          } else {
            _tmpAccepted_date = _stmt.getLong(_columnIndexOfAcceptedDate)
          }
          val _tmpDeclined_date: Long?
          if (_stmt.isNull(_columnIndexOfDeclinedDate)) {
            _tmpDeclined_date = null
          } else {
            _tmpDeclined_date = _stmt.getLong(_columnIndexOfDeclinedDate)
          }
          val _tmpExpired_date: Long?
          if (_stmt.isNull(_columnIndexOfExpiredDate)) {
            _tmpExpired_date = null
          } else {
            _tmpExpired_date = _stmt.getLong(_columnIndexOfExpiredDate)
          }
          val _tmpDecline_reason: String?
          if (_stmt.isNull(_columnIndexOfDeclineReason)) {
            _tmpDecline_reason = null
          } else {
            _tmpDecline_reason = _stmt.getText(_columnIndexOfDeclineReason)
          }
          val _tmpDeficiency_id: Int?
          if (_stmt.isNull(_columnIndexOfDeficiencyId)) {
            _tmpDeficiency_id = null
          } else {
            _tmpDeficiency_id = _stmt.getLong(_columnIndexOfDeficiencyId).toInt()
          }
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          // Arguments are positional, in the same order as the column list. They must match
          // ProposalEntity's constructor parameter order, or values of the same type, such as two
          // Strings, would be silently swapped.
          _item = ProposalEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpCustomer_id,_tmpProposal_number,_tmpTitle,_tmpStatus,_tmpTotal_amount,_tmpTax_amount,_tmpDiscount_amount,_tmpNotes,_tmpTerms,_tmpTiered,_tmpCreated_by,_tmpSent_date,_tmpViewed_date,_tmpAccepted_date,_tmpDeclined_date,_tmpExpired_date,_tmpDecline_reason,_tmpDeficiency_id,_tmpSync_status,_tmpLocal_updated_at)
          _result.add(_item)
        }
        // The last expression of the try is the value this run hands to the Flow.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up one proposal by its id text. Returns null when no row matches.
   */
  public override suspend fun findById(id: String): ProposalEntity? {
    // LIMIT 1 stops the scan at the first match. If more than one row shared an id, only one would
    // be returned.
    val _sql: String = "SELECT * FROM proposals WHERE id = ? LIMIT 1"
    // The arguments ask for a read-only connection with no transaction, which is enough for a
    // single SELECT.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The id is bound as text at the only placeholder.
        _stmt.bindText(_argIndex, id)
        // Same by-name column lookup as observeAll, repeated because each call prepares its own
        // statement.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customer_id")
        val _columnIndexOfProposalNumber: Int = getColumnIndexOrThrow(_stmt, "proposal_number")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfTotalAmount: Int = getColumnIndexOrThrow(_stmt, "total_amount")
        val _columnIndexOfTaxAmount: Int = getColumnIndexOrThrow(_stmt, "tax_amount")
        val _columnIndexOfDiscountAmount: Int = getColumnIndexOrThrow(_stmt, "discount_amount")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfTerms: Int = getColumnIndexOrThrow(_stmt, "terms")
        val _columnIndexOfTiered: Int = getColumnIndexOrThrow(_stmt, "tiered")
        val _columnIndexOfCreatedBy: Int = getColumnIndexOrThrow(_stmt, "created_by")
        val _columnIndexOfSentDate: Int = getColumnIndexOrThrow(_stmt, "sent_date")
        val _columnIndexOfViewedDate: Int = getColumnIndexOrThrow(_stmt, "viewed_date")
        val _columnIndexOfAcceptedDate: Int = getColumnIndexOrThrow(_stmt, "accepted_date")
        val _columnIndexOfDeclinedDate: Int = getColumnIndexOrThrow(_stmt, "declined_date")
        val _columnIndexOfExpiredDate: Int = getColumnIndexOrThrow(_stmt, "expired_date")
        val _columnIndexOfDeclineReason: Int = getColumnIndexOrThrow(_stmt, "decline_reason")
        val _columnIndexOfDeficiencyId: Int = getColumnIndexOrThrow(_stmt, "deficiency_id")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        // Declared without a value and assigned exactly once in one of the two branches below.
        val _result: ProposalEntity?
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
          val _tmpCustomer_id: String?
          if (_stmt.isNull(_columnIndexOfCustomerId)) {
            _tmpCustomer_id = null
          } else {
            _tmpCustomer_id = _stmt.getText(_columnIndexOfCustomerId)
          }
          val _tmpProposal_number: String?
          if (_stmt.isNull(_columnIndexOfProposalNumber)) {
            _tmpProposal_number = null
          } else {
            _tmpProposal_number = _stmt.getText(_columnIndexOfProposalNumber)
          }
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpTotal_amount: Double
          _tmpTotal_amount = _stmt.getDouble(_columnIndexOfTotalAmount)
          val _tmpTax_amount: Double
          _tmpTax_amount = _stmt.getDouble(_columnIndexOfTaxAmount)
          val _tmpDiscount_amount: Double
          _tmpDiscount_amount = _stmt.getDouble(_columnIndexOfDiscountAmount)
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpTerms: String?
          if (_stmt.isNull(_columnIndexOfTerms)) {
            _tmpTerms = null
          } else {
            _tmpTerms = _stmt.getText(_columnIndexOfTerms)
          }
          val _tmp: Int
          // The same integer-to-Boolean rule as in observeAll: nonzero is true.
          _tmp = _stmt.getLong(_columnIndexOfTiered).toInt()
          val _tmpTiered: Boolean
          _tmpTiered = _tmp != 0
          val _tmpCreated_by: Int?
          if (_stmt.isNull(_columnIndexOfCreatedBy)) {
            _tmpCreated_by = null
          } else {
            _tmpCreated_by = _stmt.getLong(_columnIndexOfCreatedBy).toInt()
          }
          val _tmpSent_date: Long?
          if (_stmt.isNull(_columnIndexOfSentDate)) {
            _tmpSent_date = null
          } else {
            _tmpSent_date = _stmt.getLong(_columnIndexOfSentDate)
          }
          val _tmpViewed_date: Long?
          if (_stmt.isNull(_columnIndexOfViewedDate)) {
            _tmpViewed_date = null
          } else {
            _tmpViewed_date = _stmt.getLong(_columnIndexOfViewedDate)
          }
          val _tmpAccepted_date: Long?
          if (_stmt.isNull(_columnIndexOfAcceptedDate)) {
            _tmpAccepted_date = null
          } else {
            _tmpAccepted_date = _stmt.getLong(_columnIndexOfAcceptedDate)
          }
          val _tmpDeclined_date: Long?
          if (_stmt.isNull(_columnIndexOfDeclinedDate)) {
            _tmpDeclined_date = null
          } else {
            _tmpDeclined_date = _stmt.getLong(_columnIndexOfDeclinedDate)
          }
          val _tmpExpired_date: Long?
          if (_stmt.isNull(_columnIndexOfExpiredDate)) {
            _tmpExpired_date = null
          } else {
            _tmpExpired_date = _stmt.getLong(_columnIndexOfExpiredDate)
          }
          val _tmpDecline_reason: String?
          if (_stmt.isNull(_columnIndexOfDeclineReason)) {
            _tmpDecline_reason = null
          } else {
            _tmpDecline_reason = _stmt.getText(_columnIndexOfDeclineReason)
          }
          val _tmpDeficiency_id: Int?
          if (_stmt.isNull(_columnIndexOfDeficiencyId)) {
            _tmpDeficiency_id = null
          } else {
            _tmpDeficiency_id = _stmt.getLong(_columnIndexOfDeficiencyId).toInt()
          }
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          // Same positional constructor call as in observeAll. Both places must change together if
          // ProposalEntity's parameters change.
          _result = ProposalEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpCustomer_id,_tmpProposal_number,_tmpTitle,_tmpStatus,_tmpTotal_amount,_tmpTax_amount,_tmpDiscount_amount,_tmpNotes,_tmpTerms,_tmpTiered,_tmpCreated_by,_tmpSent_date,_tmpViewed_date,_tmpAccepted_date,_tmpDeclined_date,_tmpExpired_date,_tmpDecline_reason,_tmpDeficiency_id,_tmpSync_status,_tmpLocal_updated_at)
        } else {
          // No matching row gives null rather than an exception.
          _result = null
        }
        _result
      } finally {
        // The statement is closed whether the row was found, missing, or failed to map.
        _stmt.close()
      }
    }
  }

  /**
   * getRequiredConverters returns an empty list. Every column here maps directly to a String, Int,
   * Long, Double or Boolean field, so no type converter classes are involved.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
