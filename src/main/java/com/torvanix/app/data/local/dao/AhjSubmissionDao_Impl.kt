package com.torvanix.app.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.torvanix.app.data.local.entity.AhjSubmissionEntity

import javax.annotation.processing.Generated

import kotlinx.coroutines.flow.Flow

import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName",
    "RemoveRedundantQualifierName", "UNUSED_VARIABLE")
@Generated(value = ["androidx.room.RoomProcessor"])
public class AhjSubmissionDao_Impl(
  __db: RoomDatabase,
) : AhjSubmissionDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfAhjSubmissionEntity: EntityInsertAdapter<AhjSubmissionEntity> =
      object : EntityInsertAdapter<AhjSubmissionEntity>() {
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `ahj_submissions` (`id`,`server_id`,`tenant_id`,`contractor_name`,`contractor_license`,`building_id`,`building_name`,`building_address`,`system_type`,`submission_date`,`status`,`reviewer_id`,`review_date`,`review_notes`,`report_data_json`,`sync_status`,`local_updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: AhjSubmissionEntity) {
          statement.bindText(1, entity.id)
          val _tmpServer_id: Int? = entity.server_id
          if (_tmpServer_id == null) {
            statement.bindNull(2)
          } else {
            statement.bindLong(2, _tmpServer_id.toLong())
          }
          statement.bindLong(3, entity.tenant_id.toLong())
          val _tmpContractor_name: String? = entity.contractor_name
          if (_tmpContractor_name == null) {
            statement.bindNull(4)
          } else {
            statement.bindText(4, _tmpContractor_name)
          }
          val _tmpContractor_license: String? = entity.contractor_license
          if (_tmpContractor_license == null) {
            statement.bindNull(5)
          } else {
            statement.bindText(5, _tmpContractor_license)
          }
          val _tmpBuilding_id: Int? = entity.building_id
          if (_tmpBuilding_id == null) {
            statement.bindNull(6)
          } else {
            statement.bindLong(6, _tmpBuilding_id.toLong())
          }
          val _tmpBuilding_name: String? = entity.building_name
          if (_tmpBuilding_name == null) {
            statement.bindNull(7)
          } else {
            statement.bindText(7, _tmpBuilding_name)
          }
          val _tmpBuilding_address: String? = entity.building_address
          if (_tmpBuilding_address == null) {
            statement.bindNull(8)
          } else {
            statement.bindText(8, _tmpBuilding_address)
          }
          val _tmpSystem_type: String? = entity.system_type
          if (_tmpSystem_type == null) {
            statement.bindNull(9)
          } else {
            statement.bindText(9, _tmpSystem_type)
          }
          statement.bindText(10, entity.submission_date)
          statement.bindText(11, entity.status)
          val _tmpReviewer_id: Int? = entity.reviewer_id
          if (_tmpReviewer_id == null) {
            statement.bindNull(12)
          } else {
            statement.bindLong(12, _tmpReviewer_id.toLong())
          }
          val _tmpReview_date: String? = entity.review_date
          if (_tmpReview_date == null) {
            statement.bindNull(13)
          } else {
            statement.bindText(13, _tmpReview_date)
          }
          val _tmpReview_notes: String? = entity.review_notes
          if (_tmpReview_notes == null) {
            statement.bindNull(14)
          } else {
            statement.bindText(14, _tmpReview_notes)
          }
          val _tmpReport_data_json: String? = entity.report_data_json
          if (_tmpReport_data_json == null) {
            statement.bindNull(15)
          } else {
            statement.bindText(15, _tmpReport_data_json)
          }
          statement.bindText(16, entity.sync_status)
          statement.bindLong(17, entity.local_updated_at)
        }
      }

  init {
    this.__db = __db
  }

  public override suspend fun upsert(row: AhjSubmissionEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAhjSubmissionEntity.insert(_connection, row)
  }

  public override suspend fun upsertAll(rows: List<AhjSubmissionEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAhjSubmissionEntity.insert(_connection, rows)
  }

  public override fun observeAll(tenantId: Int): Flow<List<AhjSubmissionEntity>> {
    val _sql: String = "SELECT * FROM ahj_submissions WHERE tenant_id = ? ORDER BY submission_date DESC"
    return createFlow(__db, false, arrayOf("ahj_submissions")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, tenantId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfContractorName: Int = getColumnIndexOrThrow(_stmt, "contractor_name")
        val _columnIndexOfContractorLicense: Int = getColumnIndexOrThrow(_stmt, "contractor_license")
        val _columnIndexOfBuildingId: Int = getColumnIndexOrThrow(_stmt, "building_id")
        val _columnIndexOfBuildingName: Int = getColumnIndexOrThrow(_stmt, "building_name")
        val _columnIndexOfBuildingAddress: Int = getColumnIndexOrThrow(_stmt, "building_address")
        val _columnIndexOfSystemType: Int = getColumnIndexOrThrow(_stmt, "system_type")
        val _columnIndexOfSubmissionDate: Int = getColumnIndexOrThrow(_stmt, "submission_date")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfReviewerId: Int = getColumnIndexOrThrow(_stmt, "reviewer_id")
        val _columnIndexOfReviewDate: Int = getColumnIndexOrThrow(_stmt, "review_date")
        val _columnIndexOfReviewNotes: Int = getColumnIndexOrThrow(_stmt, "review_notes")
        val _columnIndexOfReportDataJson: Int = getColumnIndexOrThrow(_stmt, "report_data_json")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: MutableList<AhjSubmissionEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: AhjSubmissionEntity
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
          val _tmpContractor_name: String?
          if (_stmt.isNull(_columnIndexOfContractorName)) {
            _tmpContractor_name = null
          } else {
            _tmpContractor_name = _stmt.getText(_columnIndexOfContractorName)
          }
          val _tmpContractor_license: String?
          if (_stmt.isNull(_columnIndexOfContractorLicense)) {
            _tmpContractor_license = null
          } else {
            _tmpContractor_license = _stmt.getText(_columnIndexOfContractorLicense)
          }
          val _tmpBuilding_id: Int?
          if (_stmt.isNull(_columnIndexOfBuildingId)) {
            _tmpBuilding_id = null
          } else {
            _tmpBuilding_id = _stmt.getLong(_columnIndexOfBuildingId).toInt()
          }
          val _tmpBuilding_name: String?
          if (_stmt.isNull(_columnIndexOfBuildingName)) {
            _tmpBuilding_name = null
          } else {
            _tmpBuilding_name = _stmt.getText(_columnIndexOfBuildingName)
          }
          val _tmpBuilding_address: String?
          if (_stmt.isNull(_columnIndexOfBuildingAddress)) {
            _tmpBuilding_address = null
          } else {
            _tmpBuilding_address = _stmt.getText(_columnIndexOfBuildingAddress)
          }
          val _tmpSystem_type: String?
          if (_stmt.isNull(_columnIndexOfSystemType)) {
            _tmpSystem_type = null
          } else {
            _tmpSystem_type = _stmt.getText(_columnIndexOfSystemType)
          }
          val _tmpSubmission_date: String
          _tmpSubmission_date = _stmt.getText(_columnIndexOfSubmissionDate)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpReviewer_id: Int?
          if (_stmt.isNull(_columnIndexOfReviewerId)) {
            _tmpReviewer_id = null
          } else {
            _tmpReviewer_id = _stmt.getLong(_columnIndexOfReviewerId).toInt()
          }
          val _tmpReview_date: String?
          if (_stmt.isNull(_columnIndexOfReviewDate)) {
            _tmpReview_date = null
          } else {
            _tmpReview_date = _stmt.getText(_columnIndexOfReviewDate)
          }
          val _tmpReview_notes: String?
          if (_stmt.isNull(_columnIndexOfReviewNotes)) {
            _tmpReview_notes = null
          } else {
            _tmpReview_notes = _stmt.getText(_columnIndexOfReviewNotes)
          }
          val _tmpReport_data_json: String?
          if (_stmt.isNull(_columnIndexOfReportDataJson)) {
            _tmpReport_data_json = null
          } else {
            _tmpReport_data_json = _stmt.getText(_columnIndexOfReportDataJson)
          }
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          _item = AhjSubmissionEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpContractor_name,_tmpContractor_license,_tmpBuilding_id,_tmpBuilding_name,_tmpBuilding_address,_tmpSystem_type,_tmpSubmission_date,_tmpStatus,_tmpReviewer_id,_tmpReview_date,_tmpReview_notes,_tmpReport_data_json,_tmpSync_status,_tmpLocal_updated_at)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun findById(id: String): AhjSubmissionEntity? {
    val _sql: String = "SELECT * FROM ahj_submissions WHERE id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfContractorName: Int = getColumnIndexOrThrow(_stmt, "contractor_name")
        val _columnIndexOfContractorLicense: Int = getColumnIndexOrThrow(_stmt, "contractor_license")
        val _columnIndexOfBuildingId: Int = getColumnIndexOrThrow(_stmt, "building_id")
        val _columnIndexOfBuildingName: Int = getColumnIndexOrThrow(_stmt, "building_name")
        val _columnIndexOfBuildingAddress: Int = getColumnIndexOrThrow(_stmt, "building_address")
        val _columnIndexOfSystemType: Int = getColumnIndexOrThrow(_stmt, "system_type")
        val _columnIndexOfSubmissionDate: Int = getColumnIndexOrThrow(_stmt, "submission_date")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfReviewerId: Int = getColumnIndexOrThrow(_stmt, "reviewer_id")
        val _columnIndexOfReviewDate: Int = getColumnIndexOrThrow(_stmt, "review_date")
        val _columnIndexOfReviewNotes: Int = getColumnIndexOrThrow(_stmt, "review_notes")
        val _columnIndexOfReportDataJson: Int = getColumnIndexOrThrow(_stmt, "report_data_json")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: AhjSubmissionEntity?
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
          val _tmpContractor_name: String?
          if (_stmt.isNull(_columnIndexOfContractorName)) {
            _tmpContractor_name = null
          } else {
            _tmpContractor_name = _stmt.getText(_columnIndexOfContractorName)
          }
          val _tmpContractor_license: String?
          if (_stmt.isNull(_columnIndexOfContractorLicense)) {
            _tmpContractor_license = null
          } else {
            _tmpContractor_license = _stmt.getText(_columnIndexOfContractorLicense)
          }
          val _tmpBuilding_id: Int?
          if (_stmt.isNull(_columnIndexOfBuildingId)) {
            _tmpBuilding_id = null
          } else {
            _tmpBuilding_id = _stmt.getLong(_columnIndexOfBuildingId).toInt()
          }
          val _tmpBuilding_name: String?
          if (_stmt.isNull(_columnIndexOfBuildingName)) {
            _tmpBuilding_name = null
          } else {
            _tmpBuilding_name = _stmt.getText(_columnIndexOfBuildingName)
          }
          val _tmpBuilding_address: String?
          if (_stmt.isNull(_columnIndexOfBuildingAddress)) {
            _tmpBuilding_address = null
          } else {
            _tmpBuilding_address = _stmt.getText(_columnIndexOfBuildingAddress)
          }
          val _tmpSystem_type: String?
          if (_stmt.isNull(_columnIndexOfSystemType)) {
            _tmpSystem_type = null
          } else {
            _tmpSystem_type = _stmt.getText(_columnIndexOfSystemType)
          }
          val _tmpSubmission_date: String
          _tmpSubmission_date = _stmt.getText(_columnIndexOfSubmissionDate)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpReviewer_id: Int?
          if (_stmt.isNull(_columnIndexOfReviewerId)) {
            _tmpReviewer_id = null
          } else {
            _tmpReviewer_id = _stmt.getLong(_columnIndexOfReviewerId).toInt()
          }
          val _tmpReview_date: String?
          if (_stmt.isNull(_columnIndexOfReviewDate)) {
            _tmpReview_date = null
          } else {
            _tmpReview_date = _stmt.getText(_columnIndexOfReviewDate)
          }
          val _tmpReview_notes: String?
          if (_stmt.isNull(_columnIndexOfReviewNotes)) {
            _tmpReview_notes = null
          } else {
            _tmpReview_notes = _stmt.getText(_columnIndexOfReviewNotes)
          }
          val _tmpReport_data_json: String?
          if (_stmt.isNull(_columnIndexOfReportDataJson)) {
            _tmpReport_data_json = null
          } else {
            _tmpReport_data_json = _stmt.getText(_columnIndexOfReportDataJson)
          }
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          _result = AhjSubmissionEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpContractor_name,_tmpContractor_license,_tmpBuilding_id,_tmpBuilding_name,_tmpBuilding_address,_tmpSystem_type,_tmpSubmission_date,_tmpStatus,_tmpReviewer_id,_tmpReview_date,_tmpReview_notes,_tmpReport_data_json,_tmpSync_status,_tmpLocal_updated_at)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeNewCount(tenantId: Int): Flow<Int> {
    val _sql: String = "SELECT COUNT(*) FROM ahj_submissions WHERE tenant_id = ? AND status = 'new'"
    return createFlow(__db, false, arrayOf("ahj_submissions")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, tenantId.toLong())
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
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
