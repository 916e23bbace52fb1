/*
 * Implements the signature DAO on top of a Room database. A single insert adapter binds the
 * fourteen fields of an entity into an INSERT OR REPLACE statement, which is how upsert writes.
 * observeForInspection returns a Flow that reruns a filtered SELECT whenever the
 * inspection_signatures table changes and maps each row back into an entity. Both paths use the
 * one RoomDatabase passed to the constructor. Nullable columns are written with bindNull and read
 * back through isNull checks, so a null value survives the round trip.
 */
package com.torvanix.app.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.torvanix.app.data.local.entity.InspectionSignatureEntity

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "LocalVariableName", "ArrayInDataClass", "RemoveRedundantQualifierName", "UNUSED_EXPRESSION", "UNUSED_ANONYMOUS_PARAMETER", "CAST_NEVER_SUCCEEDS", "UNUSED_PARAMETER")
public class InspectionSignatureDao_Impl(
  __db: RoomDatabase,
) : InspectionSignatureDao {
  private val __db: RoomDatabase

  /**
   * The adapter is built once in init and reused for every upsert, so its query text and its bind
   * order must keep column positions 1 to 14 in step.
   */
  private val __insertAdapterOfInspectionSignatureEntity: EntityInsertAdapter<InspectionSignatureEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfInspectionSignatureEntity = object : EntityInsertAdapter<InspectionSignatureEntity>() {
      // With INSERT OR REPLACE, a row that conflicts on a key or unique constraint is replaced
      // rather than failing the insert, so calling upsert twice with the same row does not throw.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `inspection_signatures` (`id`,`server_id`,`tenant_id`,`inspection_id`,`signer_type`,`signer_name`,`signer_title`,`signature_data`,`signature_hash`,`latitude`,`longitude`,`signed_at`,`sync_status`,`local_updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Each index here is the position of that column in the list in createQuery, so changing one
      // without the other writes values into the wrong columns without any error.
      protected override fun bind(statement: SQLiteStatement, entity: InspectionSignatureEntity) {
        statement.bindText(1, entity.id)
        val _tmpServer_id: Int? = entity.server_id
        if (_tmpServer_id == null) {
          statement.bindNull(2)
        } else {
          // Int values are widened to Long because SQLite integers are bound as 64-bit, and the
          // read path narrows them back with toInt.
          statement.bindLong(2, _tmpServer_id.toLong())
        }
        statement.bindLong(3, entity.tenant_id.toLong())
        statement.bindLong(4, entity.inspection_id.toLong())
        statement.bindText(5, entity.signer_type)
        statement.bindText(6, entity.signer_name)
        val _tmpSigner_title: String? = entity.signer_title
        if (_tmpSigner_title == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpSigner_title)
        }
        statement.bindText(8, entity.signature_data)
        statement.bindText(9, entity.signature_hash)
        val _tmpLatitude: Double? = entity.latitude
        if (_tmpLatitude == null) {
          statement.bindNull(10)
        } else {
          statement.bindDouble(10, _tmpLatitude)
        }
        val _tmpLongitude: Double? = entity.longitude
        if (_tmpLongitude == null) {
          statement.bindNull(11)
        } else {
          statement.bindDouble(11, _tmpLongitude)
        }
        // Timestamps go in as raw Long values with no conversion, which is why
        // getRequiredConverters can return an empty list.
        statement.bindLong(12, entity.signed_at)
        statement.bindText(13, entity.sync_status)
        statement.bindLong(14, entity.local_updated_at)
      }
    }
  }

  /**
   * Passing false for read-only and true for the transaction flag runs the insert on a writable
   * connection inside a transaction.
   */
  public override suspend fun upsert(row: InspectionSignatureEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfInspectionSignatureEntity.insert(_connection, row)
  }

  /**
   * For example, tenantId 3 and inspectionId 17 return only that inspection's signatures, earliest
   * signed_at first, and rows that share a signed_at have no fixed order between them.
   */
  public override fun observeForInspection(tenantId: Int, inspectionId: Int): Flow<List<InspectionSignatureEntity>> {
    // trimMargin strips everything up to and including each leading pipe, which leaves blank lines
    // around the SQL that SQLite ignores.
    val _sql: String = """
        |
        |        SELECT * FROM inspection_signatures
        |         WHERE tenant_id = ?
        |           AND inspection_id = ?
        |         ORDER BY signed_at ASC
        |    
        """.trimMargin()
    // The table-name array is what Room watches, so any write to inspection_signatures, including
    // upsert above, reruns this block and emits a fresh list.
    return createFlow(__db, false, arrayOf("inspection_signatures")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Arguments are bound in placeholder order: tenantId fills the first ? and inspectionId
        // the second.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, tenantId.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, inspectionId.toLong())
        // Column positions are looked up by name instead of assumed, so SELECT * maps correctly
        // whatever the table's column order, and a missing column throws.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfInspectionId: Int = getColumnIndexOrThrow(_stmt, "inspection_id")
        val _columnIndexOfSignerType: Int = getColumnIndexOrThrow(_stmt, "signer_type")
        val _columnIndexOfSignerName: Int = getColumnIndexOrThrow(_stmt, "signer_name")
        val _columnIndexOfSignerTitle: Int = getColumnIndexOrThrow(_stmt, "signer_title")
        val _columnIndexOfSignatureData: Int = getColumnIndexOrThrow(_stmt, "signature_data")
        val _columnIndexOfSignatureHash: Int = getColumnIndexOrThrow(_stmt, "signature_hash")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfSignedAt: Int = getColumnIndexOrThrow(_stmt, "signed_at")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: MutableList<InspectionSignatureEntity> = mutableListOf()
        // step returns false once rows run out, so when nothing matches the result is an empty
        // list, not null.
        while (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpServer_id: Int?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServer_id = null
          } else {
            // toInt keeps only the low 32 bits, and values written through upsert started as Int,
            // so they come back unchanged.
            _tmpServer_id = _stmt.getLong(_columnIndexOfServerId).toInt()
          }
          val _tmpTenant_id: Int
          _tmpTenant_id = _stmt.getLong(_columnIndexOfTenantId).toInt()
          val _tmpInspection_id: Int
          _tmpInspection_id = _stmt.getLong(_columnIndexOfInspectionId).toInt()
          val _tmpSigner_type: String
          _tmpSigner_type = _stmt.getText(_columnIndexOfSignerType)
          val _tmpSigner_name: String
          _tmpSigner_name = _stmt.getText(_columnIndexOfSignerName)
          val _tmpSigner_title: String?
          if (_stmt.isNull(_columnIndexOfSignerTitle)) {
            _tmpSigner_title = null
          } else {
            _tmpSigner_title = _stmt.getText(_columnIndexOfSignerTitle)
          }
          val _tmpSignature_data: String
          _tmpSignature_data = _stmt.getText(_columnIndexOfSignatureData)
          val _tmpSignature_hash: String
          _tmpSignature_hash = _stmt.getText(_columnIndexOfSignatureHash)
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
          val _tmpSigned_at: Long
          _tmpSigned_at = _stmt.getLong(_columnIndexOfSignedAt)
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          // The constructor arguments are positional, so their order must follow the entity's
          // parameter order.
          val _item: InspectionSignatureEntity = InspectionSignatureEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpInspection_id,_tmpSigner_type,_tmpSigner_name,_tmpSigner_title,_tmpSignature_data,_tmpSignature_hash,_tmpLatitude,_tmpLongitude,_tmpSigned_at,_tmpSync_status,_tmpLocal_updated_at)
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
     * No type converters are needed, because every column maps directly to text, Long or Double.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
