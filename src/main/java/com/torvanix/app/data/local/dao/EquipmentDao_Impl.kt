/*
 * Reads and writes rows of the `equipment` table for the EquipmentDao interface. Every read
 * prepares a SELECT, finds each column's index by name once, then copies the twelve columns of
 * each row into an EquipmentEntity, turning SQL NULL into Kotlin null for the optional fields. The
 * list for one customer comes back as a Flow that runs its query again whenever the table changes.
 * Every other read, and all writes, are one-shot suspend calls run through performSuspending, and
 * the writes run inside a transaction. The constructor builds one upsert adapter, and both upsert
 * methods share it.
 */
package com.torvanix.app.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.torvanix.app.data.local.entity.EquipmentEntity
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * Implements EquipmentDao on top of one RoomDatabase. After construction its only state is the
 * database reference and the upsert adapter, and neither is reassigned, so calls share nothing
 * else between them.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class EquipmentDao_Impl(
  __db: RoomDatabase,
) : EquipmentDao {
  /**
   * Every query, write and Flow in this class goes through this database. createFlow also uses it
   * to learn when the `equipment` table has been written, so the customer Flow can query again.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by upsertEquipment and upsertEquipmentList. It holds the INSERT
   * and UPDATE statements and the binders that fill their placeholders from an entity.
   */
  private val __upsertAdapterOfEquipmentEntity: EntityUpsertAdapter<EquipmentEntity>
  init {
    this.__db = __db
    // The upsert first runs the plain INSERT. If that fails on a primary-key conflict, the UPDATE
    // by id runs instead. Any other failure propagates to the caller.
    this.__upsertAdapterOfEquipmentEntity = EntityUpsertAdapter<EquipmentEntity>(object : EntityInsertAdapter<EquipmentEntity>() {
      // The twelve columns here line up with bind indexes 1 to 12 below. Adding a column means
      // changing this list, the placeholder count and both binders together. The id is always
      // bound from the entity and never as NULL, so each inserted row keeps the id the caller gave
      // it.
      protected override fun createQuery(): String =
          "INSERT INTO `equipment` (`id`,`customerId`,`type`,`manufacturer`,`model`,`serialNumber`,`location`,`barcode`,`notes`,`lastInspectionDate`,`nextDueDate`,`syncedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder indexes start at 1. id, customerId and type are non-null in the entity and are
      // bound directly. Each other field is checked first and bound as NULL when absent. For
      // example, an entity with manufacturer = null binds NULL at 4, so the row stores SQL NULL
      // and not the text "null".
      protected override fun bind(statement: SQLiteStatement, entity: EquipmentEntity) {
        // The Int id is widened to Long because SQLite binds integers as 64-bit values. Every Int
        // fits, so nothing is lost.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.customerId)
        statement.bindText(3, entity.type)
        // Copying the property into a local val lets the compiler smart-cast it to non-null in the
        // else branch, and it means the null check and the bind see the same value.
        val _tmpManufacturer: String? = entity.manufacturer
        if (_tmpManufacturer == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpManufacturer)
        }
        val _tmpModel: String? = entity.model
        if (_tmpModel == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpModel)
        }
        // serialNumber and barcode are the columns that findEquipmentByScanValue and
        // getEquipmentBySerial compare against. A row stored with NULL here can never be found by
        // those lookups through that column.
        val _tmpSerialNumber: String? = entity.serialNumber
        if (_tmpSerialNumber == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpSerialNumber)
        }
        val _tmpLocation: String? = entity.location
        if (_tmpLocation == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpLocation)
        }
        val _tmpBarcode: String? = entity.barcode
        if (_tmpBarcode == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpBarcode)
        }
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpNotes)
        }
        // Both dates are stored as whatever text the entity holds. Nothing here parses or checks
        // the format, and no date query in this class depends on it.
        val _tmpLastInspectionDate: String? = entity.lastInspectionDate
        if (_tmpLastInspectionDate == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpLastInspectionDate)
        }
        val _tmpNextDueDate: String? = entity.nextDueDate
        if (_tmpNextDueDate == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpNextDueDate)
        }
        // syncedAt is stored as an integer. A NULL here is what puts a row into
        // getUnsyncedEquipment's result, so giving it a value takes the row out of that set.
        val _tmpSyncedAt: Long? = entity.syncedAt
        if (_tmpSyncedAt == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpSyncedAt)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<EquipmentEntity>() {
      // Every column is rewritten from the passed entity; the key is the last parameter.
      protected override fun createQuery(): String =
          "UPDATE `equipment` SET `id` = ?,`customerId` = ?,`type` = ?,`manufacturer` = ?,`model` = ?,`serialNumber` = ?,`location` = ?,`barcode` = ?,`notes` = ?,`lastInspectionDate` = ?,`nextDueDate` = ?,`syncedAt` = ? WHERE `id` = ?"

      // Binds 1 to 12 must stay identical to the insert binder above, so the SET list gets the
      // same values. Example: for an entity with id 7, the update becomes SET id = 7, … WHERE id =
      // 7, so the key does not change and only the other columns are rewritten.
      protected override fun bind(statement: SQLiteStatement, entity: EquipmentEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.customerId)
        statement.bindText(3, entity.type)
        val _tmpManufacturer: String? = entity.manufacturer
        if (_tmpManufacturer == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpManufacturer)
        }
        val _tmpModel: String? = entity.model
        if (_tmpModel == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpModel)
        }
        val _tmpSerialNumber: String? = entity.serialNumber
        if (_tmpSerialNumber == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpSerialNumber)
        }
        val _tmpLocation: String? = entity.location
        if (_tmpLocation == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpLocation)
        }
        val _tmpBarcode: String? = entity.barcode
        if (_tmpBarcode == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpBarcode)
        }
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpNotes)
        }
        val _tmpLastInspectionDate: String? = entity.lastInspectionDate
        if (_tmpLastInspectionDate == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpLastInspectionDate)
        }
        val _tmpNextDueDate: String? = entity.nextDueDate
        if (_tmpNextDueDate == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpNextDueDate)
        }
        val _tmpSyncedAt: Long? = entity.syncedAt
        if (_tmpSyncedAt == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpSyncedAt)
        }
        // The thirteenth placeholder is the WHERE key. Without this bind, SQLite would treat the
        // parameter as NULL, the WHERE would match no row, and the fallback update would change
        // nothing.
        statement.bindLong(13, entity.id.toLong())
      }
    })
  }

  /**
   * Returns a Flow that runs the query once per collection and again after each write to
   * `equipment` through this database, each time emitting a fresh list. Rows are sorted by type,
   * then manufacturer, both ascending. SQLite puts NULLs first in ascending order, so within one
   * type, items with no manufacturer come before the rest.
   */
  public override fun getEquipmentByCustomer(customerId: String): Flow<List<EquipmentEntity>> {
    // trimMargin strips each line's indentation up to the `|` and drops the blank first and last
    // lines, so the SQL sent to SQLite is just the query text.
    val _sql: String = """
    |
    |        SELECT * FROM equipment 
    |        WHERE customerId = ? 
    |        ORDER BY type ASC, manufacturer ASC
    |    
    """.trimMargin()
    // false means the query does not run in a transaction. The table list is what triggers a new
    // emission, so a query that read another table would also need that table's name here to
    // refresh when it changes.
    return createFlow(__db, false, arrayOf("equipment")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, customerId)
        // Column indexes are found by name once for each run of the query, not once for each row.
        // getColumnIndexOrThrow throws if a column is missing from the result, so a schema that no
        // longer matches fails straight away instead of reading the wrong column.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfManufacturer: Int = getColumnIndexOrThrow(_stmt, "manufacturer")
        val _columnIndexOfModel: Int = getColumnIndexOrThrow(_stmt, "model")
        val _columnIndexOfSerialNumber: Int = getColumnIndexOrThrow(_stmt, "serialNumber")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        val _columnIndexOfBarcode: Int = getColumnIndexOrThrow(_stmt, "barcode")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfLastInspectionDate: Int = getColumnIndexOrThrow(_stmt, "lastInspectionDate")
        val _columnIndexOfNextDueDate: Int = getColumnIndexOrThrow(_stmt, "nextDueDate")
        val _columnIndexOfSyncedAt: Int = getColumnIndexOrThrow(_stmt, "syncedAt")
        val _result: MutableList<EquipmentEntity> = mutableListOf()
        // step() moves to the next row and returns false once rows run out. If the customer has no
        // rows, the loop never runs and the emitted list is empty, not null.
        while (_stmt.step()) {
          val _item: EquipmentEntity
          val _tmpId: Int
          // The stored integer is read as Long and narrowed to Int to match the entity field. Ids
          // bound by this class's insert come from an Int.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpCustomerId: String
          // customerId and type are read without an isNull check because the entity types them as
          // non-null String.
          _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          // Each optional column is checked with isNull before it is read, so a SQL NULL becomes
          // Kotlin null instead of a value taken from an empty column.
          val _tmpManufacturer: String?
          if (_stmt.isNull(_columnIndexOfManufacturer)) {
            _tmpManufacturer = null
          } else {
            _tmpManufacturer = _stmt.getText(_columnIndexOfManufacturer)
          }
          val _tmpModel: String?
          if (_stmt.isNull(_columnIndexOfModel)) {
            _tmpModel = null
          } else {
            _tmpModel = _stmt.getText(_columnIndexOfModel)
          }
          val _tmpSerialNumber: String?
          if (_stmt.isNull(_columnIndexOfSerialNumber)) {
            _tmpSerialNumber = null
          } else {
            _tmpSerialNumber = _stmt.getText(_columnIndexOfSerialNumber)
          }
          val _tmpLocation: String?
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
          }
          val _tmpBarcode: String?
          if (_stmt.isNull(_columnIndexOfBarcode)) {
            _tmpBarcode = null
          } else {
            _tmpBarcode = _stmt.getText(_columnIndexOfBarcode)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpLastInspectionDate: String?
          if (_stmt.isNull(_columnIndexOfLastInspectionDate)) {
            _tmpLastInspectionDate = null
          } else {
            _tmpLastInspectionDate = _stmt.getText(_columnIndexOfLastInspectionDate)
          }
          val _tmpNextDueDate: String?
          if (_stmt.isNull(_columnIndexOfNextDueDate)) {
            _tmpNextDueDate = null
          } else {
            _tmpNextDueDate = _stmt.getText(_columnIndexOfNextDueDate)
          }
          val _tmpSyncedAt: Long?
          if (_stmt.isNull(_columnIndexOfSyncedAt)) {
            _tmpSyncedAt = null
          } else {
            _tmpSyncedAt = _stmt.getLong(_columnIndexOfSyncedAt)
          }
          // The arguments are positional and must follow EquipmentEntity's constructor order.
          // Reordering the entity's fields without changing this call would quietly swap values of
          // the same type, such as model and serialNumber.
          _item = EquipmentEntity(_tmpId,_tmpCustomerId,_tmpType,_tmpManufacturer,_tmpModel,_tmpSerialNumber,_tmpLocation,_tmpBarcode,_tmpNotes,_tmpLastInspectionDate,_tmpNextDueDate,_tmpSyncedAt)
          _result.add(_item)
        }
        _result
      } finally {
        // Closes the statement even if reading a row throws. This runs once for each run of the
        // query, so each emission prepares and releases its own statement.
        _stmt.close()
      }
    }
  }

  /**
   * A one-shot read of the same customer's rows, with no ORDER BY. The order is whatever SQLite
   * returns, and callers should not expect it to match the Flow's type-then-manufacturer order. It
   * returns an empty list when the customer has no equipment.
   */
  public override suspend fun getEquipmentByCustomerSync(customerId: String): List<EquipmentEntity> {
    val _sql: String = """
    |
    |        SELECT * FROM equipment 
    |        WHERE customerId = ? 
    |    
    """.trimMargin()
    // The first true marks the work as read-only, and the false runs it outside a transaction.
    // Each call opens and closes its own statement.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, customerId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfManufacturer: Int = getColumnIndexOrThrow(_stmt, "manufacturer")
        val _columnIndexOfModel: Int = getColumnIndexOrThrow(_stmt, "model")
        val _columnIndexOfSerialNumber: Int = getColumnIndexOrThrow(_stmt, "serialNumber")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        val _columnIndexOfBarcode: Int = getColumnIndexOrThrow(_stmt, "barcode")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfLastInspectionDate: Int = getColumnIndexOrThrow(_stmt, "lastInspectionDate")
        val _columnIndexOfNextDueDate: Int = getColumnIndexOrThrow(_stmt, "nextDueDate")
        val _columnIndexOfSyncedAt: Int = getColumnIndexOrThrow(_stmt, "syncedAt")
        val _result: MutableList<EquipmentEntity> = mutableListOf()
        // The same row-to-entity mapping as the Flow query. Every matching row is collected before
        // the list is returned.
        while (_stmt.step()) {
          val _item: EquipmentEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpCustomerId: String
          _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpManufacturer: String?
          if (_stmt.isNull(_columnIndexOfManufacturer)) {
            _tmpManufacturer = null
          } else {
            _tmpManufacturer = _stmt.getText(_columnIndexOfManufacturer)
          }
          val _tmpModel: String?
          if (_stmt.isNull(_columnIndexOfModel)) {
            _tmpModel = null
          } else {
            _tmpModel = _stmt.getText(_columnIndexOfModel)
          }
          val _tmpSerialNumber: String?
          if (_stmt.isNull(_columnIndexOfSerialNumber)) {
            _tmpSerialNumber = null
          } else {
            _tmpSerialNumber = _stmt.getText(_columnIndexOfSerialNumber)
          }
          val _tmpLocation: String?
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
          }
          val _tmpBarcode: String?
          if (_stmt.isNull(_columnIndexOfBarcode)) {
            _tmpBarcode = null
          } else {
            _tmpBarcode = _stmt.getText(_columnIndexOfBarcode)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpLastInspectionDate: String?
          if (_stmt.isNull(_columnIndexOfLastInspectionDate)) {
            _tmpLastInspectionDate = null
          } else {
            _tmpLastInspectionDate = _stmt.getText(_columnIndexOfLastInspectionDate)
          }
          val _tmpNextDueDate: String?
          if (_stmt.isNull(_columnIndexOfNextDueDate)) {
            _tmpNextDueDate = null
          } else {
            _tmpNextDueDate = _stmt.getText(_columnIndexOfNextDueDate)
          }
          val _tmpSyncedAt: Long?
          if (_stmt.isNull(_columnIndexOfSyncedAt)) {
            _tmpSyncedAt = null
          } else {
            _tmpSyncedAt = _stmt.getLong(_columnIndexOfSyncedAt)
          }
          _item = EquipmentEntity(_tmpId,_tmpCustomerId,_tmpType,_tmpManufacturer,_tmpModel,_tmpSerialNumber,_tmpLocation,_tmpBarcode,_tmpNotes,_tmpLastInspectionDate,_tmpNextDueDate,_tmpSyncedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up one item of a customer by a scanned value that may be either its barcode or its
   * serial number. A row whose barcode is NULL can still match through its serial, because NULL =
   * value is never true but the OR tries both. LIMIT 1 means that when one row matches by barcode
   * and another by serial, the query does not fix which one comes back.
   */
  public override suspend fun findEquipmentByScanValue(customerId: String, scanValue: String): EquipmentEntity? {
    val _sql: String = """
    |
    |        SELECT * FROM equipment 
    |        WHERE customerId = ? 
    |          AND (barcode = ? OR serialNumber = ?) 
    |        LIMIT 1
    |    
    """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The customer goes to the first placeholder. The same scanValue is then bound twice,
        // because the barcode test and the serial test each have their own placeholder.
        _stmt.bindText(_argIndex, customerId)
        _argIndex = 2
        _stmt.bindText(_argIndex, scanValue)
        _argIndex = 3
        _stmt.bindText(_argIndex, scanValue)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfManufacturer: Int = getColumnIndexOrThrow(_stmt, "manufacturer")
        val _columnIndexOfModel: Int = getColumnIndexOrThrow(_stmt, "model")
        val _columnIndexOfSerialNumber: Int = getColumnIndexOrThrow(_stmt, "serialNumber")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        val _columnIndexOfBarcode: Int = getColumnIndexOrThrow(_stmt, "barcode")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfLastInspectionDate: Int = getColumnIndexOrThrow(_stmt, "lastInspectionDate")
        val _columnIndexOfNextDueDate: Int = getColumnIndexOrThrow(_stmt, "nextDueDate")
        val _columnIndexOfSyncedAt: Int = getColumnIndexOrThrow(_stmt, "syncedAt")
        val _result: EquipmentEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpCustomerId: String
          _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpManufacturer: String?
          if (_stmt.isNull(_columnIndexOfManufacturer)) {
            _tmpManufacturer = null
          } else {
            _tmpManufacturer = _stmt.getText(_columnIndexOfManufacturer)
          }
          val _tmpModel: String?
          if (_stmt.isNull(_columnIndexOfModel)) {
            _tmpModel = null
          } else {
            _tmpModel = _stmt.getText(_columnIndexOfModel)
          }
          val _tmpSerialNumber: String?
          if (_stmt.isNull(_columnIndexOfSerialNumber)) {
            _tmpSerialNumber = null
          } else {
            _tmpSerialNumber = _stmt.getText(_columnIndexOfSerialNumber)
          }
          val _tmpLocation: String?
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
          }
          val _tmpBarcode: String?
          if (_stmt.isNull(_columnIndexOfBarcode)) {
            _tmpBarcode = null
          } else {
            _tmpBarcode = _stmt.getText(_columnIndexOfBarcode)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpLastInspectionDate: String?
          if (_stmt.isNull(_columnIndexOfLastInspectionDate)) {
            _tmpLastInspectionDate = null
          } else {
            _tmpLastInspectionDate = _stmt.getText(_columnIndexOfLastInspectionDate)
          }
          val _tmpNextDueDate: String?
          if (_stmt.isNull(_columnIndexOfNextDueDate)) {
            _tmpNextDueDate = null
          } else {
            _tmpNextDueDate = _stmt.getText(_columnIndexOfNextDueDate)
          }
          val _tmpSyncedAt: Long?
          if (_stmt.isNull(_columnIndexOfSyncedAt)) {
            _tmpSyncedAt = null
          } else {
            _tmpSyncedAt = _stmt.getLong(_columnIndexOfSyncedAt)
          }
          _result = EquipmentEntity(_tmpId,_tmpCustomerId,_tmpType,_tmpManufacturer,_tmpModel,_tmpSerialNumber,_tmpLocation,_tmpBarcode,_tmpNotes,_tmpLastInspectionDate,_tmpNextDueDate,_tmpSyncedAt)
        } else {
          // No match gives null instead of an exception, so callers must handle a scan that finds
          // nothing.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Searches by serial number across all customers, unlike findEquipmentByScanValue, which is
   * limited to one customer. If two customers' rows share a serial, the query does not decide
   * which one is returned. A NULL serial never matches.
   */
  public override suspend fun getEquipmentBySerial(serial: String): EquipmentEntity? {
    val _sql: String = """
    |
    |        SELECT * FROM equipment 
    |        WHERE serialNumber = ? 
    |        LIMIT 1
    |    
    """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, serial)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfManufacturer: Int = getColumnIndexOrThrow(_stmt, "manufacturer")
        val _columnIndexOfModel: Int = getColumnIndexOrThrow(_stmt, "model")
        val _columnIndexOfSerialNumber: Int = getColumnIndexOrThrow(_stmt, "serialNumber")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        val _columnIndexOfBarcode: Int = getColumnIndexOrThrow(_stmt, "barcode")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfLastInspectionDate: Int = getColumnIndexOrThrow(_stmt, "lastInspectionDate")
        val _columnIndexOfNextDueDate: Int = getColumnIndexOrThrow(_stmt, "nextDueDate")
        val _columnIndexOfSyncedAt: Int = getColumnIndexOrThrow(_stmt, "syncedAt")
        val _result: EquipmentEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpCustomerId: String
          _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpManufacturer: String?
          if (_stmt.isNull(_columnIndexOfManufacturer)) {
            _tmpManufacturer = null
          } else {
            _tmpManufacturer = _stmt.getText(_columnIndexOfManufacturer)
          }
          val _tmpModel: String?
          if (_stmt.isNull(_columnIndexOfModel)) {
            _tmpModel = null
          } else {
            _tmpModel = _stmt.getText(_columnIndexOfModel)
          }
          val _tmpSerialNumber: String?
          if (_stmt.isNull(_columnIndexOfSerialNumber)) {
            _tmpSerialNumber = null
          } else {
            _tmpSerialNumber = _stmt.getText(_columnIndexOfSerialNumber)
          }
          val _tmpLocation: String?
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
          }
          val _tmpBarcode: String?
          if (_stmt.isNull(_columnIndexOfBarcode)) {
            _tmpBarcode = null
          } else {
            _tmpBarcode = _stmt.getText(_columnIndexOfBarcode)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpLastInspectionDate: String?
          if (_stmt.isNull(_columnIndexOfLastInspectionDate)) {
            _tmpLastInspectionDate = null
          } else {
            _tmpLastInspectionDate = _stmt.getText(_columnIndexOfLastInspectionDate)
          }
          val _tmpNextDueDate: String?
          if (_stmt.isNull(_columnIndexOfNextDueDate)) {
            _tmpNextDueDate = null
          } else {
            _tmpNextDueDate = _stmt.getText(_columnIndexOfNextDueDate)
          }
          val _tmpSyncedAt: Long?
          if (_stmt.isNull(_columnIndexOfSyncedAt)) {
            _tmpSyncedAt = null
          } else {
            _tmpSyncedAt = _stmt.getLong(_columnIndexOfSyncedAt)
          }
          _result = EquipmentEntity(_tmpId,_tmpCustomerId,_tmpType,_tmpManufacturer,_tmpModel,_tmpSerialNumber,_tmpLocation,_tmpBarcode,_tmpNotes,_tmpLastInspectionDate,_tmpNextDueDate,_tmpSyncedAt)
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
   * Looks up a row by id, the column the upsert's UPDATE matches on, and returns null when there
   * is no such id.
   */
  public override suspend fun getEquipmentById(id: Int): EquipmentEntity? {
    val _sql: String = "SELECT * FROM equipment WHERE id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The Int argument is widened to Long to bind, matching how the insert and update bind the
        // id.
        _stmt.bindLong(_argIndex, id.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfManufacturer: Int = getColumnIndexOrThrow(_stmt, "manufacturer")
        val _columnIndexOfModel: Int = getColumnIndexOrThrow(_stmt, "model")
        val _columnIndexOfSerialNumber: Int = getColumnIndexOrThrow(_stmt, "serialNumber")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        val _columnIndexOfBarcode: Int = getColumnIndexOrThrow(_stmt, "barcode")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfLastInspectionDate: Int = getColumnIndexOrThrow(_stmt, "lastInspectionDate")
        val _columnIndexOfNextDueDate: Int = getColumnIndexOrThrow(_stmt, "nextDueDate")
        val _columnIndexOfSyncedAt: Int = getColumnIndexOrThrow(_stmt, "syncedAt")
        val _result: EquipmentEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpCustomerId: String
          _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpManufacturer: String?
          if (_stmt.isNull(_columnIndexOfManufacturer)) {
            _tmpManufacturer = null
          } else {
            _tmpManufacturer = _stmt.getText(_columnIndexOfManufacturer)
          }
          val _tmpModel: String?
          if (_stmt.isNull(_columnIndexOfModel)) {
            _tmpModel = null
          } else {
            _tmpModel = _stmt.getText(_columnIndexOfModel)
          }
          val _tmpSerialNumber: String?
          if (_stmt.isNull(_columnIndexOfSerialNumber)) {
            _tmpSerialNumber = null
          } else {
            _tmpSerialNumber = _stmt.getText(_columnIndexOfSerialNumber)
          }
          val _tmpLocation: String?
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
          }
          val _tmpBarcode: String?
          if (_stmt.isNull(_columnIndexOfBarcode)) {
            _tmpBarcode = null
          } else {
            _tmpBarcode = _stmt.getText(_columnIndexOfBarcode)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpLastInspectionDate: String?
          if (_stmt.isNull(_columnIndexOfLastInspectionDate)) {
            _tmpLastInspectionDate = null
          } else {
            _tmpLastInspectionDate = _stmt.getText(_columnIndexOfLastInspectionDate)
          }
          val _tmpNextDueDate: String?
          if (_stmt.isNull(_columnIndexOfNextDueDate)) {
            _tmpNextDueDate = null
          } else {
            _tmpNextDueDate = _stmt.getText(_columnIndexOfNextDueDate)
          }
          val _tmpSyncedAt: Long?
          if (_stmt.isNull(_columnIndexOfSyncedAt)) {
            _tmpSyncedAt = null
          } else {
            _tmpSyncedAt = _stmt.getLong(_columnIndexOfSyncedAt)
          }
          _result = EquipmentEntity(_tmpId,_tmpCustomerId,_tmpType,_tmpManufacturer,_tmpModel,_tmpSerialNumber,_tmpLocation,_tmpBarcode,_tmpNotes,_tmpLastInspectionDate,_tmpNextDueDate,_tmpSyncedAt)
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
   * Returns every row whose syncedAt is NULL, across all customers. IS NULL is required because
   * `syncedAt = NULL` is never true in SQL and would return nothing. No order is given.
   */
  public override suspend fun getUnsyncedEquipment(): List<EquipmentEntity> {
    val _sql: String = """
    |
    |        SELECT * FROM equipment 
    |        WHERE syncedAt IS NULL 
    |    
    """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // This query has no placeholders, so column lookup starts straight away, with nothing to
        // bind.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfManufacturer: Int = getColumnIndexOrThrow(_stmt, "manufacturer")
        val _columnIndexOfModel: Int = getColumnIndexOrThrow(_stmt, "model")
        val _columnIndexOfSerialNumber: Int = getColumnIndexOrThrow(_stmt, "serialNumber")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        val _columnIndexOfBarcode: Int = getColumnIndexOrThrow(_stmt, "barcode")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfLastInspectionDate: Int = getColumnIndexOrThrow(_stmt, "lastInspectionDate")
        val _columnIndexOfNextDueDate: Int = getColumnIndexOrThrow(_stmt, "nextDueDate")
        val _columnIndexOfSyncedAt: Int = getColumnIndexOrThrow(_stmt, "syncedAt")
        val _result: MutableList<EquipmentEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: EquipmentEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpCustomerId: String
          _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpManufacturer: String?
          if (_stmt.isNull(_columnIndexOfManufacturer)) {
            _tmpManufacturer = null
          } else {
            _tmpManufacturer = _stmt.getText(_columnIndexOfManufacturer)
          }
          val _tmpModel: String?
          if (_stmt.isNull(_columnIndexOfModel)) {
            _tmpModel = null
          } else {
            _tmpModel = _stmt.getText(_columnIndexOfModel)
          }
          val _tmpSerialNumber: String?
          if (_stmt.isNull(_columnIndexOfSerialNumber)) {
            _tmpSerialNumber = null
          } else {
            _tmpSerialNumber = _stmt.getText(_columnIndexOfSerialNumber)
          }
          val _tmpLocation: String?
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
          }
          val _tmpBarcode: String?
          if (_stmt.isNull(_columnIndexOfBarcode)) {
            _tmpBarcode = null
          } else {
            _tmpBarcode = _stmt.getText(_columnIndexOfBarcode)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpLastInspectionDate: String?
          if (_stmt.isNull(_columnIndexOfLastInspectionDate)) {
            _tmpLastInspectionDate = null
          } else {
            _tmpLastInspectionDate = _stmt.getText(_columnIndexOfLastInspectionDate)
          }
          val _tmpNextDueDate: String?
          if (_stmt.isNull(_columnIndexOfNextDueDate)) {
            _tmpNextDueDate = null
          } else {
            _tmpNextDueDate = _stmt.getText(_columnIndexOfNextDueDate)
          }
          val _tmpSyncedAt: Long?
          if (_stmt.isNull(_columnIndexOfSyncedAt)) {
            _tmpSyncedAt = null
          } else {
            _tmpSyncedAt = _stmt.getLong(_columnIndexOfSyncedAt)
          }
          _item = EquipmentEntity(_tmpId,_tmpCustomerId,_tmpType,_tmpManufacturer,_tmpModel,_tmpSerialNumber,_tmpLocation,_tmpBarcode,_tmpNotes,_tmpLastInspectionDate,_tmpNextDueDate,_tmpSyncedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs the adapter's insert-then-update for one entity inside a transaction, not read-only. When
   * the write commits, collectors of getEquipmentByCustomer get a fresh list.
   */
  public override suspend fun upsertEquipment(equipment: EquipmentEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __upsertAdapterOfEquipmentEntity.upsert(_connection, equipment)
  }

  /**
   * All entities are upserted in one transaction, one after another. If any entity fails with an
   * error other than a key conflict, the transaction rolls back and the entities before it in the
   * list are not kept. Two entries with the same id: the second hits the key conflict, falls back
   * to UPDATE, and so the later entry's values win. An empty list writes nothing.
   */
  public override suspend fun upsertEquipmentList(equipment: List<EquipmentEntity>): Unit = performSuspending(__db, false,
      true) { _connection ->
    __upsertAdapterOfEquipmentEntity.upsert(_connection, equipment)
  }

  /**
   * Deletes the row with this id inside a transaction. If no row has that id, nothing changes and
   * no error is raised, and since nothing is returned the caller cannot tell the two cases apart.
   */
  public override suspend fun deleteEquipmentById(id: Int): Unit {
    val _sql: String = "DELETE FROM equipment WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        // For a DELETE, a single step runs the whole statement. Its boolean result is ignored
        // because no rows come back.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row for every customer in one transaction. Collectors of the customer Flow then
   * get an empty list, and getUnsyncedEquipment returns nothing until new rows are written.
   */
  public override suspend fun deleteAllEquipment(): Unit {
    val _sql: String = "DELETE FROM equipment"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // One step runs the DELETE, and the finally block below still closes the statement if it
        // throws.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Every column maps to TEXT or INTEGER, so no type converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
