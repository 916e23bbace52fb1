package com.torvanix.app.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.torvanix.app.data.local.entity.CertificationEntity
import javax.`annotation`.processing.Generated
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "ArrayObjectCast", "RemoveRedundantQualifierName"])
public class CertificationDao_Impl(
  __db: RoomDatabase,
) : CertificationDao {
  private val db: RoomDatabase

  private val insertAdapterOfCertificationEntity: EntityInsertAdapter<CertificationEntity>
  init {
    this.db = __db
    this.insertAdapterOfCertificationEntity = object : EntityInsertAdapter<CertificationEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `certifications` (`id`,`server_id`,`tenant_id`,`member_id`,`cert_name`,`issue_date`,`expiration_date`,`issuing_authority`,`cert_number`,`status`,`sync_status`,`local_updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CertificationEntity) {
        statement.bindText(1, entity.id)
        val _tmpServer_id: Int? = entity.server_id
        if (_tmpServer_id == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpServer_id.toLong())
        }
        statement.bindLong(3, entity.tenant_id.toLong())
        statement.bindLong(4, entity.member_id.toLong())
        statement.bindText(5, entity.cert_name)
        val _tmpIssue_date: String? = entity.issue_date
        if (_tmpIssue_date == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpIssue_date)
        }
        val _tmpExpiration_date: String? = entity.expiration_date
        if (_tmpExpiration_date == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpExpiration_date)
        }
        val _tmpIssuing_authority: String? = entity.issuing_authority
        if (_tmpIssuing_authority == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpIssuing_authority)
        }
        val _tmpCert_number: String? = entity.cert_number
        if (_tmpCert_number == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpCert_number)
        }
        statement.bindText(10, entity.status)
        statement.bindText(11, entity.sync_status)
        statement.bindLong(12, entity.local_updated_at)
      }
    }
  }

  public override suspend fun upsert(row: CertificationEntity): Unit = performSuspending(db, false, true) { _connection ->
    insertAdapterOfCertificationEntity.insert(_connection, row)
  }

  public override fun observeForMember(tenantId: Int, memberId: Int): Flow<List<CertificationEntity>> {
    val _sql: String = "SELECT * FROM certifications WHERE tenant_id = ? AND member_id = ? ORDER BY expiration_date ASC"
    return createFlow(db, false, arrayOf("certifications")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, tenantId.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, memberId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfMemberId: Int = getColumnIndexOrThrow(_stmt, "member_id")
        val _columnIndexOfCertName: Int = getColumnIndexOrThrow(_stmt, "cert_name")
        val _columnIndexOfIssueDate: Int = getColumnIndexOrThrow(_stmt, "issue_date")
        val _columnIndexOfExpirationDate: Int = getColumnIndexOrThrow(_stmt, "expiration_date")
        val _columnIndexOfIssuingAuthority: Int = getColumnIndexOrThrow(_stmt, "issuing_authority")
        val _columnIndexOfCertNumber: Int = getColumnIndexOrThrow(_stmt, "cert_number")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: MutableList<CertificationEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: CertificationEntity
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
          val _tmpMember_id: Int
          _tmpMember_id = _stmt.getLong(_columnIndexOfMemberId).toInt()
          val _tmpCert_name: String
          _tmpCert_name = _stmt.getText(_columnIndexOfCertName)
          val _tmpIssue_date: String?
          if (_stmt.isNull(_columnIndexOfIssueDate)) {
            _tmpIssue_date = null
          } else {
            _tmpIssue_date = _stmt.getText(_columnIndexOfIssueDate)
          }
          val _tmpExpiration_date: String?
          if (_stmt.isNull(_columnIndexOfExpirationDate)) {
            _tmpExpiration_date = null
          } else {
            _tmpExpiration_date = _stmt.getText(_columnIndexOfExpirationDate)
          }
          val _tmpIssuing_authority: String?
          if (_stmt.isNull(_columnIndexOfIssuingAuthority)) {
            _tmpIssuing_authority = null
          } else {
            _tmpIssuing_authority = _stmt.getText(_columnIndexOfIssuingAuthority)
          }
          val _tmpCert_number: String?
          if (_stmt.isNull(_columnIndexOfCertNumber)) {
            _tmpCert_number = null
          } else {
            _tmpCert_number = _stmt.getText(_columnIndexOfCertNumber)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          _item = CertificationEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpMember_id,_tmpCert_name,_tmpIssue_date,_tmpExpiration_date,_tmpIssuing_authority,_tmpCert_number,_tmpStatus,_tmpSync_status,_tmpLocal_updated_at)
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
