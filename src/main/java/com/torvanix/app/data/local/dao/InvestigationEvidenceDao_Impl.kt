package com.torvanix.app.`data`.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.torvanix.app.`data`.local.entity.InvestigationEvidenceEntity
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class InvestigationEvidenceDao_Impl(
  __db: RoomDatabase,
) : InvestigationEvidenceDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfInvestigationEvidenceEntity:
      EntityInsertAdapter<InvestigationEvidenceEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfInvestigationEvidenceEntity = object :
        EntityInsertAdapter<InvestigationEvidenceEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `investigation_evidence` (`id`,`server_id`,`tenant_id`,`investigation_local_id`,`evidence_number`,`description`,`collected_by`,`collection_date`,`storage_location`,`photo_local_path`,`sync_status`,`local_updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: InvestigationEvidenceEntity) {
        statement.bindText(1, entity.id)
        val _tmpServer_id: Int? = entity.server_id
        if (_tmpServer_id == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpServer_id.toLong())
        }
        statement.bindLong(3, entity.tenant_id.toLong())
        statement.bindText(4, entity.investigation_local_id)
        statement.bindText(5, entity.evidence_number)
        statement.bindText(6, entity.description)
        val _tmpCollected_by: String? = entity.collected_by
        if (_tmpCollected_by == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpCollected_by)
        }
        statement.bindText(8, entity.collection_date)
        val _tmpStorage_location: String? = entity.storage_location
        if (_tmpStorage_location == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpStorage_location)
        }
        val _tmpPhoto_local_path: String? = entity.photo_local_path
        if (_tmpPhoto_local_path == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpPhoto_local_path)
        }
        statement.bindText(11, entity.sync_status)
        statement.bindLong(12, entity.local_updated_at)
      }
    }
  }

  public override suspend fun upsert(row: InvestigationEvidenceEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfInvestigationEvidenceEntity.insert(_connection, row)
  }

  public override fun observeForInvestigation(id: String): Flow<List<InvestigationEvidenceEntity>> {
    val _sql: String = "SELECT * FROM investigation_evidence WHERE investigation_local_id = ? ORDER BY collection_date ASC"
    return createFlow(__db, false, arrayOf("investigation_evidence")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfInvestigationLocalId: Int = getColumnIndexOrThrow(_stmt,
            "investigation_local_id")
        val _columnIndexOfEvidenceNumber: Int = getColumnIndexOrThrow(_stmt, "evidence_number")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfCollectedBy: Int = getColumnIndexOrThrow(_stmt, "collected_by")
        val _columnIndexOfCollectionDate: Int = getColumnIndexOrThrow(_stmt, "collection_date")
        val _columnIndexOfStorageLocation: Int = getColumnIndexOrThrow(_stmt, "storage_location")
        val _columnIndexOfPhotoLocalPath: Int = getColumnIndexOrThrow(_stmt, "photo_local_path")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: MutableList<InvestigationEvidenceEntity> =
            mutableListOf<InvestigationEvidenceEntity>()
        while (_stmt.step()) {
          val _item: InvestigationEvidenceEntity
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
          val _tmpInvestigation_local_id: String
          _tmpInvestigation_local_id = _stmt.getText(_columnIndexOfInvestigationLocalId)
          val _tmpEvidence_number: String
          _tmpEvidence_number = _stmt.getText(_columnIndexOfEvidenceNumber)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpCollected_by: String?
          if (_stmt.isNull(_columnIndexOfCollectedBy)) {
            _tmpCollected_by = null
          } else {
            _tmpCollected_by = _stmt.getText(_columnIndexOfCollectedBy)
          }
          val _tmpCollection_date: String
          _tmpCollection_date = _stmt.getText(_columnIndexOfCollectionDate)
          val _tmpStorage_location: String?
          if (_stmt.isNull(_columnIndexOfStorageLocation)) {
            _tmpStorage_location = null
          } else {
            _tmpStorage_location = _stmt.getText(_columnIndexOfStorageLocation)
          }
          val _tmpPhoto_local_path: String?
          if (_stmt.isNull(_columnIndexOfPhotoLocalPath)) {
            _tmpPhoto_local_path = null
          } else {
            _tmpPhoto_local_path = _stmt.getText(_columnIndexOfPhotoLocalPath)
          }
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          _item = InvestigationEvidenceEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpInvestigation_local_id,_tmpEvidence_number,_tmpDescription,_tmpCollected_by,_tmpCollection_date,_tmpStorage_location,_tmpPhoto_local_path,_tmpSync_status,_tmpLocal_updated_at)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
