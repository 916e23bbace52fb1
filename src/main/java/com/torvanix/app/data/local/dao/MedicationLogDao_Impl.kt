package com.torvanix.app.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.torvanix.app.data.local.entity.MedicationLogEntity

import javax.`annotation`.processing.Generated

import kotlinx.coroutines.flow.Flow

import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class MedicationLogDao_Impl(
  __db: RoomDatabase,
) : MedicationLogDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfMedicationLogEntity: EntityInsertAdapter<MedicationLogEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfMedicationLogEntity = object : EntityInsertAdapter<MedicationLogEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `medication_log` (`id`,`server_id`,`tenant_id`,`medication_local_id`,`incident_number`,`dosage`,`administering_medic`,`witness_name`,`timestamp`,`sync_status`,`local_updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: MedicationLogEntity) {
        statement.bindText(1, entity.id)
        val _tmpServer_id: Int? = entity.server_id
        if (_tmpServer_id == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpServer_id.toLong())
        }
        statement.bindLong(3, entity.tenant_id.toLong())
        statement.bindText(4, entity.medication_local_id)
        val _tmpIncident_number: String? = entity.incident_number
        if (_tmpIncident_number == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpIncident_number)
        }
        statement.bindText(6, entity.dosage)
        val _tmpAdministering_medic: String? = entity.administering_medic
        if (_tmpAdministering_medic == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpAdministering_medic)
        }
        val _tmpWitness_name: String? = entity.witness_name
        if (_tmpWitness_name == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpWitness_name)
        }
        statement.bindLong(9, entity.timestamp)
        statement.bindText(10, entity.sync_status)
        statement.bindLong(11, entity.local_updated_at)
      }
    }
  }

  public override suspend fun upsert(row: MedicationLogEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfMedicationLogEntity.insert(_connection, row)
  }

  public override fun observeAll(tenantId: Int): Flow<List<MedicationLogEntity>> {
    val _sql: String =
        "SELECT * FROM medication_log WHERE tenant_id = ? ORDER BY timestamp DESC"
    return createFlow(__db, false, arrayOf("medication_log")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, tenantId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfMedicationLocalId: Int = getColumnIndexOrThrow(_stmt,
            "medication_local_id")
        val _columnIndexOfIncidentNumber: Int = getColumnIndexOrThrow(_stmt, "incident_number")
        val _columnIndexOfDosage: Int = getColumnIndexOrThrow(_stmt, "dosage")
        val _columnIndexOfAdministeringMedic: Int = getColumnIndexOrThrow(_stmt,
            "administering_medic")
        val _columnIndexOfWitnessName: Int = getColumnIndexOrThrow(_stmt, "witness_name")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: MutableList<MedicationLogEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MedicationLogEntity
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
          val _tmpMedication_local_id: String
          _tmpMedication_local_id = _stmt.getText(_columnIndexOfMedicationLocalId)
          val _tmpIncident_number: String?
          if (_stmt.isNull(_columnIndexOfIncidentNumber)) {
            _tmpIncident_number = null
          } else {
            _tmpIncident_number = _stmt.getText(_columnIndexOfIncidentNumber)
          }
          val _tmpDosage: String
          _tmpDosage = _stmt.getText(_columnIndexOfDosage)
          val _tmpAdministering_medic: String?
          if (_stmt.isNull(_columnIndexOfAdministeringMedic)) {
            _tmpAdministering_medic = null
          } else {
            _tmpAdministering_medic = _stmt.getText(_columnIndexOfAdministeringMedic)
          }
          val _tmpWitness_name: String?
          if (_stmt.isNull(_columnIndexOfWitnessName)) {
            _tmpWitness_name = null
          } else {
            _tmpWitness_name = _stmt.getText(_columnIndexOfWitnessName)
          }
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          _item =
              MedicationLogEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpMedication_local_id,_tmpIncident_number,_tmpDosage,_tmpAdministering_medic,_tmpWitness_name,_tmpTimestamp,_tmpSync_status,_tmpLocal_updated_at)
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
