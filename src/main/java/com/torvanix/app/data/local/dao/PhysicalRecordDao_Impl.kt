/*
 * Implements PhysicalRecordDao over a RoomDatabase by binding SQL statements directly. upsert
 * writes one entity through a prepared INSERT OR REPLACE adapter inside a write transaction.
 * observeForMember runs a tenant-and-member query inside a Flow that re-runs whenever the
 * physical_records table changes. Both paths use the same ten columns, so the adapter's bind order
 * and the column names read back must match the table schema.
 */
package com.torvanix.app.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.torvanix.app.data.local.entity.PhysicalRecordEntity
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "NAME_SHADOWING", "LocalVariableName", "RemoveRedundantQualifierName", "UNUSED_VARIABLE")
public class PhysicalRecordDao_Impl(
  __db: RoomDatabase,
) : PhysicalRecordDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every upsert; its placeholders are filled by position, so
   * bind index n must pair with the n-th column in the INSERT list.
   */
  private val __insertAdapterOfPhysicalRecordEntity: EntityInsertAdapter<PhysicalRecordEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfPhysicalRecordEntity = object : EntityInsertAdapter<PhysicalRecordEntity>() {
      // OR REPLACE makes a key conflict delete the stored row and insert this one, so upsert acts
      // as both insert and update.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `physical_records` (`id`,`server_id`,`tenant_id`,`member_id`,`date`,`provider`,`clearance_status`,`notes`,`sync_status`,`local_updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      // Optional fields get bindNull rather than being skipped: server_id = null binds NULL at
      // index 2, while server_id = 42 binds 42L.
      protected override fun bind(statement: SQLiteStatement, entity: PhysicalRecordEntity) {
        statement.bindText(1, entity.id)
        val _tmpServer_id: Int? = entity.server_id
        if (_tmpServer_id == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpServer_id.toLong())
        }
        statement.bindLong(3, entity.tenant_id.toLong())
        statement.bindLong(4, entity.member_id.toLong())
        statement.bindText(5, entity.date)
        val _tmpProvider: String? = entity.provider
        if (_tmpProvider == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpProvider)
        }
        statement.bindText(7, entity.clearance_status)
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpNotes)
        }
        statement.bindText(9, entity.sync_status)
        statement.bindLong(10, entity.local_updated_at)
      }
    }
  }

  /**
   * The flags run the insert as a write, not read-only, inside a transaction.
   */
  public override suspend fun upsert(row: PhysicalRecordEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPhysicalRecordEntity.insert(_connection, row)
  }

  public override fun observeForMember(tenantId: Int, memberId: Int): Flow<List<PhysicalRecordEntity>> {
    val _sql: String = "SELECT * FROM physical_records WHERE tenant_id = ? AND member_id = ? ORDER BY date DESC"
    // The table list drives invalidation: any write to physical_records, including upsert, makes
    // the Flow re-run this block and emit a fresh list; false keeps the query out of a
    // transaction.
    return createFlow(__db, false, arrayOf("physical_records")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, tenantId.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, memberId.toLong())
        // Indices are looked up by name once before stepping, and a missing column throws instead
        // of reading the wrong slot.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfMemberId: Int = getColumnIndexOrThrow(_stmt, "member_id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfProvider: Int = getColumnIndexOrThrow(_stmt, "provider")
        val _columnIndexOfClearanceStatus: Int = getColumnIndexOrThrow(_stmt, "clearance_status")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: MutableList<PhysicalRecordEntity> = mutableListOf()
        // Each step yields one row; with no match the loop never runs and an empty list is
        // emitted, not null.
        while (_stmt.step()) {
          val _item: PhysicalRecordEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpServer_id: Int?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServer_id = null
          } else {
            // Integers come back as Long and toInt keeps only the low 32 bits, so a stored 7
            // returns 7 but a value outside Int range would not round-trip.
            _tmpServer_id = _stmt.getLong(_columnIndexOfServerId).toInt()
          }
          val _tmpTenant_id: Int
          _tmpTenant_id = _stmt.getLong(_columnIndexOfTenantId).toInt()
          val _tmpMember_id: Int
          _tmpMember_id = _stmt.getLong(_columnIndexOfMemberId).toInt()
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpProvider: String?
          if (_stmt.isNull(_columnIndexOfProvider)) {
            _tmpProvider = null
          } else {
            _tmpProvider = _stmt.getText(_columnIndexOfProvider)
          }
          val _tmpClearance_status: String
          _tmpClearance_status = _stmt.getText(_columnIndexOfClearanceStatus)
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
          _item = PhysicalRecordEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpMember_id,_tmpDate,_tmpProvider,_tmpClearance_status,_tmpNotes,_tmpSync_status,_tmpLocal_updated_at)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when binding or reading throws.
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because every column maps directly to text or integer.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
