/*
 * Implements CustomerContractorDao over Room, storing and reading a customer's contractor records
 * in the customer_contractors table. One insert adapter, built in init, holds the 18-column INSERT
 * OR REPLACE text and the binder that writes each field of an entity into its matching position.
 * upsertAll passes whole lists to that adapter inside a write transaction. observeForUser returns
 * a flow that reruns its filtered, name-ordered SELECT when the table changes. It resolves each
 * column index by name and rebuilds entities field by field, turning SQL NULL into Kotlin null for
 * every optional column, and it closes the query statement on every path out of the read.
 */
package com.torvanix.app.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.torvanix.app.`data`.local.entity.CustomerContractorEntity
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "LocalVariableName"])
public class CustomerContractorDao_Impl(
  __db: RoomDatabase,
) : CustomerContractorDao {
  private val __db: RoomDatabase

  /**
   * Created once in init and shared by every upsertAll call. The column list in its query and the
   * position numbers in bind must match one for one, because a shift would write values into the
   * wrong columns.
   */
  private val __insertAdapterOfCustomerContractorEntity:
      EntityInsertAdapter<CustomerContractorEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfCustomerContractorEntity = object :
        EntityInsertAdapter<CustomerContractorEntity>() {
      // Eighteen placeholders stand for eighteen columns. On a key clash the whole row is
      // replaced, so a field that is null in the entity overwrites any stored value with NULL.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `customer_contractors` (`id`,`server_id`,`tenant_id`,`user_id`,`contractor_name`,`contractor_id`,`trades_json`,`license_number`,`insurance_status`,`insurance_expiry`,`ontime_rate`,`resolution_rate`,`avg_response_days`,`rejection_rate`,`phone`,`email`,`sync_status`,`local_updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Positions are 1-based and follow the column list in createQuery. Non-null fields are bound
      // directly. Each nullable field is read into a local once and then bound either as NULL or
      // as its value.
      protected override fun bind(statement: SQLiteStatement, entity: CustomerContractorEntity) {
        statement.bindText(1, entity.id)
        val _tmpServer_id: Int? = entity.server_id
        if (_tmpServer_id == null) {
          statement.bindNull(2)
        } else {
          // Int ids are widened to Long because SQLite's integer binding is 64-bit.
          statement.bindLong(2, _tmpServer_id.toLong())
        }
        statement.bindLong(3, entity.tenant_id.toLong())
        statement.bindLong(4, entity.user_id.toLong())
        statement.bindText(5, entity.contractor_name)
        val _tmpContractor_id: Int? = entity.contractor_id
        if (_tmpContractor_id == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpContractor_id.toLong())
        }
        // trades_json is stored as plain text. Nothing here parses it or checks that it is JSON.
        val _tmpTrades_json: String? = entity.trades_json
        if (_tmpTrades_json == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpTrades_json)
        }
        val _tmpLicense_number: String? = entity.license_number
        if (_tmpLicense_number == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpLicense_number)
        }
        val _tmpInsurance_status: String? = entity.insurance_status
        if (_tmpInsurance_status == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpInsurance_status)
        }
        val _tmpInsurance_expiry: String? = entity.insurance_expiry
        if (_tmpInsurance_expiry == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpInsurance_expiry)
        }
        // The four rate and day figures are bound as doubles. A missing figure stays NULL in the
        // column rather than becoming 0.0.
        val _tmpOntime_rate: Double? = entity.ontime_rate
        if (_tmpOntime_rate == null) {
          statement.bindNull(11)
        } else {
          statement.bindDouble(11, _tmpOntime_rate)
        }
        val _tmpResolution_rate: Double? = entity.resolution_rate
        if (_tmpResolution_rate == null) {
          statement.bindNull(12)
        } else {
          statement.bindDouble(12, _tmpResolution_rate)
        }
        val _tmpAvg_response_days: Double? = entity.avg_response_days
        if (_tmpAvg_response_days == null) {
          statement.bindNull(13)
        } else {
          statement.bindDouble(13, _tmpAvg_response_days)
        }
        val _tmpRejection_rate: Double? = entity.rejection_rate
        if (_tmpRejection_rate == null) {
          statement.bindNull(14)
        } else {
          statement.bindDouble(14, _tmpRejection_rate)
        }
        val _tmpPhone: String? = entity.phone
        if (_tmpPhone == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpPhone)
        }
        val _tmpEmail: String? = entity.email
        if (_tmpEmail == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpEmail)
        }
        // sync_status and local_updated_at are non-null, so they are bound without a NULL branch.
        statement.bindText(17, entity.sync_status)
        statement.bindLong(18, entity.local_updated_at)
      }
    }
  }

  /**
   * false marks this as a write and true runs it in a transaction, so the rows of one call are
   * committed together, or rolled back together if an insert throws. An empty list inserts
   * nothing.
   */
  public override suspend fun upsertAll(rows: List<CustomerContractorEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCustomerContractorEntity.insert(_connection, rows)
  }

  public override fun observeForUser(tenantId: Int, userId: Int):
      Flow<List<CustomerContractorEntity>> {
    // SQLite does the ordering, so the emitted list already arrives sorted by contractor_name.
    // Rows with equal names have no guaranteed order among themselves.
    val _sql: String =
        "SELECT * FROM customer_contractors WHERE tenant_id = ? AND user_id = ? ORDER BY contractor_name ASC"
    // Because customer_contractors is registered as the observed table, each change to it, such as
    // an upsertAll, makes the flow rerun this block and emit a new list.
    return createFlow(__db, false, arrayOf("customer_contractors")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Arguments bind by position: 1 is tenant_id and 2 is user_id, matching the two ? marks in
        // order.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, tenantId.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, userId.toLong())
        // Indexes are resolved by name once per run, before the row loop, so each row only reads
        // by index. getColumnIndexOrThrow fails the query if a column is absent.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfContractorName: Int = getColumnIndexOrThrow(_stmt, "contractor_name")
        val _columnIndexOfContractorId: Int = getColumnIndexOrThrow(_stmt, "contractor_id")
        val _columnIndexOfTradesJson: Int = getColumnIndexOrThrow(_stmt, "trades_json")
        val _columnIndexOfLicenseNumber: Int = getColumnIndexOrThrow(_stmt, "license_number")
        val _columnIndexOfInsuranceStatus: Int = getColumnIndexOrThrow(_stmt, "insurance_status")
        val _columnIndexOfInsuranceExpiry: Int = getColumnIndexOrThrow(_stmt, "insurance_expiry")
        val _columnIndexOfOntimeRate: Int = getColumnIndexOrThrow(_stmt, "ontime_rate")
        val _columnIndexOfResolutionRate: Int = getColumnIndexOrThrow(_stmt, "resolution_rate")
        val _columnIndexOfAvgResponseDays: Int = getColumnIndexOrThrow(_stmt, "avg_response_days")
        val _columnIndexOfRejectionRate: Int = getColumnIndexOrThrow(_stmt, "rejection_rate")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: MutableList<CustomerContractorEntity> = mutableListOf()
        // Each step moves to the next row. With no matches the list stays empty, and an empty
        // list, not null, is emitted.
        while (_stmt.step()) {
          val _item: CustomerContractorEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpServer_id: Int?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServer_id = null
          } else {
            // Integers come back as Long and are narrowed to Int to match the entity's field
            // types.
            _tmpServer_id = _stmt.getLong(_columnIndexOfServerId).toInt()
          }
          val _tmpTenant_id: Int
          _tmpTenant_id = _stmt.getLong(_columnIndexOfTenantId).toInt()
          val _tmpUser_id: Int
          _tmpUser_id = _stmt.getLong(_columnIndexOfUserId).toInt()
          val _tmpContractor_name: String
          _tmpContractor_name = _stmt.getText(_columnIndexOfContractorName)
          // Each optional column is tested with isNull before it is read. Without that test,
          // getLong or getDouble on a NULL would yield 0 instead of null.
          val _tmpContractor_id: Int?
          if (_stmt.isNull(_columnIndexOfContractorId)) {
            _tmpContractor_id = null
          } else {
            _tmpContractor_id = _stmt.getLong(_columnIndexOfContractorId).toInt()
          }
          val _tmpTrades_json: String?
          if (_stmt.isNull(_columnIndexOfTradesJson)) {
            _tmpTrades_json = null
          } else {
            _tmpTrades_json = _stmt.getText(_columnIndexOfTradesJson)
          }
          val _tmpLicense_number: String?
          if (_stmt.isNull(_columnIndexOfLicenseNumber)) {
            _tmpLicense_number = null
          } else {
            _tmpLicense_number = _stmt.getText(_columnIndexOfLicenseNumber)
          }
          val _tmpInsurance_status: String?
          if (_stmt.isNull(_columnIndexOfInsuranceStatus)) {
            _tmpInsurance_status = null
          } else {
            _tmpInsurance_status = _stmt.getText(_columnIndexOfInsuranceStatus)
          }
          val _tmpInsurance_expiry: String?
          if (_stmt.isNull(_columnIndexOfInsuranceExpiry)) {
            _tmpInsurance_expiry = null
          } else {
            _tmpInsurance_expiry = _stmt.getText(_columnIndexOfInsuranceExpiry)
          }
          // A NULL rate stays null here, so callers can tell an absent rate from a real 0.0.
          val _tmpOntime_rate: Double?
          if (_stmt.isNull(_columnIndexOfOntimeRate)) {
            _tmpOntime_rate = null
          } else {
            _tmpOntime_rate = _stmt.getDouble(_columnIndexOfOntimeRate)
          }
          val _tmpResolution_rate: Double?
          if (_stmt.isNull(_columnIndexOfResolutionRate)) {
            _tmpResolution_rate = null
          } else {
            _tmpResolution_rate = _stmt.getDouble(_columnIndexOfResolutionRate)
          }
          val _tmpAvg_response_days: Double?
          if (_stmt.isNull(_columnIndexOfAvgResponseDays)) {
            _tmpAvg_response_days = null
          } else {
            _tmpAvg_response_days = _stmt.getDouble(_columnIndexOfAvgResponseDays)
          }
          val _tmpRejection_rate: Double?
          if (_stmt.isNull(_columnIndexOfRejectionRate)) {
            _tmpRejection_rate = null
          } else {
            _tmpRejection_rate = _stmt.getDouble(_columnIndexOfRejectionRate)
          }
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          }
          val _tmpEmail: String?
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          }
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          // The constructor arguments are positional and must follow the entity's parameter order,
          // which here matches the column order of the insert.
          _item =
              CustomerContractorEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpUser_id,_tmpContractor_name,_tmpContractor_id,_tmpTrades_json,_tmpLicense_number,_tmpInsurance_status,_tmpInsurance_expiry,_tmpOntime_rate,_tmpResolution_rate,_tmpAvg_response_days,_tmpRejection_rate,_tmpPhone,_tmpEmail,_tmpSync_status,_tmpLocal_updated_at)
          _result.add(_item)
        }
        _result
      } finally {
        // Runs even when a column lookup or a row read throws, so the statement is always
        // released.
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because every column maps to a String, Int, Long or Double without a converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
