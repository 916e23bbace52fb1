/*
 * Implements the line-item DAO on top of a RoomDatabase. One insert adapter is built in init and
 * binds every entity field into a twelve-parameter INSERT OR REPLACE, and both upsert methods
 * share it. Those writes run through performSuspending on a writable connection inside a
 * transaction. observeForProposal wraps its query in a flow tied to the proposal_line_items table,
 * so a write through either upsert makes it read again. Each read binds the proposal id, finds the
 * column indexes by name, then maps the rows to entities in sort_order order.
 */
package com.torvanix.app.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.torvanix.app.data.local.entity.ProposalLineItemEntity
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class ProposalLineItemDao_Impl(
  __db: RoomDatabase,
) : ProposalLineItemDao {
  /**
   * Holds the database passed to the constructor; every statement here runs on a connection
   * obtained through it.
   */
  private val __db: RoomDatabase

  /**
   * Created once in init and reused by upsert and upsertAll, so the INSERT text and the bind logic
   * live in one place.
   */
  private val __insertAdapterOfProposalLineItemEntity: EntityInsertAdapter<ProposalLineItemEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfProposalLineItemEntity = object : EntityInsertAdapter<ProposalLineItemEntity>() {
      // The column order in this SQL fixes the bind positions below, from 1 for id through 12 for
      // local_updated_at. A column added here needs a matching bind, or the parameters shift. OR
      // REPLACE deletes any conflicting row and writes the new one in its place.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `proposal_line_items` (`id`,`server_id`,`tenant_id`,`proposal_local_id`,`tier`,`description`,`quantity`,`unit_price`,`total`,`sort_order`,`sync_status`,`local_updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ProposalLineItemEntity) {
        statement.bindText(1, entity.id)
        // server_id may be absent, so null is bound as SQL NULL; otherwise the Int is widened to
        // Long because statements bind integers only as 64-bit values.
        val _tmpServer_id: Int? = entity.server_id
        if (_tmpServer_id == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpServer_id.toLong())
        }
        statement.bindLong(3, entity.tenant_id.toLong())
        statement.bindText(4, entity.proposal_local_id)
        // tier is optional, so a null tier is stored as SQL NULL rather than text.
        val _tmpTier: String? = entity.tier
        if (_tmpTier == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpTier)
        }
        statement.bindText(6, entity.description)
        // quantity, unit_price and total are written exactly as supplied; nothing here derives
        // total from the other two.
        statement.bindDouble(7, entity.quantity)
        statement.bindDouble(8, entity.unit_price)
        statement.bindDouble(9, entity.total)
        statement.bindLong(10, entity.sort_order.toLong())
        statement.bindText(11, entity.sync_status)
        statement.bindLong(12, entity.local_updated_at)
      }
    }
  }

  /**
   * Opens a writable connection (read-only false) inside a transaction (true) and writes the
   * single row.
   */
  public override suspend fun upsert(row: ProposalLineItemEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfProposalLineItemEntity.insert(_connection, row)
  }

  /**
   * Writes the whole list in one transaction, so a failure partway rolls back the earlier rows; an
   * empty list writes nothing.
   */
  public override suspend fun upsertAll(rows: List<ProposalLineItemEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfProposalLineItemEntity.insert(_connection, rows)
  }

  public override fun observeForProposal(proposalId: String): Flow<List<ProposalLineItemEntity>> {
    val _sql: String = "SELECT * FROM proposal_line_items WHERE proposal_local_id = ? ORDER BY sort_order ASC"
    // createFlow watches the proposal_line_items table; it runs the block for the first emission
    // and again after any write that invalidates that table. The read itself runs outside a
    // transaction (false).
    return createFlow(__db, false, arrayOf("proposal_line_items")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        // Parameters are 1-based, so the proposal id fills the single ? at index 1.
        _stmt.bindText(_argIndex, proposalId)
        // Indexes are looked up by column name once per query, so the column order of SELECT *
        // does not matter; a missing column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfProposalLocalId: Int = getColumnIndexOrThrow(_stmt, "proposal_local_id")
        val _columnIndexOfTier: Int = getColumnIndexOrThrow(_stmt, "tier")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfUnitPrice: Int = getColumnIndexOrThrow(_stmt, "unit_price")
        val _columnIndexOfTotal: Int = getColumnIndexOrThrow(_stmt, "total")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sort_order")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: MutableList<ProposalLineItemEntity> = mutableListOf()
        // step returns false once rows run out, so a proposal with no items yields an empty list,
        // not null.
        while (_stmt.step()) {
          val _item: ProposalLineItemEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpServer_id: Int?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServer_id = null
          } else {
            // Integers come back as Long and are narrowed with toInt, which keeps only the low 32
            // bits; the values round-trip because bind wrote them from Int.
            _tmpServer_id = _stmt.getLong(_columnIndexOfServerId).toInt()
          }
          val _tmpTenant_id: Int
          _tmpTenant_id = _stmt.getLong(_columnIndexOfTenantId).toInt()
          val _tmpProposal_local_id: String
          _tmpProposal_local_id = _stmt.getText(_columnIndexOfProposalLocalId)
          val _tmpTier: String?
          if (_stmt.isNull(_columnIndexOfTier)) {
            _tmpTier = null
          } else {
            _tmpTier = _stmt.getText(_columnIndexOfTier)
          }
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpQuantity: Double
          _tmpQuantity = _stmt.getDouble(_columnIndexOfQuantity)
          val _tmpUnit_price: Double
          _tmpUnit_price = _stmt.getDouble(_columnIndexOfUnitPrice)
          val _tmpTotal: Double
          _tmpTotal = _stmt.getDouble(_columnIndexOfTotal)
          val _tmpSort_order: Int
          _tmpSort_order = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          // The constructor arguments are positional, so their order must match the entity's
          // parameter order exactly.
          _item = ProposalLineItemEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpProposal_local_id,_tmpTier,_tmpDescription,_tmpQuantity,_tmpUnit_price,_tmpTotal,_tmpSort_order,_tmpSync_status,_tmpLocal_updated_at)
          _result.add(_item)
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list because every column maps straight to a String, Int, Long or Double,
     * so no type converters are involved.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
