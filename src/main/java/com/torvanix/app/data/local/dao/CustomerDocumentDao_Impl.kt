package com.torvanix.app.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.torvanix.app.data.local.entity.CustomerDocumentEntity
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class CustomerDocumentDao_Impl(
  __db: RoomDatabase,
) : CustomerDocumentDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfCustomerDocumentEntity: EntityInsertAdapter<CustomerDocumentEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfCustomerDocumentEntity = object : EntityInsertAdapter<CustomerDocumentEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `customer_documents` (`id`,`server_id`,`tenant_id`,`user_id`,`building_id`,`document_name`,`document_type`,`local_file_path`,`s3_key`,`sharing_level`,`upload_date`,`uploaded_by`,`notes`,`upload_status`,`sync_status`,`local_updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CustomerDocumentEntity) {
        statement.bindText(1, entity.id)
        val _tmpserver_id: Int? = entity.server_id
        if (_tmpserver_id == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpserver_id.toLong())
        }
        statement.bindLong(3, entity.tenant_id.toLong())
        statement.bindLong(4, entity.user_id.toLong())
        val _tmpbuilding_id: Int? = entity.building_id
        if (_tmpbuilding_id == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpbuilding_id.toLong())
        }
        statement.bindText(6, entity.document_name)
        statement.bindText(7, entity.document_type)
        val _tmplocal_file_path: String? = entity.local_file_path
        if (_tmplocal_file_path == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmplocal_file_path)
        }
        val _tmps3_key: String? = entity.s3_key
        if (_tmps3_key == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmps3_key)
        }
        statement.bindText(10, entity.sharing_level)
        statement.bindLong(11, entity.upload_date)
        val _tmpuploaded_by: Int? = entity.uploaded_by
        if (_tmpuploaded_by == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpuploaded_by.toLong())
        }
        val _tmpnotes: String? = entity.notes
        if (_tmpnotes == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpnotes)
        }
        statement.bindText(14, entity.upload_status)
        statement.bindText(15, entity.sync_status)
        statement.bindLong(16, entity.local_updated_at)
      }
    }
  }

  public override suspend fun upsert(row: CustomerDocumentEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCustomerDocumentEntity.insert(_connection, row)
  }

  public override fun observeForUser(tenantId: Int, userId: Int): Flow<List<CustomerDocumentEntity>> {
    val _sql: String = "SELECT * FROM customer_documents WHERE tenant_id = ? AND user_id = ? ORDER BY upload_date DESC"
    return createFlow(__db, false, arrayOf("customer_documents")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, tenantId.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, userId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfBuildingId: Int = getColumnIndexOrThrow(_stmt, "building_id")
        val _columnIndexOfDocumentName: Int = getColumnIndexOrThrow(_stmt, "document_name")
        val _columnIndexOfDocumentType: Int = getColumnIndexOrThrow(_stmt, "document_type")
        val _columnIndexOfLocalFilePath: Int = getColumnIndexOrThrow(_stmt, "local_file_path")
        val _columnIndexOfS3Key: Int = getColumnIndexOrThrow(_stmt, "s3_key")
        val _columnIndexOfSharingLevel: Int = getColumnIndexOrThrow(_stmt, "sharing_level")
        val _columnIndexOfUploadDate: Int = getColumnIndexOrThrow(_stmt, "upload_date")
        val _columnIndexOfUploadedBy: Int = getColumnIndexOrThrow(_stmt, "uploaded_by")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfUploadStatus: Int = getColumnIndexOrThrow(_stmt, "upload_status")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: MutableList<CustomerDocumentEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: CustomerDocumentEntity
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
          val _tmpUser_id: Int
          _tmpUser_id = _stmt.getLong(_columnIndexOfUserId).toInt()
          val _tmpBuilding_id: Int?
          if (_stmt.isNull(_columnIndexOfBuildingId)) {
            _tmpBuilding_id = null
          } else {
            _tmpBuilding_id = _stmt.getLong(_columnIndexOfBuildingId).toInt()
          }
          val _tmpDocument_name: String
          _tmpDocument_name = _stmt.getText(_columnIndexOfDocumentName)
          val _tmpDocument_type: String
          _tmpDocument_type = _stmt.getText(_columnIndexOfDocumentType)
          val _tmpLocal_file_path: String?
          if (_stmt.isNull(_columnIndexOfLocalFilePath)) {
            _tmpLocal_file_path = null
          } else {
            _tmpLocal_file_path = _stmt.getText(_columnIndexOfLocalFilePath)
          }
          val _tmpS3_key: String?
          if (_stmt.isNull(_columnIndexOfS3Key)) {
            _tmpS3_key = null
          } else {
            _tmpS3_key = _stmt.getText(_columnIndexOfS3Key)
          }
          val _tmpSharing_level: String
          _tmpSharing_level = _stmt.getText(_columnIndexOfSharingLevel)
          val _tmpUpload_date: Long
          _tmpUpload_date = _stmt.getLong(_columnIndexOfUploadDate)
          val _tmpUploaded_by: Int?
          if (_stmt.isNull(_columnIndexOfUploadedBy)) {
            _tmpUploaded_by = null
          } else {
            _tmpUploaded_by = _stmt.getLong(_columnIndexOfUploadedBy).toInt()
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpUpload_status: String
          _tmpUpload_status = _stmt.getText(_columnIndexOfUploadStatus)
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          _item = CustomerDocumentEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpUser_id,_tmpBuilding_id,_tmpDocument_name,_tmpDocument_type,_tmpLocal_file_path,_tmpS3_key,_tmpSharing_level,_tmpUpload_date,_tmpUploaded_by,_tmpNotes,_tmpUpload_status,_tmpSync_status,_tmpLocal_updated_at)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeForBuilding(buildingId: Int): Flow<List<CustomerDocumentEntity>> {
    val _sql: String = "SELECT * FROM customer_documents WHERE building_id = ? ORDER BY upload_date DESC"
    return createFlow(__db, false, arrayOf("customer_documents")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, buildingId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfBuildingId: Int = getColumnIndexOrThrow(_stmt, "building_id")
        val _columnIndexOfDocumentName: Int = getColumnIndexOrThrow(_stmt, "document_name")
        val _columnIndexOfDocumentType: Int = getColumnIndexOrThrow(_stmt, "document_type")
        val _columnIndexOfLocalFilePath: Int = getColumnIndexOrThrow(_stmt, "local_file_path")
        val _columnIndexOfS3Key: Int = getColumnIndexOrThrow(_stmt, "s3_key")
        val _columnIndexOfSharingLevel: Int = getColumnIndexOrThrow(_stmt, "sharing_level")
        val _columnIndexOfUploadDate: Int = getColumnIndexOrThrow(_stmt, "upload_date")
        val _columnIndexOfUploadedBy: Int = getColumnIndexOrThrow(_stmt, "uploaded_by")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfUploadStatus: Int = getColumnIndexOrThrow(_stmt, "upload_status")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: MutableList<CustomerDocumentEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: CustomerDocumentEntity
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
          val _tmpUser_id: Int
          _tmpUser_id = _stmt.getLong(_columnIndexOfUserId).toInt()
          val _tmpBuilding_id: Int?
          if (_stmt.isNull(_columnIndexOfBuildingId)) {
            _tmpBuilding_id = null
          } else {
            _tmpBuilding_id = _stmt.getLong(_columnIndexOfBuildingId).toInt()
          }
          val _tmpDocument_name: String
          _tmpDocument_name = _stmt.getText(_columnIndexOfDocumentName)
          val _tmpDocument_type: String
          _tmpDocument_type = _stmt.getText(_columnIndexOfDocumentType)
          val _tmpLocal_file_path: String?
          if (_stmt.isNull(_columnIndexOfLocalFilePath)) {
            _tmpLocal_file_path = null
          } else {
            _tmpLocal_file_path = _stmt.getText(_columnIndexOfLocalFilePath)
          }
          val _tmpS3_key: String?
          if (_stmt.isNull(_columnIndexOfS3Key)) {
            _tmpS3_key = null
          } else {
            _tmpS3_key = _stmt.getText(_columnIndexOfS3Key)
          }
          val _tmpSharing_level: String
          _tmpSharing_level = _stmt.getText(_columnIndexOfSharingLevel)
          val _tmpUpload_date: Long
          _tmpUpload_date = _stmt.getLong(_columnIndexOfUploadDate)
          val _tmpUploaded_by: Int?
          if (_stmt.isNull(_columnIndexOfUploadedBy)) {
            _tmpUploaded_by = null
          } else {
            _tmpUploaded_by = _stmt.getLong(_columnIndexOfUploadedBy).toInt()
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpUpload_status: String
          _tmpUpload_status = _stmt.getText(_columnIndexOfUploadStatus)
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          _item = CustomerDocumentEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpUser_id,_tmpBuilding_id,_tmpDocument_name,_tmpDocument_type,_tmpLocal_file_path,_tmpS3_key,_tmpSharing_level,_tmpUpload_date,_tmpUploaded_by,_tmpNotes,_tmpUpload_status,_tmpSync_status,_tmpLocal_updated_at)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun delete(id: String) {
    val _sql: String = "DELETE FROM customer_documents WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        _stmt.step()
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
