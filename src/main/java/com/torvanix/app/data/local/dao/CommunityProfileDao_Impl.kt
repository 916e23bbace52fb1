/*
 * Stores and watches community profiles for one tenant in the local table community_profiles. The
 * constructor keeps the database and builds one insert adapter. upsertAll writes a list through
 * that adapter in one write transaction. observeAll returns a Flow that reruns a query filtered by
 * tenant and sorted by address whenever the table changes. The four JSON columns are kept as
 * opaque text: they are written and read as nullable strings and are never parsed or checked here,
 * so malformed JSON passes straight through.
 */
package com.torvanix.app.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.torvanix.app.data.local.entity.CommunityProfileEntity
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "ConvertToStringTemplate", "LocalVariableName", "LocalVariableType", "RemoveRedundantQualifierName", "UNUSED_VARIABLE")
class CommunityProfileDao_Impl(
  __db: RoomDatabase,
) : CommunityProfileDao {
  private val __db: RoomDatabase

  /**
   * Created once in init and shared by every upsertAll call.
   */
  private val __insertAdapterOfCommunityProfileEntity: EntityInsertAdapter<CommunityProfileEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfCommunityProfileEntity = object : EntityInsertAdapter<CommunityProfileEntity>() {
      // OR REPLACE means a row that clashes on a primary or unique key is deleted and inserted
      // again with the new values, so re-syncing a profile overwrites it. The eleven placeholders
      // follow the column list in order.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `community_profiles` (`id`,`server_id`,`tenant_id`,`address`,`profile_type`,`occupants_json`,`pets_json`,`medical_equipment_json`,`emergency_contacts_json`,`sync_status`,`local_updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CommunityProfileEntity) {
        // Binding positions run from 1 to 11 in the column order of createQuery. Moving or adding
        // a column means renumbering every position after it.
        statement.bindText(1, entity.id)
        val _tmpServer_id: Int? = entity.server_id
        if (_tmpServer_id == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpServer_id.toLong())
        }
        statement.bindLong(3, entity.tenant_id.toLong())
        statement.bindText(4, entity.address)
        statement.bindText(5, entity.profile_type)
        // Each nullable JSON field is stored as SQL NULL when it is null, so the read side can
        // tell "absent" apart from any stored text.
        val _tmpOccupants_json: String? = entity.occupants_json
        if (_tmpOccupants_json == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpOccupants_json)
        }
        val _tmpPets_json: String? = entity.pets_json
        if (_tmpPets_json == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpPets_json)
        }
        val _tmpMedical_equipment_json: String? = entity.medical_equipment_json
        if (_tmpMedical_equipment_json == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpMedical_equipment_json)
        }
        val _tmpEmergency_contacts_json: String? = entity.emergency_contacts_json
        if (_tmpEmergency_contacts_json == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpEmergency_contacts_json)
        }
        statement.bindText(10, entity.sync_status)
        statement.bindLong(11, entity.local_updated_at)
      }
    }
  }

  /**
   * The read-only flag is false and the transaction flag is true, so the list is inserted as one
   * unit and is rolled back as a whole if any row fails.
   */
  public override suspend fun upsertAll(rows: List<CommunityProfileEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCommunityProfileEntity.insert(_connection, rows)
  }

  public override fun observeAll(tenantId: Int): Flow<List<CommunityProfileEntity>> {
    // The ORDER BY compares addresses with SQLite's default binary collation, so uppercase letters
    // sort before lowercase ones.
    val _sql: String = "SELECT * FROM community_profiles WHERE tenant_id = ? ORDER BY address ASC"
    // The table name tells Room which changes trigger a new query. Any write to
    // community_profiles, for any tenant, makes this block run again and emit a new list.
    return createFlow(__db, false, arrayOf("community_profiles")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, tenantId.toLong())
        // Columns are resolved by name once per query run. If a column is missing, the lookup
        // throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfProfileType: Int = getColumnIndexOrThrow(_stmt, "profile_type")
        val _columnIndexOfOccupantsJson: Int = getColumnIndexOrThrow(_stmt, "occupants_json")
        val _columnIndexOfPetsJson: Int = getColumnIndexOrThrow(_stmt, "pets_json")
        val _columnIndexOfMedicalEquipmentJson: Int = getColumnIndexOrThrow(_stmt, "medical_equipment_json")
        val _columnIndexOfEmergencyContactsJson: Int = getColumnIndexOrThrow(_stmt, "emergency_contacts_json")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: MutableList<CommunityProfileEntity> = mutableListOf()
        // Rows are read in the order the query returns them, so the address ordering carries into
        // the emitted list. When no rows match, the list is emitted empty.
        while (_stmt.step()) {
          val _item: CommunityProfileEntity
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
          val _tmpAddress: String
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          val _tmpProfile_type: String
          _tmpProfile_type = _stmt.getText(_columnIndexOfProfileType)
          val _tmpOccupants_json: String?
          if (_stmt.isNull(_columnIndexOfOccupantsJson)) {
            _tmpOccupants_json = null
          } else {
            _tmpOccupants_json = _stmt.getText(_columnIndexOfOccupantsJson)
          }
          val _tmpPets_json: String?
          if (_stmt.isNull(_columnIndexOfPetsJson)) {
            _tmpPets_json = null
          } else {
            _tmpPets_json = _stmt.getText(_columnIndexOfPetsJson)
          }
          val _tmpMedical_equipment_json: String?
          if (_stmt.isNull(_columnIndexOfMedicalEquipmentJson)) {
            _tmpMedical_equipment_json = null
          } else {
            _tmpMedical_equipment_json = _stmt.getText(_columnIndexOfMedicalEquipmentJson)
          }
          val _tmpEmergency_contacts_json: String?
          if (_stmt.isNull(_columnIndexOfEmergencyContactsJson)) {
            _tmpEmergency_contacts_json = null
          } else {
            _tmpEmergency_contacts_json = _stmt.getText(_columnIndexOfEmergencyContactsJson)
          }
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          // Arguments are passed by position and must match the entity constructor's parameter
          // order.
          _item = CommunityProfileEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpAddress,_tmpProfile_type,_tmpOccupants_json,_tmpPets_json,_tmpMedical_equipment_json,_tmpEmergency_contacts_json,_tmpSync_status,_tmpLocal_updated_at)
          _result.add(_item)
        }
        _result
      } finally {
        // Closes the statement whether the loop finishes or throws.
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Every column is a plain integer or text value, so no type converters are registered.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
