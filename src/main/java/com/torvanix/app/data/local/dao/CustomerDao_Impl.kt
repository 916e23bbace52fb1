/*
 * Implements CustomerDao on a Room database, turning CustomerEntity objects into rows of the
 * customers table and back. Writes go through two adapters built once in init: an insert adapter
 * that binds all fifteen columns into an INSERT OR REPLACE, and a delete adapter that binds only
 * the id. Each read prepares its SQL on a connection Room supplies, looks up column indexes by
 * name, steps through the rows to rebuild entities, and closes the statement in a finally block.
 * getAllCustomers and searchCustomers return Flows that re-run when the customers table changes.
 * The other methods are one-shot suspend calls through performSuspending, where the two flags
 * select read-only versus write and whether a transaction is used.
 */
package com.torvanix.app.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.torvanix.app.data.local.entity.CustomerEntity
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * The instance keeps only the database and the two adapters. Every method borrows a connection
 * from __db for the length of one call, so no cursor or statement lives between calls.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class CustomerDao_Impl(
  __db: RoomDatabase,
) : CustomerDao {
  /**
   * This is the database that every method hands to createFlow or performSuspending. Room picks
   * the connection and runs any transaction from it, so this class never opens or closes
   * connections itself.
   */
  private val __db: RoomDatabase

  /**
   * One adapter serves upsertCustomer, upsertCustomers and upsertAll. The same bind logic runs
   * once for a single entity and once per element for a list.
   */
  private val __insertAdapterOfCustomerEntity: EntityInsertAdapter<CustomerEntity>

  /**
   * Only deleteCustomer uses this adapter. deleteAllCustomers runs its own statement instead.
   */
  private val __deleteAdapterOfCustomerEntity: EntityDeleteOrUpdateAdapter<CustomerEntity>
  /**
   * The adapters hold only SQL text and bind logic, so building them here does not touch the
   * database. Statements are prepared only when insert or handle runs on a connection.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfCustomerEntity = object : EntityInsertAdapter<CustomerEntity>() {
      // INSERT OR REPLACE: a row whose id is already stored is deleted and rewritten with every
      // column from the entity.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `customers` (`id`,`businessName`,`contactName`,`address`,`city`,`state`,`zip`,`latitude`,`longitude`,`phone`,`email`,`notes`,`equipmentCount`,`taxExempt`,`syncedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Bind positions are 1-based and follow the column order in createQuery.
      protected override fun bind(statement: SQLiteStatement, entity: CustomerEntity) {
        // id and businessName are bound without a null check because the entity exposes them as
        // non-null Strings. Every other text column goes through the null branch below.
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.businessName)
        // A null field becomes SQL NULL through bindNull, not the text "null". For example, a
        // customer with no contact name stores NULL, and the readers turn that back into null
        // through their isNull check.
        val _tmpContactName: String? = entity.contactName
        if (_tmpContactName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpContactName)
        }
        val _tmpAddress: String? = entity.address
        if (_tmpAddress == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpAddress)
        }
        val _tmpCity: String? = entity.city
        if (_tmpCity == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpCity)
        }
        val _tmpState: String? = entity.state
        if (_tmpState == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpState)
        }
        val _tmpZip: String? = entity.zip
        if (_tmpZip == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpZip)
        }
        // Coordinates are bound as REAL with bindDouble and read back with getDouble. A missing
        // latitude or longitude stays NULL instead of 0.0, so a customer with no location cannot
        // be confused with one at 0,0.
        val _tmpLatitude: Double? = entity.latitude
        if (_tmpLatitude == null) {
          statement.bindNull(8)
        } else {
          statement.bindDouble(8, _tmpLatitude)
        }
        val _tmpLongitude: Double? = entity.longitude
        if (_tmpLongitude == null) {
          statement.bindNull(9)
        } else {
          statement.bindDouble(9, _tmpLongitude)
        }
        val _tmpPhone: String? = entity.phone
        if (_tmpPhone == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpPhone)
        }
        val _tmpEmail: String? = entity.email
        if (_tmpEmail == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpEmail)
        }
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpNotes)
        }
        // The Int count is widened to Long because SQLite binds integers as 64-bit. The readers
        // narrow it back with toInt.
        statement.bindLong(13, entity.equipmentCount.toLong())
        // The boolean is stored as an integer: true becomes 1 and false becomes 0. The readers
        // treat any nonzero value as true.
        val _tmp: Int = if (entity.taxExempt) 1 else 0
        statement.bindLong(14, _tmp.toLong())
        // Upserting an entity whose syncedAt is null writes NULL over any earlier timestamp,
        // because the REPLACE rewrites the whole row. That row then shows up again in
        // getUnsyncedCustomers.
        val _tmpSyncedAt: Long? = entity.syncedAt
        if (_tmpSyncedAt == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmpSyncedAt)
        }
      }
    }
    this.__deleteAdapterOfCustomerEntity = object : EntityDeleteOrUpdateAdapter<CustomerEntity>() {
      // The row is matched on id alone. Two entities with the same id and different other fields
      // delete the same row.
      protected override fun createQuery(): String = "DELETE FROM `customers` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: CustomerEntity) {
        statement.bindText(1, entity.id)
      }
    }
  }

  /**
   * Returns a Flow built by createFlow without a transaction. Each time the customers table is
   * invalidated, the block below runs again and a new, complete list is emitted. Collectors
   * therefore get a fresh snapshot after every insert, replace or delete, not just the changed
   * rows.
   */
  public override fun getAllCustomers(): Flow<List<CustomerEntity>> {
    val _sql: String = "SELECT * FROM customers ORDER BY businessName ASC"
    // arrayOf("customers") is the set of tables this Flow watches. A change to any table not
    // listed here would not trigger a new emission.
    return createFlow(__db, false, arrayOf("customers")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally closes the statement on every path, including when getColumnIndexOrThrow or a
      // getter throws partway through the rows.
      try {
        // Columns are found by name, not by position, because SELECT * returns them in
        // table-definition order. getColumnIndexOrThrow fails the whole query if a column is
        // missing, for example a table created without syncedAt.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfBusinessName: Int = getColumnIndexOrThrow(_stmt, "businessName")
        val _columnIndexOfContactName: Int = getColumnIndexOrThrow(_stmt, "contactName")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfZip: Int = getColumnIndexOrThrow(_stmt, "zip")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfEquipmentCount: Int = getColumnIndexOrThrow(_stmt, "equipmentCount")
        val _columnIndexOfTaxExempt: Int = getColumnIndexOrThrow(_stmt, "taxExempt")
        val _columnIndexOfSyncedAt: Int = getColumnIndexOrThrow(_stmt, "syncedAt")
        // An empty table gives an empty list, never null.
        val _result: MutableList<CustomerEntity> = mutableListOf()
        // step() moves to the next row and returns false once no row is left, which ends the loop.
        // Each pass builds exactly one entity.
        while (_stmt.step()) {
          val _item: CustomerEntity
          val _tmpId: String
          // This field is read without an isNull check because the entity field it fills is
          // non-nullable.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpBusinessName: String
          _tmpBusinessName = _stmt.getText(_columnIndexOfBusinessName)
          val _tmpContactName: String?
          if (_stmt.isNull(_columnIndexOfContactName)) {
            _tmpContactName = null
          } else {
            _tmpContactName = _stmt.getText(_columnIndexOfContactName)
          }
          val _tmpAddress: String?
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          }
          val _tmpCity: String?
          if (_stmt.isNull(_columnIndexOfCity)) {
            _tmpCity = null
          } else {
            _tmpCity = _stmt.getText(_columnIndexOfCity)
          }
          val _tmpState: String?
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null
          } else {
            _tmpState = _stmt.getText(_columnIndexOfState)
          }
          val _tmpZip: String?
          if (_stmt.isNull(_columnIndexOfZip)) {
            _tmpZip = null
          } else {
            _tmpZip = _stmt.getText(_columnIndexOfZip)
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
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpEquipmentCount: Int
          // The stored 64-bit value is narrowed with toInt, which keeps only the low 32 bits. For
          // example, 4294967297 would come back as 1.
          _tmpEquipmentCount = _stmt.getLong(_columnIndexOfEquipmentCount).toInt()
          val _tmpTaxExempt: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfTaxExempt).toInt()
          // Any nonzero integer counts as tax exempt. A stored 1 or 2 both give true, and only 0
          // gives false.
          _tmpTaxExempt = _tmp != 0
          val _tmpSyncedAt: Long?
          if (_stmt.isNull(_columnIndexOfSyncedAt)) {
            _tmpSyncedAt = null
          } else {
            _tmpSyncedAt = _stmt.getLong(_columnIndexOfSyncedAt)
          }
          // The arguments are passed by position. Their order must match CustomerEntity's
          // constructor, and a swap between two fields of the same type, such as city and state,
          // would compile but mix up the data.
          _item = CustomerEntity(_tmpId,_tmpBusinessName,_tmpContactName,_tmpAddress,_tmpCity,_tmpState,_tmpZip,_tmpLatitude,_tmpLongitude,_tmpPhone,_tmpEmail,_tmpNotes,_tmpEquipmentCount,_tmpTaxExempt,_tmpSyncedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs once through performSuspending with read-only set and no transaction. Returns the
   * matching customer, or null when no row has this id.
   */
  public override suspend fun getCustomerById(id: String): CustomerEntity? {
    // LIMIT 1 makes the statement return at most one row, which fits the single step() below.
    val _sql: String = "SELECT * FROM customers WHERE id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The id is bound as a parameter, not spliced into the SQL text, so quotes or percent
        // signs in it are matched literally.
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfBusinessName: Int = getColumnIndexOrThrow(_stmt, "businessName")
        val _columnIndexOfContactName: Int = getColumnIndexOrThrow(_stmt, "contactName")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfZip: Int = getColumnIndexOrThrow(_stmt, "zip")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfEquipmentCount: Int = getColumnIndexOrThrow(_stmt, "equipmentCount")
        val _columnIndexOfTaxExempt: Int = getColumnIndexOrThrow(_stmt, "taxExempt")
        val _columnIndexOfSyncedAt: Int = getColumnIndexOrThrow(_stmt, "syncedAt")
        val _result: CustomerEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpBusinessName: String
          _tmpBusinessName = _stmt.getText(_columnIndexOfBusinessName)
          val _tmpContactName: String?
          if (_stmt.isNull(_columnIndexOfContactName)) {
            _tmpContactName = null
          } else {
            _tmpContactName = _stmt.getText(_columnIndexOfContactName)
          }
          val _tmpAddress: String?
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          }
          val _tmpCity: String?
          if (_stmt.isNull(_columnIndexOfCity)) {
            _tmpCity = null
          } else {
            _tmpCity = _stmt.getText(_columnIndexOfCity)
          }
          val _tmpState: String?
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null
          } else {
            _tmpState = _stmt.getText(_columnIndexOfState)
          }
          val _tmpZip: String?
          if (_stmt.isNull(_columnIndexOfZip)) {
            _tmpZip = null
          } else {
            _tmpZip = _stmt.getText(_columnIndexOfZip)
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
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpEquipmentCount: Int
          _tmpEquipmentCount = _stmt.getLong(_columnIndexOfEquipmentCount).toInt()
          val _tmpTaxExempt: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfTaxExempt).toInt()
          _tmpTaxExempt = _tmp != 0
          val _tmpSyncedAt: Long?
          if (_stmt.isNull(_columnIndexOfSyncedAt)) {
            _tmpSyncedAt = null
          } else {
            _tmpSyncedAt = _stmt.getLong(_columnIndexOfSyncedAt)
          }
          _result = CustomerEntity(_tmpId,_tmpBusinessName,_tmpContactName,_tmpAddress,_tmpCity,_tmpState,_tmpZip,_tmpLatitude,_tmpLongitude,_tmpPhone,_tmpEmail,_tmpNotes,_tmpEquipmentCount,_tmpTaxExempt,_tmpSyncedAt)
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
   * Runs the same SQL as getAllCustomers, but as a one-shot suspend read. It returns the rows
   * present at call time and does not observe later changes.
   */
  public override suspend fun getAllCustomersSync(): List<CustomerEntity> {
    val _sql: String = "SELECT * FROM customers ORDER BY businessName ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfBusinessName: Int = getColumnIndexOrThrow(_stmt, "businessName")
        val _columnIndexOfContactName: Int = getColumnIndexOrThrow(_stmt, "contactName")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfZip: Int = getColumnIndexOrThrow(_stmt, "zip")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfEquipmentCount: Int = getColumnIndexOrThrow(_stmt, "equipmentCount")
        val _columnIndexOfTaxExempt: Int = getColumnIndexOrThrow(_stmt, "taxExempt")
        val _columnIndexOfSyncedAt: Int = getColumnIndexOrThrow(_stmt, "syncedAt")
        val _result: MutableList<CustomerEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: CustomerEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpBusinessName: String
          _tmpBusinessName = _stmt.getText(_columnIndexOfBusinessName)
          val _tmpContactName: String?
          if (_stmt.isNull(_columnIndexOfContactName)) {
            _tmpContactName = null
          } else {
            _tmpContactName = _stmt.getText(_columnIndexOfContactName)
          }
          val _tmpAddress: String?
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          }
          val _tmpCity: String?
          if (_stmt.isNull(_columnIndexOfCity)) {
            _tmpCity = null
          } else {
            _tmpCity = _stmt.getText(_columnIndexOfCity)
          }
          val _tmpState: String?
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null
          } else {
            _tmpState = _stmt.getText(_columnIndexOfState)
          }
          val _tmpZip: String?
          if (_stmt.isNull(_columnIndexOfZip)) {
            _tmpZip = null
          } else {
            _tmpZip = _stmt.getText(_columnIndexOfZip)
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
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpEquipmentCount: Int
          _tmpEquipmentCount = _stmt.getLong(_columnIndexOfEquipmentCount).toInt()
          val _tmpTaxExempt: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfTaxExempt).toInt()
          _tmpTaxExempt = _tmp != 0
          val _tmpSyncedAt: Long?
          if (_stmt.isNull(_columnIndexOfSyncedAt)) {
            _tmpSyncedAt = null
          } else {
            _tmpSyncedAt = _stmt.getLong(_columnIndexOfSyncedAt)
          }
          _item = CustomerEntity(_tmpId,_tmpBusinessName,_tmpContactName,_tmpAddress,_tmpCity,_tmpState,_tmpZip,_tmpLatitude,_tmpLongitude,_tmpPhone,_tmpEmail,_tmpNotes,_tmpEquipmentCount,_tmpTaxExempt,_tmpSyncedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Substring search over three columns. SQLite's LIKE is case-insensitive for ASCII by default,
   * so "acme" matches "ACME Tools". An empty query turns each pattern into '%%', which matches
   * every row. The input is not escaped, so % and _ act as wildcards: "a_c" matches "abc". A row
   * whose email or phone is NULL can still match through businessName.
   */
  public override fun searchCustomers(query: String): Flow<List<CustomerEntity>> {
    // The same query value is bound once for each of its three placeholders.
    val _sql: String = """
    |
    |        SELECT * FROM customers
    |        WHERE businessName LIKE '%' || ? || '%'
    |        OR email LIKE '%' || ? || '%'
    |        OR phone LIKE '%' || ? || '%'
    |        ORDER BY businessName ASC
    |    
    """.trimMargin()
    // Each emission re-runs the search with the same bound query. To search for different text,
    // the caller must call this method again and collect the new Flow.
    return createFlow(__db, false, arrayOf("customers")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, query)
        _argIndex = 2
        _stmt.bindText(_argIndex, query)
        _argIndex = 3
        _stmt.bindText(_argIndex, query)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfBusinessName: Int = getColumnIndexOrThrow(_stmt, "businessName")
        val _columnIndexOfContactName: Int = getColumnIndexOrThrow(_stmt, "contactName")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfZip: Int = getColumnIndexOrThrow(_stmt, "zip")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfEquipmentCount: Int = getColumnIndexOrThrow(_stmt, "equipmentCount")
        val _columnIndexOfTaxExempt: Int = getColumnIndexOrThrow(_stmt, "taxExempt")
        val _columnIndexOfSyncedAt: Int = getColumnIndexOrThrow(_stmt, "syncedAt")
        val _result: MutableList<CustomerEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: CustomerEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpBusinessName: String
          _tmpBusinessName = _stmt.getText(_columnIndexOfBusinessName)
          val _tmpContactName: String?
          if (_stmt.isNull(_columnIndexOfContactName)) {
            _tmpContactName = null
          } else {
            _tmpContactName = _stmt.getText(_columnIndexOfContactName)
          }
          val _tmpAddress: String?
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          }
          val _tmpCity: String?
          if (_stmt.isNull(_columnIndexOfCity)) {
            _tmpCity = null
          } else {
            _tmpCity = _stmt.getText(_columnIndexOfCity)
          }
          val _tmpState: String?
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null
          } else {
            _tmpState = _stmt.getText(_columnIndexOfState)
          }
          val _tmpZip: String?
          if (_stmt.isNull(_columnIndexOfZip)) {
            _tmpZip = null
          } else {
            _tmpZip = _stmt.getText(_columnIndexOfZip)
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
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpEquipmentCount: Int
          _tmpEquipmentCount = _stmt.getLong(_columnIndexOfEquipmentCount).toInt()
          val _tmpTaxExempt: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfTaxExempt).toInt()
          _tmpTaxExempt = _tmp != 0
          val _tmpSyncedAt: Long?
          if (_stmt.isNull(_columnIndexOfSyncedAt)) {
            _tmpSyncedAt = null
          } else {
            _tmpSyncedAt = _stmt.getLong(_columnIndexOfSyncedAt)
          }
          _item = CustomerEntity(_tmpId,_tmpBusinessName,_tmpContactName,_tmpAddress,_tmpCity,_tmpState,_tmpZip,_tmpLatitude,_tmpLongitude,_tmpPhone,_tmpEmail,_tmpNotes,_tmpEquipmentCount,_tmpTaxExempt,_tmpSyncedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs the insert adapter inside a write transaction. If the id already exists, INSERT OR
   * REPLACE deletes the old row and writes a new one from this entity, so fields left null here
   * overwrite stored values with NULL.
   */
  public override suspend fun upsertCustomer(customer: CustomerEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfCustomerEntity.insert(_connection, customer)
  }

  /**
   * The whole list is written in one transaction, so a failure on any element rolls back every row
   * in the call. An empty list writes nothing. If two entities share an id, the later one in the
   * list is the row that remains.
   */
  public override suspend fun upsertCustomers(customers: List<CustomerEntity>): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfCustomerEntity.insert(_connection, customers)
  }

  /**
   * Same body as upsertCustomers: one transaction, INSERT OR REPLACE for each element. The two
   * methods are interchangeable.
   */
  public override suspend fun upsertAll(customers: List<CustomerEntity>): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfCustomerEntity.insert(_connection, customers)
  }

  /**
   * Only id is read from the entity; a missing row deletes nothing without error.
   */
  public override suspend fun deleteCustomer(customer: CustomerEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __deleteAdapterOfCustomerEntity.handle(_connection, customer)
  }

  /**
   * Removes every customer row in one write transaction. Flows from getAllCustomers and
   * searchCustomers then emit an empty list.
   */
  public override suspend fun deleteAllCustomers(): Unit {
    val _sql: String = "DELETE FROM customers"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A DELETE returns no rows, so step() just executes the statement and its boolean result
        // is ignored.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every row whose syncedAt is NULL as a one-shot read. The query has no ORDER BY, so the
   * order of the list is not defined and can differ between calls.
   */
  public override suspend fun getUnsyncedCustomers(): List<CustomerEntity> {
    // The query uses IS NULL because "= NULL" is never true in SQL and would match no rows.
    val _sql: String = "SELECT * FROM customers WHERE syncedAt IS NULL"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfBusinessName: Int = getColumnIndexOrThrow(_stmt, "businessName")
        val _columnIndexOfContactName: Int = getColumnIndexOrThrow(_stmt, "contactName")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfZip: Int = getColumnIndexOrThrow(_stmt, "zip")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfEquipmentCount: Int = getColumnIndexOrThrow(_stmt, "equipmentCount")
        val _columnIndexOfTaxExempt: Int = getColumnIndexOrThrow(_stmt, "taxExempt")
        val _columnIndexOfSyncedAt: Int = getColumnIndexOrThrow(_stmt, "syncedAt")
        val _result: MutableList<CustomerEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: CustomerEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpBusinessName: String
          _tmpBusinessName = _stmt.getText(_columnIndexOfBusinessName)
          val _tmpContactName: String?
          if (_stmt.isNull(_columnIndexOfContactName)) {
            _tmpContactName = null
          } else {
            _tmpContactName = _stmt.getText(_columnIndexOfContactName)
          }
          val _tmpAddress: String?
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          }
          val _tmpCity: String?
          if (_stmt.isNull(_columnIndexOfCity)) {
            _tmpCity = null
          } else {
            _tmpCity = _stmt.getText(_columnIndexOfCity)
          }
          val _tmpState: String?
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null
          } else {
            _tmpState = _stmt.getText(_columnIndexOfState)
          }
          val _tmpZip: String?
          if (_stmt.isNull(_columnIndexOfZip)) {
            _tmpZip = null
          } else {
            _tmpZip = _stmt.getText(_columnIndexOfZip)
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
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpEquipmentCount: Int
          _tmpEquipmentCount = _stmt.getLong(_columnIndexOfEquipmentCount).toInt()
          val _tmpTaxExempt: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfTaxExempt).toInt()
          _tmpTaxExempt = _tmp != 0
          val _tmpSyncedAt: Long?
          if (_stmt.isNull(_columnIndexOfSyncedAt)) {
            _tmpSyncedAt = null
          } else {
            _tmpSyncedAt = _stmt.getLong(_columnIndexOfSyncedAt)
          }
          _item = CustomerEntity(_tmpId,_tmpBusinessName,_tmpContactName,_tmpAddress,_tmpCity,_tmpState,_tmpZip,_tmpLatitude,_tmpLongitude,_tmpPhone,_tmpEmail,_tmpNotes,_tmpEquipmentCount,_tmpTaxExempt,_tmpSyncedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts rows as a one-shot read. The 64-bit COUNT result is narrowed to Int with toInt.
   */
  public override suspend fun getCustomerCount(): Int {
    val _sql: String = "SELECT COUNT(*) FROM customers"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        // COUNT(*) always yields one row, so the 0 branch only covers a statement that returns
        // nothing.
        if (_stmt.step()) {
          val _tmp: Int
          // The count is read from index 0 because COUNT(*) yields one unnamed column, so there is
          // no name to look up.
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
    /**
     * Every column maps to TEXT, INTEGER or REAL (taxExempt is stored as 0/1), so no type
     * converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
