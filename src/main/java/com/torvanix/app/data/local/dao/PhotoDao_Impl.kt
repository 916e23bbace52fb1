/*
 * Implements PhotoDao against a Room database for the photos table, with one write path through a
 * reusable insert adapter and the other operations as SQL statements prepared per call. upsert,
 * delete and updateUpload write inside a transaction, findById reads a single row, and
 * observeForInspection returns a Flow that re-runs its query whenever the photos table changes.
 * That means every write made here causes a fresh emission from any active observer. Each prepared
 * statement is closed in a finally block, and the read paths rebuild PhotoEntity from columns
 * looked up by name.
 */
package com.torvanix.app.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.torvanix.app.data.local.entity.PhotoEntity
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION")
public class PhotoDao_Impl(
  __db: RoomDatabase,
) : PhotoDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every upsert call, so the SQL text and the binding logic are
   * shared rather than rebuilt per row.
   */
  private val __insertAdapterOfPhotoEntity: EntityInsertAdapter<PhotoEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfPhotoEntity = object : EntityInsertAdapter<PhotoEntity>() {
      // INSERT OR REPLACE means a row that conflicts on a unique or primary key is deleted and
      // re-inserted, which makes insert behave as an upsert. The 14 placeholders follow the column
      // list in order, and bind below depends on those exact positions.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `photos` (`id`,`server_id`,`tenant_id`,`inspection_id`,`equipment_id`,`photo_type`,`local_file_path`,`s3_key`,`latitude`,`longitude`,`timestamp`,`upload_status`,`sync_status`,`local_updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Nullable fields are bound as SQL NULL rather than being skipped, so every one of the 14
      // placeholders is always filled. Int values are widened with toLong() because integers are
      // bound as 64-bit values.
      protected override fun bind(statement: SQLiteStatement, entity: PhotoEntity) {
        statement.bindText(1, entity.id)
        val _tmpServer_id: Int? = entity.server_id
        if (_tmpServer_id == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpServer_id.toLong())
        }
        // tenant_id, photo_type, local_file_path, both status strings and both time values are
        // non-null and are bound directly.
        statement.bindLong(3, entity.tenant_id.toLong())
        val _tmpInspection_id: Int? = entity.inspection_id
        if (_tmpInspection_id == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpInspection_id.toLong())
        }
        val _tmpEquipment_id: String? = entity.equipment_id
        if (_tmpEquipment_id == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpEquipment_id)
        }
        statement.bindText(6, entity.photo_type)
        statement.bindText(7, entity.local_file_path)
        val _tmpS3_key: String? = entity.s3_key
        if (_tmpS3_key == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpS3_key)
        }
        // latitude and longitude are checked separately, so a row can store one coordinate while
        // the other is NULL.
        val _tmpLatitude: Double? = entity.latitude
        if (_tmpLatitude == null) {
          statement.bindNull(9)
        } else {
          statement.bindDouble(9, _tmpLatitude)
        }
        val _tmpLongitude: Double? = entity.longitude
        if (_tmpLongitude == null) {
          statement.bindNull(10)
        } else {
          statement.bindDouble(10, _tmpLongitude)
        }
        statement.bindLong(11, entity.timestamp)
        statement.bindText(12, entity.upload_status)
        statement.bindText(13, entity.sync_status)
        statement.bindLong(14, entity.local_updated_at)
      }
    }
  }

  /**
   * The arguments false and true select a writable connection run inside a transaction; the
   * adapter binds the row and executes the insert.
   */
  public override suspend fun upsert(row: PhotoEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPhotoEntity.insert(_connection, row)
  }

  /**
   * Matches rows on both tenant_id and inspection_id, oldest timestamp first. A stored NULL
   * inspection_id never satisfies "= ?", so photos without an inspection are not emitted here.
   */
  public override fun observeForInspection(tenantId: Int, inspectionId: Int): Flow<List<PhotoEntity>> {
    // trimMargin strips the text up to each '|'; the blank and indented lines that remain are only
    // whitespace in the SQL.
    val _sql: String = """
        |
        |        SELECT * FROM photos
        |         WHERE tenant_id = ?
        |           AND inspection_id = ?
        |         ORDER BY timestamp ASC
        |    
        """.trimMargin()
    // The block is run again each time the photos table is invalidated, and each run emits a
    // complete new list rather than a diff.
    return createFlow(__db, false, arrayOf("photos")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, tenantId.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, inspectionId.toLong())
        // Positions are resolved by name because SELECT * returns columns in table-schema order.
        // If any named column is absent, the lookup throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfInspectionId: Int = getColumnIndexOrThrow(_stmt, "inspection_id")
        val _columnIndexOfEquipmentId: Int = getColumnIndexOrThrow(_stmt, "equipment_id")
        val _columnIndexOfPhotoType: Int = getColumnIndexOrThrow(_stmt, "photo_type")
        val _columnIndexOfLocalFilePath: Int = getColumnIndexOrThrow(_stmt, "local_file_path")
        val _columnIndexOfS3Key: Int = getColumnIndexOrThrow(_stmt, "s3_key")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfUploadStatus: Int = getColumnIndexOrThrow(_stmt, "upload_status")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: MutableList<PhotoEntity> = mutableListOf()
        // Each step() advances one row. With no matching rows, the loop never runs and an empty
        // list is emitted.
        while (_stmt.step()) {
          val _item: PhotoEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpServer_id: Int?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServer_id = null
          } else {
            // Integers come back as Long and are narrowed with toInt(), mirroring the widening
            // done in bind.
            _tmpServer_id = _stmt.getLong(_columnIndexOfServerId).toInt()
          }
          val _tmpTenant_id: Int
          _tmpTenant_id = _stmt.getLong(_columnIndexOfTenantId).toInt()
          val _tmpInspection_id: Int?
          if (_stmt.isNull(_columnIndexOfInspectionId)) {
            _tmpInspection_id = null
          } else {
            _tmpInspection_id = _stmt.getLong(_columnIndexOfInspectionId).toInt()
          }
          val _tmpEquipment_id: String?
          if (_stmt.isNull(_columnIndexOfEquipmentId)) {
            _tmpEquipment_id = null
          } else {
            _tmpEquipment_id = _stmt.getText(_columnIndexOfEquipmentId)
          }
          val _tmpPhoto_type: String
          _tmpPhoto_type = _stmt.getText(_columnIndexOfPhotoType)
          val _tmpLocal_file_path: String
          _tmpLocal_file_path = _stmt.getText(_columnIndexOfLocalFilePath)
          val _tmpS3_key: String?
          if (_stmt.isNull(_columnIndexOfS3Key)) {
            _tmpS3_key = null
          } else {
            _tmpS3_key = _stmt.getText(_columnIndexOfS3Key)
          }
          val _tmpLatitude: Double?
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null
          } else {
            _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          }
          val _tmpLongitude: Double?
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null
          } else {
            _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          }
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpUpload_status: String
          _tmpUpload_status = _stmt.getText(_columnIndexOfUploadStatus)
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          // The arguments are positional, so their order must match PhotoEntity's constructor
          // parameters, not the column order in the SQL.
          _item = PhotoEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpInspection_id,_tmpEquipment_id,_tmpPhoto_type,_tmpLocal_file_path,_tmpS3_key,_tmpLatitude,_tmpLongitude,_tmpTimestamp,_tmpUpload_status,_tmpSync_status,_tmpLocal_updated_at)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or a read throws
        // partway through.
        _stmt.close()
      }
    }
  }

  /**
   * Runs on a read-only connection without a transaction. LIMIT 1 together with a single step()
   * returns the first match, or null when no row has this id.
   */
  public override suspend fun findById(id: String): PhotoEntity? {
    val _sql: String = "SELECT * FROM photos WHERE id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfInspectionId: Int = getColumnIndexOrThrow(_stmt, "inspection_id")
        val _columnIndexOfEquipmentId: Int = getColumnIndexOrThrow(_stmt, "equipment_id")
        val _columnIndexOfPhotoType: Int = getColumnIndexOrThrow(_stmt, "photo_type")
        val _columnIndexOfLocalFilePath: Int = getColumnIndexOrThrow(_stmt, "local_file_path")
        val _columnIndexOfS3Key: Int = getColumnIndexOrThrow(_stmt, "s3_key")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfUploadStatus: Int = getColumnIndexOrThrow(_stmt, "upload_status")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: PhotoEntity?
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
          val _tmpInspection_id: Int?
          if (_stmt.isNull(_columnIndexOfInspectionId)) {
            _tmpInspection_id = null
          } else {
            _tmpInspection_id = _stmt.getLong(_columnIndexOfInspectionId).toInt()
          }
          val _tmpEquipment_id: String?
          if (_stmt.isNull(_columnIndexOfEquipmentId)) {
            _tmpEquipment_id = null
          } else {
            _tmpEquipment_id = _stmt.getText(_columnIndexOfEquipmentId)
          }
          val _tmpPhoto_type: String
          _tmpPhoto_type = _stmt.getText(_columnIndexOfPhotoType)
          val _tmpLocal_file_path: String
          _tmpLocal_file_path = _stmt.getText(_columnIndexOfLocalFilePath)
          val _tmpS3_key: String?
          if (_stmt.isNull(_columnIndexOfS3Key)) {
            _tmpS3_key = null
          } else {
            _tmpS3_key = _stmt.getText(_columnIndexOfS3Key)
          }
          val _tmpLatitude: Double?
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null
          } else {
            _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          }
          val _tmpLongitude: Double?
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null
          } else {
            _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          }
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpUpload_status: String
          _tmpUpload_status = _stmt.getText(_columnIndexOfUploadStatus)
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          _result = PhotoEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpInspection_id,_tmpEquipment_id,_tmpPhoto_type,_tmpLocal_file_path,_tmpS3_key,_tmpLatitude,_tmpLongitude,_tmpTimestamp,_tmpUpload_status,_tmpSync_status,_tmpLocal_updated_at)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Writes inside a transaction. An id with no matching row deletes nothing and does not raise an
   * error, and no count of deleted rows is returned.
   */
  public override suspend fun delete(id: String): Unit {
    val _sql: String = "DELETE FROM photos WHERE id = ?"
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

  /**
   * Always overwrites upload_status and local_updated_at and leaves sync_status untouched. s3_key
   * changes only when s3Key is non-null: with a stored key "a", passing null keeps "a", while
   * passing "b" stores "b". A missing id updates nothing.
   */
  public override suspend fun updateUpload(
    id: String,
    status: String,
    s3Key: String?,
    updatedAt: Long,
  ): Unit {
    val _sql: String = """
        |
        |        UPDATE photos
        |           SET upload_status = ?,
        |               s3_key = COALESCE(?, s3_key),
        |               local_updated_at = ?
        |         WHERE id = ?
        |    
        """.trimMargin()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, status)
        _argIndex = 2
        // Binding NULL here is what lets COALESCE fall back to the current s3_key value.
        if (s3Key == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, s3Key)
        }
        _argIndex = 3
        _stmt.bindLong(_argIndex, updatedAt)
        _argIndex = 4
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Every column maps to a String, Int, Long or Double, so this class declares no type converters.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
