package com.torvanix.app.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.torvanix.app.data.local.entity.EvidenceCustodyLogEntity
import javax.`annotation`.processing.Generated
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class EvidenceCustodyLogDao_Impl(
  __db: RoomDatabase,
) : EvidenceCustodyLogDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfEvidenceCustodyLogEntity: EntityInsertAdapter<EvidenceCustodyLogEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfEvidenceCustodyLogEntity = object : EntityInsertAdapter<EvidenceCustodyLogEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `evidence_custody_log` (`id`,`server_id`,`tenant_id`,`evidence_local_id`,`from_person`,`to_person`,`transfer_date`,`purpose`,`signature_hash`,`sync_status`,`local_updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: EvidenceCustodyLogEntity) {
        statement.bindText(1, entity.id)
        val _tmpServer_id: Int? = entity.server_id
        if (_tmpServer_id == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpServer_id.toLong())
        }
        statement.bindLong(3, entity.tenant_id.toLong())
        statement.bindText(4, entity.evidence_local_id)
        statement.bindText(5, entity.from_person)
        statement.bindText(6, entity.to_person)
        statement.bindText(7, entity.transfer_date)
        val _tmpPurpose: String? = entity.purpose
        if (_tmpPurpose == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpPurpose)
        }
        statement.bindText(9, entity.signature_hash)
        statement.bindText(10, entity.sync_status)
        statement.bindLong(11, entity.local_updated_at)
      }
    }
  }

  public override suspend fun upsert(row: EvidenceCustodyLogEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfEvidenceCustodyLogEntity.insert(_connection, row)
  }

  public override fun observeForEvidence(id: String): Flow<List<EvidenceCustodyLogEntity>> {
    val _sql: String = "SELECT * FROM evidence_custody_log WHERE evidence_local_id = ? ORDER BY transfer_date ASC"
    return createFlow(__db, false, arrayOf("evidence_custody_log")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfEvidenceLocalId: Int = getColumnIndexOrThrow(_stmt, "evidence_local_id")
        val _columnIndexOfFromPerson: Int = getColumnIndexOrThrow(_stmt, "from_person")
        val _columnIndexOfToPerson: Int = getColumnIndexOrThrow(_stmt, "to_person")
        val _columnIndexOfTransferDate: Int = getColumnIndexOrThrow(_stmt, "transfer_date")
        val _columnIndexOfPurpose: Int = getColumnIndexOrThrow(_stmt, "purpose")
        val _columnIndexOfSignatureHash: Int = getColumnIndexOrThrow(_stmt, "signature_hash")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: MutableList<EvidenceCustodyLogEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: EvidenceCustodyLogEntity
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
          val _tmpEvidence_local_id: String
          _tmpEvidence_local_id = _stmt.getText(_columnIndexOfEvidenceLocalId)
          val _tmpFrom_person: String
          _tmpFrom_person = _stmt.getText(_columnIndexOfFromPerson)
          val _tmpTo_person: String
          _tmpTo_person = _stmt.getText(_columnIndexOfToPerson)
          val _tmpTransfer_date: String
          _tmpTransfer_date = _stmt.getText(_columnIndexOfTransferDate)
          val _tmpPurpose: String?
          if (_stmt.isNull(_columnIndexOfPurpose)) {
            _tmpPurpose = null
          } else {
            _tmpPurpose = _stmt.getText(_columnIndexOfPurpose)
          }
          val _tmpSignature_hash: String
          _tmpSignature_hash = _stmt.getText(_columnIndexOfSignatureHash)
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          _item = EvidenceCustodyLogEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpEvidence_local_id,_tmpFrom_person,_tmpTo_person,_tmpTransfer_date,_tmpPurpose,_tmpSignature_hash,_tmpSync_status,_tmpLocal_updated_at)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
