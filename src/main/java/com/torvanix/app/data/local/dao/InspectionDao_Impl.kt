/*
 * Reads and writes inspection records, their devices, checklist items and deficiencies in four
 * SQLite tables through a RoomDatabase, as the InspectionDao contract asks. The init block builds
 * fixed SQL adapters once; each binds an entity's fields by position to insert, update, delete or
 * upsert one row. Every write method runs its adapter or DELETE inside a write transaction via
 * performSuspending. Every read prepares a statement, binds its parameters, looks up column
 * indexes by name, steps through the rows, rebuilds the entities and closes the statement in a
 * finally block. Reads come either as one-shot suspend calls or as Flows that re-run when their
 * table changes; apart from the database and the adapters no state is kept, and no call order is
 * needed after construction.
 */
package com.torvanix.app.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.torvanix.app.data.local.entity.DeficiencyEntity
import com.torvanix.app.data.local.entity.InspectionDeviceEntity
import com.torvanix.app.data.local.entity.InspectionEntity
import com.torvanix.app.data.local.entity.InspectionItemEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Takes the RoomDatabase once at construction and uses it for every call, so a single instance can
 * serve the whole app for as long as that database is open. All SQL is either fixed text inside
 * the adapters or fixed text built per method, with user values passed only through bound
 * parameters. Adding or renaming a column means changing the entity constructor order, every
 * adapter's column list, every bind position and every read block here together, because each of
 * them depends on the same column order and names.
 */
@Suppress("ClassName", "RedundantVisibilityModifier", "RemoveRedundantQualifierName", "Unused", "UNCHECKED_CAST", "UNREACHABLE_CODE")
public class InspectionDao_Impl(
  __db: RoomDatabase,
) : InspectionDao {
  /**
   * Shared by every method: the suspend methods hand it to performSuspending to get a connection,
   * and the Flow methods hand it to createFlow, which also uses it to watch table invalidations.
   */
  private val __db: RoomDatabase

  /**
   * Runs an INSERT OR IGNORE, so a conflicting row is skipped instead of raising an error; callers
   * can only tell the difference through the returned id, which insertAndReturnId reports as -1
   * when no row was changed.
   */
  private val __insertAdapterOfInspectionEntity: EntityInsertAdapter<InspectionEntity>

  private val __insertAdapterOfInspectionDeviceEntity: EntityInsertAdapter<InspectionDeviceEntity>

  private val __insertAdapterOfInspectionItemEntity: EntityInsertAdapter<InspectionItemEntity>

  private val __insertAdapterOfDeficiencyEntity: EntityInsertAdapter<DeficiencyEntity>

  /**
   * The delete adapters bind only the primary key, so any other field values on the entity passed
   * in play no part in choosing the row.
   */
  private val __deleteAdapterOfInspectionEntity: EntityDeleteOrUpdateAdapter<InspectionEntity>

  private val __deleteAdapterOfInspectionDeviceEntity: EntityDeleteOrUpdateAdapter<InspectionDeviceEntity>

  private val __deleteAdapterOfDeficiencyEntity: EntityDeleteOrUpdateAdapter<DeficiencyEntity>

  /**
   * The update adapters use UPDATE OR ABORT: a constraint error stops the statement and surfaces
   * as an exception, and because the calling method runs in a transaction, nothing from that call
   * is kept.
   */
  private val __updateAdapterOfInspectionEntity: EntityDeleteOrUpdateAdapter<InspectionEntity>

  private val __updateAdapterOfInspectionDeviceEntity: EntityDeleteOrUpdateAdapter<InspectionDeviceEntity>

  private val __updateAdapterOfInspectionItemEntity: EntityDeleteOrUpdateAdapter<InspectionItemEntity>

  private val __updateAdapterOfDeficiencyEntity: EntityDeleteOrUpdateAdapter<DeficiencyEntity>

  /**
   * Pairs a plain INSERT with a plain UPDATE; EntityUpsertAdapter tries the insert first and, when
   * it fails on a unique or primary-key constraint, runs the update for that entity instead.
   */
  private val __upsertAdapterOfInspectionEntity: EntityUpsertAdapter<InspectionEntity>

  /**
   * Same insert-then-update pairing as the inspection upsert, keyed on the item table's id column
   * rather than localId.
   */
  private val __upsertAdapterOfInspectionItemEntity: EntityUpsertAdapter<InspectionItemEntity>
  /**
   * Each adapter is an anonymous subclass whose createQuery gives the SQL and whose bind fills the
   * placeholders; building them once here lets every DAO call reuse the same objects rather than
   * recreating them.
   */
  init {
    this.__db = __db
    // Inserts one inspection row; used only by insertInspection.
    this.__insertAdapterOfInspectionEntity = object : EntityInsertAdapter<InspectionEntity>() {
      // nullif(?, 0) turns a localId of 0 into NULL, which lets SQLite pick the next rowid for the
      // key column. Example: an entity with localId 0 is stored under a new id such as 42 and
      // insertAndReturnId returns 42; an entity with localId 17 where row 17 already exists is
      // ignored and returns -1.
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `inspections` (`localId`,`serverId`,`customerId`,`customerName`,`inspectionType`,`gpsLat`,`gpsLng`,`gpsAccuracy`,`techSignatureBase64`,`customerSignatureBase64`,`status`,`startedAt`,`completedAt`,`syncedAt`,`retryCount`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Bind positions 1 to 16 follow the column list in the SQL exactly; swapping two bind calls
      // would silently store values in the wrong columns when the types happen to match.
      protected override fun bind(statement: SQLiteStatement, entity: InspectionEntity) {
        statement.bindLong(1, entity.localId)
        // serverId is an Int? on the entity, widened to Long because SQLite binds integers as
        // 64-bit; a null server id is stored as SQL NULL, which is what the pending-sync and
        // by-server-id queries test against.
        val _tmpServerId: Long? = entity.serverId?.toLong()
        if (_tmpServerId == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpServerId)
        }
        statement.bindText(3, entity.customerId)
        statement.bindText(4, entity.customerName)
        statement.bindText(5, entity.inspectionType)
        // Each nullable field follows the same rule: Kotlin null becomes bindNull, any other value
        // is bound with the matching SQLite type, so NULL in the table always means the field was
        // null.
        val _tmpGpsLat: Double? = entity.gpsLat
        if (_tmpGpsLat == null) {
          statement.bindNull(6)
        } else {
          statement.bindDouble(6, _tmpGpsLat)
        }
        val _tmpGpsLng: Double? = entity.gpsLng
        if (_tmpGpsLng == null) {
          statement.bindNull(7)
        } else {
          statement.bindDouble(7, _tmpGpsLng)
        }
        val _tmpGpsAccuracy: Float? = entity.gpsAccuracy
        if (_tmpGpsAccuracy == null) {
          statement.bindNull(8)
        } else {
          // gpsAccuracy is a Float but is bound as a Double; widening a Float to Double is exact,
          // and the read path narrows it back with toFloat, so the stored value round-trips
          // without change.
          statement.bindDouble(8, _tmpGpsAccuracy.toDouble())
        }
        val _tmpTechSignatureBase64: String? = entity.techSignatureBase64
        if (_tmpTechSignatureBase64 == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpTechSignatureBase64)
        }
        val _tmpCustomerSignatureBase64: String? = entity.customerSignatureBase64
        if (_tmpCustomerSignatureBase64 == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpCustomerSignatureBase64)
        }
        // status is bound as free text; the queries below compare it against literals such as
        // 'completed', 'failed', 'in_progress' and 'synced', so the exact spelling written here
        // decides which of them will match.
        statement.bindText(11, entity.status)
        statement.bindLong(12, entity.startedAt)
        val _tmpCompletedAt: Long? = entity.completedAt
        if (_tmpCompletedAt == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpCompletedAt)
        }
        val _tmpSyncedAt: Long? = entity.syncedAt
        if (_tmpSyncedAt == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpSyncedAt)
        }
        // retryCount is an Int widened to Long for binding; reads narrow it back with toInt.
        statement.bindLong(15, entity.retryCount.toLong())
        statement.bindLong(16, entity.createdAt)
      }
    }
    // Inserts one device row with the same OR IGNORE and nullif key handling as the inspection
    // insert; used only by insertInspectionDevice.
    this.__insertAdapterOfInspectionDeviceEntity = object : EntityInsertAdapter<InspectionDeviceEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `inspection_devices` (`localId`,`serverId`,`localInspectionId`,`equipmentLocalId`,`deviceType`,`status`,`locationDescription`,`floorLevel`,`gpsLat`,`gpsLng`,`serialNumber`,`barcodeData`,`notes`,`displayOrder`,`syncedAt`,`createdAt`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement,
          entity: InspectionDeviceEntity) {
        // A localId of 0 becomes NULL through nullif and gets a fresh rowid; any other value is
        // written as given and is ignored if that key already exists.
        statement.bindLong(1, entity.localId)
        val _tmpServerId: Long? = entity.serverId?.toLong()
        if (_tmpServerId == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpServerId)
        }
        // localInspectionId is a non-null Long, so every device row carries the local key of its
        // inspection; the device queries and deleteInspectionDevices filter on this column.
        statement.bindLong(3, entity.localInspectionId)
        // equipmentLocalId is an Int? widened to Long, or NULL when the device has no linked
        // equipment; reads narrow it back to Int.
        val _tmpEquipmentLocalId: Long? = entity.equipmentLocalId?.toLong()
        if (_tmpEquipmentLocalId == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpEquipmentLocalId)
        }
        statement.bindText(5, entity.deviceType)
        statement.bindText(6, entity.status)
        statement.bindText(7, entity.locationDescription)
        val _tmpFloorLevel: String? = entity.floorLevel
        if (_tmpFloorLevel == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpFloorLevel)
        }
        val _tmpGpsLat: Double? = entity.gpsLat
        if (_tmpGpsLat == null) {
          statement.bindNull(9)
        } else {
          statement.bindDouble(9, _tmpGpsLat)
        }
        val _tmpGpsLng: Double? = entity.gpsLng
        if (_tmpGpsLng == null) {
          statement.bindNull(10)
        } else {
          statement.bindDouble(10, _tmpGpsLng)
        }
        val _tmpSerialNumber: String? = entity.serialNumber
        if (_tmpSerialNumber == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpSerialNumber)
        }
        val _tmpBarcodeData: String? = entity.barcodeData
        if (_tmpBarcodeData == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpBarcodeData)
        }
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpNotes)
        }
        // displayOrder is the first sort key for the device lists, with localId breaking ties, so
        // two devices with the same displayOrder appear in insertion-id order.
        statement.bindLong(14, entity.displayOrder.toLong())
        val _tmpSyncedAt: Long? = entity.syncedAt
        if (_tmpSyncedAt == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmpSyncedAt)
        }
        statement.bindLong(16, entity.createdAt)
        statement.bindLong(17, entity.updatedAt)
      }
    }
    // Inserts one checklist item row; the key column here is named id instead of localId, with the
    // same zero-to-NULL mapping.
    this.__insertAdapterOfInspectionItemEntity = object : EntityInsertAdapter<InspectionItemEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `inspection_items` (`id`,`localInspectionId`,`equipmentId`,`equipmentLabel`,`checklistItemId`,`checklistItemDesc`,`nfpaCode`,`result`,`notes`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement,
          entity: InspectionItemEntity) {
        // An id of 0 becomes NULL via nullif so SQLite assigns the key; insertInspectionItem then
        // returns that key, or -1 if a row with a given non-zero id already existed.
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.localInspectionId)
        // equipmentId and checklistItemId are non-null Ints widened to Long; only nfpaCode and
        // notes may be stored as NULL in this table.
        statement.bindLong(3, entity.equipmentId.toLong())
        statement.bindText(4, entity.equipmentLabel)
        statement.bindLong(5, entity.checklistItemId.toLong())
        statement.bindText(6, entity.checklistItemDesc)
        val _tmpNfpaCode: String? = entity.nfpaCode
        if (_tmpNfpaCode == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpNfpaCode)
        }
        statement.bindText(8, entity.result)
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpNotes)
        }
        statement.bindLong(10, entity.createdAt)
      }
    }
    // Inserts one deficiency row across 21 columns, again with OR IGNORE and nullif on id.
    this.__insertAdapterOfDeficiencyEntity = object : EntityInsertAdapter<DeficiencyEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `deficiencies` (`id`,`serverId`,`linkedDeficiencyId`,`localInspectionId`,`deviceLocalId`,`equipmentId`,`equipmentLabel`,`deficiencyType`,`description`,`nfpaCitation`,`severity`,`correctiveAction`,`dueDate`,`status`,`resolved`,`resolutionNotes`,`resolutionPhotoUrl`,`photoCount`,`syncedAt`,`createdAt`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DeficiencyEntity) {
        statement.bindLong(1, entity.id)
        val _tmpServerId: Long? = entity.serverId?.toLong()
        if (_tmpServerId == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpServerId)
        }
        // linkedDeficiencyId is an Int? widened to Long, or NULL when there is no link.
        val _tmpLinkedDeficiencyId: Long? = entity.linkedDeficiencyId?.toLong()
        if (_tmpLinkedDeficiencyId == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpLinkedDeficiencyId)
        }
        statement.bindLong(4, entity.localInspectionId)
        // deviceLocalId is already a Long?, so it is bound without widening; a NULL here keeps the
        // row out of the per-device queries and deletes, which filter with deviceLocalId = ?.
        val _tmpDeviceLocalId: Long? = entity.deviceLocalId
        if (_tmpDeviceLocalId == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpDeviceLocalId)
        }
        statement.bindLong(6, entity.equipmentId.toLong())
        statement.bindText(7, entity.equipmentLabel)
        statement.bindText(8, entity.deficiencyType)
        statement.bindText(9, entity.description)
        val _tmpNfpaCitation: String? = entity.nfpaCitation
        if (_tmpNfpaCitation == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpNfpaCitation)
        }
        statement.bindText(11, entity.severity)
        val _tmpCorrectiveAction: String? = entity.correctiveAction
        if (_tmpCorrectiveAction == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpCorrectiveAction)
        }
        val _tmpDueDate: String? = entity.dueDate
        if (_tmpDueDate == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpDueDate)
        }
        statement.bindText(14, entity.status)
        // SQLite has no boolean type, so resolved is stored as 1 for true and 0 for false; the
        // read path treats any non-zero value as true.
        val _tmp: Int = if (entity.resolved) 1 else 0
        statement.bindLong(15, _tmp.toLong())
        val _tmpResolutionNotes: String? = entity.resolutionNotes
        if (_tmpResolutionNotes == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpResolutionNotes)
        }
        val _tmpResolutionPhotoUrl: String? = entity.resolutionPhotoUrl
        if (_tmpResolutionPhotoUrl == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpResolutionPhotoUrl)
        }
        // photoCount is an Int widened to Long; like the other counters it is narrowed back with
        // toInt on read.
        statement.bindLong(18, entity.photoCount.toLong())
        val _tmpSyncedAt: Long? = entity.syncedAt
        if (_tmpSyncedAt == null) {
          statement.bindNull(19)
        } else {
          statement.bindLong(19, _tmpSyncedAt)
        }
        statement.bindLong(20, entity.createdAt)
        statement.bindLong(21, entity.updatedAt)
      }
    }
    // Deletes one inspection by localId. If no row has that key nothing is removed and no error is
    // raised; the count of removed rows is dropped by deleteInspection.
    this.__deleteAdapterOfInspectionEntity = object : EntityDeleteOrUpdateAdapter<InspectionEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `inspections` WHERE `localId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: InspectionEntity) {
        statement.bindLong(1, entity.localId)
      }
    }
    // Deletes one device by localId; rows in other tables that refer to this device are left as
    // they are unless the schema itself removes them.
    this.__deleteAdapterOfInspectionDeviceEntity = object : EntityDeleteOrUpdateAdapter<InspectionDeviceEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `inspection_devices` WHERE `localId` = ?"

      protected override fun bind(statement: SQLiteStatement,
          entity: InspectionDeviceEntity) {
        statement.bindLong(1, entity.localId)
      }
    }
    // Deletes one deficiency by its id column.
    this.__deleteAdapterOfDeficiencyEntity = object : EntityDeleteOrUpdateAdapter<DeficiencyEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `deficiencies` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DeficiencyEntity) {
        statement.bindLong(1, entity.id)
      }
    }
    // Rewrites every column of the inspection row whose localId matches the entity, including
    // setting localId to its own value.
    this.__updateAdapterOfInspectionEntity = object : EntityDeleteOrUpdateAdapter<InspectionEntity>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `inspections` SET `localId` = ?,`serverId` = ?,`customerId` = ?,`customerName` = ?,`inspectionType` = ?,`gpsLat` = ?,`gpsLng` = ?,`gpsAccuracy` = ?,`techSignatureBase64` = ?,`customerSignatureBase64` = ?,`status` = ?,`startedAt` = ?,`completedAt` = ?,`syncedAt` = ?,`retryCount` = ?,`createdAt` = ? WHERE `localId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: InspectionEntity) {
        // Position 1 sets localId and position 17 selects the row, and both take entity.localId,
        // so this update can never move a row to a new key.
        statement.bindLong(1, entity.localId)
        val _tmpServerId: Long? = entity.serverId?.toLong()
        if (_tmpServerId == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpServerId)
        }
        statement.bindText(3, entity.customerId)
        statement.bindText(4, entity.customerName)
        statement.bindText(5, entity.inspectionType)
        val _tmpGpsLat: Double? = entity.gpsLat
        if (_tmpGpsLat == null) {
          statement.bindNull(6)
        } else {
          statement.bindDouble(6, _tmpGpsLat)
        }
        val _tmpGpsLng: Double? = entity.gpsLng
        if (_tmpGpsLng == null) {
          statement.bindNull(7)
        } else {
          statement.bindDouble(7, _tmpGpsLng)
        }
        val _tmpGpsAccuracy: Float? = entity.gpsAccuracy
        if (_tmpGpsAccuracy == null) {
          statement.bindNull(8)
        } else {
          statement.bindDouble(8, _tmpGpsAccuracy.toDouble())
        }
        val _tmpTechSignatureBase64: String? = entity.techSignatureBase64
        if (_tmpTechSignatureBase64 == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpTechSignatureBase64)
        }
        val _tmpCustomerSignatureBase64: String? = entity.customerSignatureBase64
        if (_tmpCustomerSignatureBase64 == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpCustomerSignatureBase64)
        }
        statement.bindText(11, entity.status)
        statement.bindLong(12, entity.startedAt)
        val _tmpCompletedAt: Long? = entity.completedAt
        if (_tmpCompletedAt == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpCompletedAt)
        }
        val _tmpSyncedAt: Long? = entity.syncedAt
        if (_tmpSyncedAt == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpSyncedAt)
        }
        statement.bindLong(15, entity.retryCount.toLong())
        statement.bindLong(16, entity.createdAt)
        // The WHERE key is bound last. Example: an entity with localId 5 rewrites row 5; if no row
        // 5 exists, zero rows change and no exception is raised.
        statement.bindLong(17, entity.localId)
      }
    }
    // Rewrites every column of one device row, matched on localId, with the same ABORT behaviour
    // on constraint errors.
    this.__updateAdapterOfInspectionDeviceEntity = object : EntityDeleteOrUpdateAdapter<InspectionDeviceEntity>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `inspection_devices` SET `localId` = ?,`serverId` = ?,`localInspectionId` = ?,`equipmentLocalId` = ?,`deviceType` = ?,`status` = ?,`locationDescription` = ?,`floorLevel` = ?,`gpsLat` = ?,`gpsLng` = ?,`serialNumber` = ?,`barcodeData` = ?,`notes` = ?,`displayOrder` = ?,`syncedAt` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `localId` = ?"

      protected override fun bind(statement: SQLiteStatement,
          entity: InspectionDeviceEntity) {
        statement.bindLong(1, entity.localId)
        val _tmpServerId: Long? = entity.serverId?.toLong()
        if (_tmpServerId == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpServerId)
        }
        // localInspectionId is part of the SET list, so updating a device can move it to another
        // inspection; getInspectionDevices for the old and new inspection both re-emit because
        // they watch the whole table.
        statement.bindLong(3, entity.localInspectionId)
        val _tmpEquipmentLocalId: Long? = entity.equipmentLocalId?.toLong()
        if (_tmpEquipmentLocalId == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpEquipmentLocalId)
        }
        statement.bindText(5, entity.deviceType)
        statement.bindText(6, entity.status)
        statement.bindText(7, entity.locationDescription)
        val _tmpFloorLevel: String? = entity.floorLevel
        if (_tmpFloorLevel == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpFloorLevel)
        }
        val _tmpGpsLat: Double? = entity.gpsLat
        if (_tmpGpsLat == null) {
          statement.bindNull(9)
        } else {
          statement.bindDouble(9, _tmpGpsLat)
        }
        val _tmpGpsLng: Double? = entity.gpsLng
        if (_tmpGpsLng == null) {
          statement.bindNull(10)
        } else {
          statement.bindDouble(10, _tmpGpsLng)
        }
        val _tmpSerialNumber: String? = entity.serialNumber
        if (_tmpSerialNumber == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpSerialNumber)
        }
        val _tmpBarcodeData: String? = entity.barcodeData
        if (_tmpBarcodeData == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpBarcodeData)
        }
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpNotes)
        }
        statement.bindLong(14, entity.displayOrder.toLong())
        val _tmpSyncedAt: Long? = entity.syncedAt
        if (_tmpSyncedAt == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmpSyncedAt)
        }
        statement.bindLong(16, entity.createdAt)
        statement.bindLong(17, entity.updatedAt)
        // Position 18 is the WHERE key, after the 17 SET values; the count of placeholders and
        // binds must stay equal or the statement fails.
        statement.bindLong(18, entity.localId)
      }
    }
    // Rewrites every column of one checklist item, matched on id.
    this.__updateAdapterOfInspectionItemEntity = object : EntityDeleteOrUpdateAdapter<InspectionItemEntity>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `inspection_items` SET `id` = ?,`localInspectionId` = ?,`equipmentId` = ?,`equipmentLabel` = ?,`checklistItemId` = ?,`checklistItemDesc` = ?,`nfpaCode` = ?,`result` = ?,`notes` = ?,`createdAt` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement,
          entity: InspectionItemEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.localInspectionId)
        statement.bindLong(3, entity.equipmentId.toLong())
        statement.bindText(4, entity.equipmentLabel)
        statement.bindLong(5, entity.checklistItemId.toLong())
        statement.bindText(6, entity.checklistItemDesc)
        val _tmpNfpaCode: String? = entity.nfpaCode
        if (_tmpNfpaCode == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpNfpaCode)
        }
        statement.bindText(8, entity.result)
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpNotes)
        }
        statement.bindLong(10, entity.createdAt)
        // The trailing bind at 11 fills the WHERE id placeholder with the same id written at
        // position 1.
        statement.bindLong(11, entity.id)
      }
    }
    // Rewrites every column of one deficiency, matched on id; 21 SET values followed by the key at
    // position 22.
    this.__updateAdapterOfDeficiencyEntity = object : EntityDeleteOrUpdateAdapter<DeficiencyEntity>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `deficiencies` SET `id` = ?,`serverId` = ?,`linkedDeficiencyId` = ?,`localInspectionId` = ?,`deviceLocalId` = ?,`equipmentId` = ?,`equipmentLabel` = ?,`deficiencyType` = ?,`description` = ?,`nfpaCitation` = ?,`severity` = ?,`correctiveAction` = ?,`dueDate` = ?,`status` = ?,`resolved` = ?,`resolutionNotes` = ?,`resolutionPhotoUrl` = ?,`photoCount` = ?,`syncedAt` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DeficiencyEntity) {
        statement.bindLong(1, entity.id)
        val _tmpServerId: Long? = entity.serverId?.toLong()
        if (_tmpServerId == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpServerId)
        }
        val _tmpLinkedDeficiencyId: Long? = entity.linkedDeficiencyId?.toLong()
        if (_tmpLinkedDeficiencyId == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpLinkedDeficiencyId)
        }
        statement.bindLong(4, entity.localInspectionId)
        val _tmpDeviceLocalId: Long? = entity.deviceLocalId
        if (_tmpDeviceLocalId == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpDeviceLocalId)
        }
        statement.bindLong(6, entity.equipmentId.toLong())
        statement.bindText(7, entity.equipmentLabel)
        statement.bindText(8, entity.deficiencyType)
        statement.bindText(9, entity.description)
        val _tmpNfpaCitation: String? = entity.nfpaCitation
        if (_tmpNfpaCitation == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpNfpaCitation)
        }
        statement.bindText(11, entity.severity)
        val _tmpCorrectiveAction: String? = entity.correctiveAction
        if (_tmpCorrectiveAction == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpCorrectiveAction)
        }
        val _tmpDueDate: String? = entity.dueDate
        if (_tmpDueDate == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpDueDate)
        }
        statement.bindText(14, entity.status)
        // Booleans are again written as 1 or 0 so the value agrees with what the insert adapter
        // wrote.
        val _tmp: Int = if (entity.resolved) 1 else 0
        statement.bindLong(15, _tmp.toLong())
        val _tmpResolutionNotes: String? = entity.resolutionNotes
        if (_tmpResolutionNotes == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpResolutionNotes)
        }
        val _tmpResolutionPhotoUrl: String? = entity.resolutionPhotoUrl
        if (_tmpResolutionPhotoUrl == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpResolutionPhotoUrl)
        }
        statement.bindLong(18, entity.photoCount.toLong())
        val _tmpSyncedAt: Long? = entity.syncedAt
        if (_tmpSyncedAt == null) {
          statement.bindNull(19)
        } else {
          statement.bindLong(19, _tmpSyncedAt)
        }
        statement.bindLong(20, entity.createdAt)
        statement.bindLong(21, entity.updatedAt)
        // The WHERE key comes from the same entity.id bound at position 1, so the row keeps its
        // key.
        statement.bindLong(22, entity.id)
      }
    }
    // Unlike the insert adapter, this INSERT has no OR IGNORE and no nullif, so a clash on localId
    // raises the constraint error that EntityUpsertAdapter catches to switch to the update. A
    // localId of 0 is written literally as 0 here rather than replaced by a new rowid.
    this.__upsertAdapterOfInspectionEntity = EntityUpsertAdapter<InspectionEntity>(object :
        EntityInsertAdapter<InspectionEntity>() {
      // Binds the same 16 columns in the same order as the standalone insert, without the key
      // remapping.
      protected override fun createQuery(): String =
          "INSERT INTO `inspections` (`localId`,`serverId`,`customerId`,`customerName`,`inspectionType`,`gpsLat`,`gpsLng`,`gpsAccuracy`,`techSignatureBase64`,`customerSignatureBase64`,`status`,`startedAt`,`completedAt`,`syncedAt`,`retryCount`,`createdAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: InspectionEntity) {
        statement.bindLong(1, entity.localId)
        val _tmpServerId: Long? = entity.serverId?.toLong()
        if (_tmpServerId == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpServerId)
        }
        statement.bindText(3, entity.customerId)
        statement.bindText(4, entity.customerName)
        statement.bindText(5, entity.inspectionType)
        val _tmpGpsLat: Double? = entity.gpsLat
        if (_tmpGpsLat == null) {
          statement.bindNull(6)
        } else {
          statement.bindDouble(6, _tmpGpsLat)
        }
        val _tmpGpsLng: Double? = entity.gpsLng
        if (_tmpGpsLng == null) {
          statement.bindNull(7)
        } else {
          statement.bindDouble(7, _tmpGpsLng)
        }
        val _tmpGpsAccuracy: Float? = entity.gpsAccuracy
        if (_tmpGpsAccuracy == null) {
          statement.bindNull(8)
        } else {
          statement.bindDouble(8, _tmpGpsAccuracy.toDouble())
        }
        val _tmpTechSignatureBase64: String? = entity.techSignatureBase64
        if (_tmpTechSignatureBase64 == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpTechSignatureBase64)
        }
        val _tmpCustomerSignatureBase64: String? = entity.customerSignatureBase64
        if (_tmpCustomerSignatureBase64 == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpCustomerSignatureBase64)
        }
        statement.bindText(11, entity.status)
        statement.bindLong(12, entity.startedAt)
        val _tmpCompletedAt: Long? = entity.completedAt
        if (_tmpCompletedAt == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpCompletedAt)
        }
        val _tmpSyncedAt: Long? = entity.syncedAt
        if (_tmpSyncedAt == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpSyncedAt)
        }
        statement.bindLong(15, entity.retryCount.toLong())
        statement.bindLong(16, entity.createdAt)
      }
    }, object : EntityDeleteOrUpdateAdapter<InspectionEntity>() {
      // The fallback half of the upsert; a plain UPDATE, which SQLite runs with its default ABORT
      // conflict handling, keyed on localId.
      protected override fun createQuery(): String =
          "UPDATE `inspections` SET `localId` = ?,`serverId` = ?,`customerId` = ?,`customerName` = ?,`inspectionType` = ?,`gpsLat` = ?,`gpsLng` = ?,`gpsAccuracy` = ?,`techSignatureBase64` = ?,`customerSignatureBase64` = ?,`status` = ?,`startedAt` = ?,`completedAt` = ?,`syncedAt` = ?,`retryCount` = ?,`createdAt` = ? WHERE `localId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: InspectionEntity) {
        statement.bindLong(1, entity.localId)
        val _tmpServerId: Long? = entity.serverId?.toLong()
        if (_tmpServerId == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpServerId)
        }
        statement.bindText(3, entity.customerId)
        statement.bindText(4, entity.customerName)
        statement.bindText(5, entity.inspectionType)
        val _tmpGpsLat: Double? = entity.gpsLat
        if (_tmpGpsLat == null) {
          statement.bindNull(6)
        } else {
          statement.bindDouble(6, _tmpGpsLat)
        }
        val _tmpGpsLng: Double? = entity.gpsLng
        if (_tmpGpsLng == null) {
          statement.bindNull(7)
        } else {
          statement.bindDouble(7, _tmpGpsLng)
        }
        val _tmpGpsAccuracy: Float? = entity.gpsAccuracy
        if (_tmpGpsAccuracy == null) {
          statement.bindNull(8)
        } else {
          statement.bindDouble(8, _tmpGpsAccuracy.toDouble())
        }
        val _tmpTechSignatureBase64: String? = entity.techSignatureBase64
        if (_tmpTechSignatureBase64 == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpTechSignatureBase64)
        }
        val _tmpCustomerSignatureBase64: String? = entity.customerSignatureBase64
        if (_tmpCustomerSignatureBase64 == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpCustomerSignatureBase64)
        }
        statement.bindText(11, entity.status)
        statement.bindLong(12, entity.startedAt)
        val _tmpCompletedAt: Long? = entity.completedAt
        if (_tmpCompletedAt == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpCompletedAt)
        }
        val _tmpSyncedAt: Long? = entity.syncedAt
        if (_tmpSyncedAt == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpSyncedAt)
        }
        statement.bindLong(15, entity.retryCount.toLong())
        statement.bindLong(16, entity.createdAt)
        // The WHERE key at position 17 is the same localId that caused the insert to clash, so the
        // update targets exactly the existing row.
        statement.bindLong(17, entity.localId)
      }
    })
    // Upsert pair for checklist items: a plain INSERT on id, with an UPDATE on id used when the
    // insert hits a key conflict.
    this.__upsertAdapterOfInspectionItemEntity = EntityUpsertAdapter<InspectionItemEntity>(object :
        EntityInsertAdapter<InspectionItemEntity>() {
      // No nullif here either, so an item with id 0 is inserted with key 0 instead of a generated
      // one.
      protected override fun createQuery(): String =
          "INSERT INTO `inspection_items` (`id`,`localInspectionId`,`equipmentId`,`equipmentLabel`,`checklistItemId`,`checklistItemDesc`,`nfpaCode`,`result`,`notes`,`createdAt`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: InspectionItemEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.localInspectionId)
        statement.bindLong(3, entity.equipmentId.toLong())
        statement.bindText(4, entity.equipmentLabel)
        statement.bindLong(5, entity.checklistItemId.toLong())
        statement.bindText(6, entity.checklistItemDesc)
        val _tmpNfpaCode: String? = entity.nfpaCode
        if (_tmpNfpaCode == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpNfpaCode)
        }
        statement.bindText(8, entity.result)
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpNotes)
        }
        statement.bindLong(10, entity.createdAt)
      }
    }, object : EntityDeleteOrUpdateAdapter<InspectionItemEntity>() {
      // Fallback UPDATE keyed on id, reached only after the insert for that item failed on a
      // unique or primary-key constraint.
      protected override fun createQuery(): String =
          "UPDATE `inspection_items` SET `id` = ?,`localInspectionId` = ?,`equipmentId` = ?,`equipmentLabel` = ?,`checklistItemId` = ?,`checklistItemDesc` = ?,`nfpaCode` = ?,`result` = ?,`notes` = ?,`createdAt` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: InspectionItemEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.localInspectionId)
        statement.bindLong(3, entity.equipmentId.toLong())
        statement.bindText(4, entity.equipmentLabel)
        statement.bindLong(5, entity.checklistItemId.toLong())
        statement.bindText(6, entity.checklistItemDesc)
        val _tmpNfpaCode: String? = entity.nfpaCode
        if (_tmpNfpaCode == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpNfpaCode)
        }
        statement.bindText(8, entity.result)
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpNotes)
        }
        statement.bindLong(10, entity.createdAt)
        statement.bindLong(11, entity.id)
      }
    })
  }

  /**
   * Runs in a write transaction (isReadOnly false, inTransaction true). Returns the new rowid, or
   * -1 when OR IGNORE skipped the row because its non-zero key already existed.
   */
  public override suspend fun insertInspection(inspection: InspectionEntity): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfInspectionEntity.insertAndReturnId(_connection, inspection)
    _result
  }

  /**
   * Returns the device's new localId, which callers need before inserting deficiencies that point
   * at it through deviceLocalId; -1 means the row was skipped.
   */
  public override suspend fun insertInspectionDevice(device: InspectionDeviceEntity): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfInspectionDeviceEntity.insertAndReturnId(_connection,
        device)
    _result
  }

  /**
   * Returns the generated item id, or -1 if an item with the same non-zero id was already present.
   */
  public override suspend fun insertInspectionItem(item: InspectionItemEntity): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfInspectionItemEntity.insertAndReturnId(_connection, item)
    _result
  }

  /**
   * Returns the generated deficiency id, or -1 if the insert was ignored.
   */
  public override suspend fun insertDeficiency(deficiency: DeficiencyEntity): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfDeficiencyEntity.insertAndReturnId(_connection, deficiency)
    _result
  }

  /**
   * handle returns the number of rows removed, but this method returns Unit, so callers cannot
   * tell whether the inspection existed.
   */
  public override suspend fun deleteInspection(inspection: InspectionEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfInspectionEntity.handle(_connection, inspection)
  }

  /**
   * Removes a single device row by key; deleteInspectionDevices removes all devices of an
   * inspection instead.
   */
  public override suspend fun deleteInspectionDevice(device: InspectionDeviceEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfInspectionDeviceEntity.handle(_connection, device)
  }

  /**
   * Removes a single deficiency by id; the per-device bulk deletes below remove several at once.
   */
  public override suspend fun deleteDeficiency(deficiency: DeficiencyEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfDeficiencyEntity.handle(_connection, deficiency)
  }

  /**
   * A missing row changes nothing and reports nothing, since the affected-row count from handle is
   * discarded; callers that need to know must read the row first.
   */
  public override suspend fun updateInspection(inspection: InspectionEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfInspectionEntity.handle(_connection, inspection)
  }

  /**
   * Writes all device columns in one statement inside a transaction; an ABORT rolls back just this
   * call.
   */
  public override suspend fun updateInspectionDevice(device: InspectionDeviceEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfInspectionDeviceEntity.handle(_connection, device)
  }

  /**
   * Updates one item; upsertInspectionItems is the route that also creates items that do not exist
   * yet.
   */
  public override suspend fun updateInspectionItem(item: InspectionItemEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfInspectionItemEntity.handle(_connection, item)
  }

  /**
   * Writes every deficiency column, so fields left at stale values on the passed entity overwrite
   * the stored ones.
   */
  public override suspend fun updateDeficiency(deficiency: DeficiencyEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfDeficiencyEntity.handle(_connection, deficiency)
  }

  /**
   * The whole list is upserted inside one transaction, so if any entity fails with an error other
   * than a key conflict, none of the list is kept. An empty list runs no statements.
   */
  public override suspend fun upsertInspections(inspections: List<InspectionEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfInspectionEntity.upsert(_connection, inspections)
  }

  /**
   * Same all-or-nothing transaction for a batch of checklist items; each item independently
   * becomes an insert or an update.
   */
  public override suspend fun upsertInspectionItems(items: List<InspectionItemEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfInspectionItemEntity.upsert(_connection, items)
  }

  /**
   * Emits the full inspections list, newest createdAt first, and emits again after any write to
   * the inspections table.
   */
  public override fun getAllInspections(): Flow<List<InspectionEntity>> {
    val _sql: String = "SELECT * FROM inspections ORDER BY createdAt DESC"
    // createFlow runs the block without a transaction and re-runs it whenever Room marks the named
    // table as changed, so the list always reflects the latest committed state.
    return createFlow(__db, false, arrayOf("inspections")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column indexes are found by name once per run rather than per row; getColumnIndexOrThrow
        // fails the query if a column is missing, so a schema mismatch shows up as an exception
        // instead of wrong data.
        val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "localId")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfCustomerName: Int = getColumnIndexOrThrow(_stmt, "customerName")
        val _columnIndexOfInspectionType: Int = getColumnIndexOrThrow(_stmt, "inspectionType")
        val _columnIndexOfGpsLat: Int = getColumnIndexOrThrow(_stmt, "gpsLat")
        val _columnIndexOfGpsLng: Int = getColumnIndexOrThrow(_stmt, "gpsLng")
        val _columnIndexOfGpsAccuracy: Int = getColumnIndexOrThrow(_stmt, "gpsAccuracy")
        val _columnIndexOfTechSignatureBase64: Int = getColumnIndexOrThrow(_stmt,
            "techSignatureBase64")
        val _columnIndexOfCustomerSignatureBase64: Int = getColumnIndexOrThrow(_stmt,
            "customerSignatureBase64")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfStartedAt: Int = getColumnIndexOrThrow(_stmt, "startedAt")
        val _columnIndexOfCompletedAt: Int = getColumnIndexOrThrow(_stmt, "completedAt")
        val _columnIndexOfSyncedAt: Int = getColumnIndexOrThrow(_stmt, "syncedAt")
        val _columnIndexOfRetryCount: Int = getColumnIndexOrThrow(_stmt, "retryCount")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _result: MutableList<InspectionEntity> = mutableListOf()
        // step advances to the next row and returns false after the last one, so the loop builds
        // one entity per row in the ORDER BY order.
        while (_stmt.step()) {
          val _item: InspectionEntity
          val _tmpLocalId: Long
          _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId)
          val _tmpServerId: Int?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServerId = null
          } else {
            // The column is read as a 64-bit integer and narrowed to Int; toInt keeps only the low
            // 32 bits, so stored server ids must fit in an Int to come back unchanged.
            _tmpServerId = _stmt.getLong(_columnIndexOfServerId).toInt()
          }
          val _tmpCustomerId: String
          _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          val _tmpCustomerName: String
          _tmpCustomerName = _stmt.getText(_columnIndexOfCustomerName)
          val _tmpInspectionType: String
          _tmpInspectionType = _stmt.getText(_columnIndexOfInspectionType)
          val _tmpGpsLat: Double?
          if (_stmt.isNull(_columnIndexOfGpsLat)) {
            _tmpGpsLat = null
          } else {
            _tmpGpsLat = _stmt.getDouble(_columnIndexOfGpsLat)
          }
          val _tmpGpsLng: Double?
          if (_stmt.isNull(_columnIndexOfGpsLng)) {
            _tmpGpsLng = null
          } else {
            _tmpGpsLng = _stmt.getDouble(_columnIndexOfGpsLng)
          }
          val _tmpGpsAccuracy: Float?
          if (_stmt.isNull(_columnIndexOfGpsAccuracy)) {
            _tmpGpsAccuracy = null
          } else {
            // Narrowing the stored Double back to Float restores exactly the Float that was
            // written, since it was widened from a Float.
            _tmpGpsAccuracy = _stmt.getDouble(_columnIndexOfGpsAccuracy).toFloat()
          }
          val _tmpTechSignatureBase64: String?
          if (_stmt.isNull(_columnIndexOfTechSignatureBase64)) {
            _tmpTechSignatureBase64 = null
          } else {
            _tmpTechSignatureBase64 = _stmt.getText(_columnIndexOfTechSignatureBase64)
          }
          val _tmpCustomerSignatureBase64: String?
          if (_stmt.isNull(_columnIndexOfCustomerSignatureBase64)) {
            _tmpCustomerSignatureBase64 = null
          } else {
            _tmpCustomerSignatureBase64 = _stmt.getText(_columnIndexOfCustomerSignatureBase64)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpStartedAt: Long
          _tmpStartedAt = _stmt.getLong(_columnIndexOfStartedAt)
          val _tmpCompletedAt: Long?
          if (_stmt.isNull(_columnIndexOfCompletedAt)) {
            _tmpCompletedAt = null
          } else {
            _tmpCompletedAt = _stmt.getLong(_columnIndexOfCompletedAt)
          }
          val _tmpSyncedAt: Long?
          if (_stmt.isNull(_columnIndexOfSyncedAt)) {
            _tmpSyncedAt = null
          } else {
            _tmpSyncedAt = _stmt.getLong(_columnIndexOfSyncedAt)
          }
          val _tmpRetryCount: Int
          _tmpRetryCount = _stmt.getLong(_columnIndexOfRetryCount).toInt()
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          // Constructor arguments are positional and follow the entity's parameter order, which is
          // why each column is read into its own local before the call.
          _item =
              InspectionEntity(_tmpLocalId,_tmpServerId,_tmpCustomerId,_tmpCustomerName,_tmpInspectionType,_tmpGpsLat,_tmpGpsLng,_tmpGpsAccuracy,_tmpTechSignatureBase64,_tmpCustomerSignatureBase64,_tmpStatus,_tmpStartedAt,_tmpCompletedAt,_tmpSyncedAt,_tmpRetryCount,_tmpCreatedAt)
          _result.add(_item)
        }
        // An empty table yields an empty list, never null.
        _result
      } finally {
        // Closing in finally releases the prepared statement even when reading a column throws.
        _stmt.close()
      }
    }
  }

  /**
   * Runs as a read-only call without a transaction (isReadOnly true, inTransaction false) and
   * returns null when no inspection has that key.
   */
  public override suspend fun getInspectionById(localId: Long): InspectionEntity? {
    val _sql: String = "SELECT * FROM inspections WHERE localId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // SQLite parameters are numbered from 1, while column reads such as getLong(0) in the
        // count queries are numbered from 0.
        _stmt.bindLong(_argIndex, localId)
        val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "localId")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfCustomerName: Int = getColumnIndexOrThrow(_stmt, "customerName")
        val _columnIndexOfInspectionType: Int = getColumnIndexOrThrow(_stmt, "inspectionType")
        val _columnIndexOfGpsLat: Int = getColumnIndexOrThrow(_stmt, "gpsLat")
        val _columnIndexOfGpsLng: Int = getColumnIndexOrThrow(_stmt, "gpsLng")
        val _columnIndexOfGpsAccuracy: Int = getColumnIndexOrThrow(_stmt, "gpsAccuracy")
        val _columnIndexOfTechSignatureBase64: Int = getColumnIndexOrThrow(_stmt,
            "techSignatureBase64")
        val _columnIndexOfCustomerSignatureBase64: Int = getColumnIndexOrThrow(_stmt,
            "customerSignatureBase64")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfStartedAt: Int = getColumnIndexOrThrow(_stmt, "startedAt")
        val _columnIndexOfCompletedAt: Int = getColumnIndexOrThrow(_stmt, "completedAt")
        val _columnIndexOfSyncedAt: Int = getColumnIndexOrThrow(_stmt, "syncedAt")
        val _columnIndexOfRetryCount: Int = getColumnIndexOrThrow(_stmt, "retryCount")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _result: InspectionEntity?
        if (_stmt.step()) {
          val _tmpLocalId: Long
          _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId)
          val _tmpServerId: Int?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServerId = null
          } else {
            _tmpServerId = _stmt.getLong(_columnIndexOfServerId).toInt()
          }
          val _tmpCustomerId: String
          _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          val _tmpCustomerName: String
          _tmpCustomerName = _stmt.getText(_columnIndexOfCustomerName)
          val _tmpInspectionType: String
          _tmpInspectionType = _stmt.getText(_columnIndexOfInspectionType)
          val _tmpGpsLat: Double?
          if (_stmt.isNull(_columnIndexOfGpsLat)) {
            _tmpGpsLat = null
          } else {
            _tmpGpsLat = _stmt.getDouble(_columnIndexOfGpsLat)
          }
          val _tmpGpsLng: Double?
          if (_stmt.isNull(_columnIndexOfGpsLng)) {
            _tmpGpsLng = null
          } else {
            _tmpGpsLng = _stmt.getDouble(_columnIndexOfGpsLng)
          }
          val _tmpGpsAccuracy: Float?
          if (_stmt.isNull(_columnIndexOfGpsAccuracy)) {
            _tmpGpsAccuracy = null
          } else {
            _tmpGpsAccuracy = _stmt.getDouble(_columnIndexOfGpsAccuracy).toFloat()
          }
          val _tmpTechSignatureBase64: String?
          if (_stmt.isNull(_columnIndexOfTechSignatureBase64)) {
            _tmpTechSignatureBase64 = null
          } else {
            _tmpTechSignatureBase64 = _stmt.getText(_columnIndexOfTechSignatureBase64)
          }
          val _tmpCustomerSignatureBase64: String?
          if (_stmt.isNull(_columnIndexOfCustomerSignatureBase64)) {
            _tmpCustomerSignatureBase64 = null
          } else {
            _tmpCustomerSignatureBase64 = _stmt.getText(_columnIndexOfCustomerSignatureBase64)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpStartedAt: Long
          _tmpStartedAt = _stmt.getLong(_columnIndexOfStartedAt)
          val _tmpCompletedAt: Long?
          if (_stmt.isNull(_columnIndexOfCompletedAt)) {
            _tmpCompletedAt = null
          } else {
            _tmpCompletedAt = _stmt.getLong(_columnIndexOfCompletedAt)
          }
          val _tmpSyncedAt: Long?
          if (_stmt.isNull(_columnIndexOfSyncedAt)) {
            _tmpSyncedAt = null
          } else {
            _tmpSyncedAt = _stmt.getLong(_columnIndexOfSyncedAt)
          }
          val _tmpRetryCount: Int
          _tmpRetryCount = _stmt.getLong(_columnIndexOfRetryCount).toInt()
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          _result =
              InspectionEntity(_tmpLocalId,_tmpServerId,_tmpCustomerId,_tmpCustomerName,_tmpInspectionType,_tmpGpsLat,_tmpGpsLng,_tmpGpsAccuracy,_tmpTechSignatureBase64,_tmpCustomerSignatureBase64,_tmpStatus,_tmpStartedAt,_tmpCompletedAt,_tmpSyncedAt,_tmpRetryCount,_tmpCreatedAt)
        } else {
          // No matching row gives null rather than an exception.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Flow form of getInspectionById: emits the row or null, and emits again after any write to the
   * inspections table, even writes to other rows, so collectors may see the same value repeated.
   */
  public override fun getInspectionByIdFlow(localId: Long): Flow<InspectionEntity?> {
    val _sql: String = "SELECT * FROM inspections WHERE localId = ?"
    return createFlow(__db, false, arrayOf("inspections")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The id is bound once when the block runs; each re-run after an invalidation prepares and
        // binds afresh with the same id.
        _stmt.bindLong(_argIndex, localId)
        val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "localId")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfCustomerName: Int = getColumnIndexOrThrow(_stmt, "customerName")
        val _columnIndexOfInspectionType: Int = getColumnIndexOrThrow(_stmt, "inspectionType")
        val _columnIndexOfGpsLat: Int = getColumnIndexOrThrow(_stmt, "gpsLat")
        val _columnIndexOfGpsLng: Int = getColumnIndexOrThrow(_stmt, "gpsLng")
        val _columnIndexOfGpsAccuracy: Int = getColumnIndexOrThrow(_stmt, "gpsAccuracy")
        val _columnIndexOfTechSignatureBase64: Int = getColumnIndexOrThrow(_stmt,
            "techSignatureBase64")
        val _columnIndexOfCustomerSignatureBase64: Int = getColumnIndexOrThrow(_stmt,
            "customerSignatureBase64")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfStartedAt: Int = getColumnIndexOrThrow(_stmt, "startedAt")
        val _columnIndexOfCompletedAt: Int = getColumnIndexOrThrow(_stmt, "completedAt")
        val _columnIndexOfSyncedAt: Int = getColumnIndexOrThrow(_stmt, "syncedAt")
        val _columnIndexOfRetryCount: Int = getColumnIndexOrThrow(_stmt, "retryCount")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _result: InspectionEntity?
        if (_stmt.step()) {
          val _tmpLocalId: Long
          _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId)
          val _tmpServerId: Int?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServerId = null
          } else {
            _tmpServerId = _stmt.getLong(_columnIndexOfServerId).toInt()
          }
          val _tmpCustomerId: String
          _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          val _tmpCustomerName: String
          _tmpCustomerName = _stmt.getText(_columnIndexOfCustomerName)
          val _tmpInspectionType: String
          _tmpInspectionType = _stmt.getText(_columnIndexOfInspectionType)
          val _tmpGpsLat: Double?
          if (_stmt.isNull(_columnIndexOfGpsLat)) {
            _tmpGpsLat = null
          } else {
            _tmpGpsLat = _stmt.getDouble(_columnIndexOfGpsLat)
          }
          val _tmpGpsLng: Double?
          if (_stmt.isNull(_columnIndexOfGpsLng)) {
            _tmpGpsLng = null
          } else {
            _tmpGpsLng = _stmt.getDouble(_columnIndexOfGpsLng)
          }
          val _tmpGpsAccuracy: Float?
          if (_stmt.isNull(_columnIndexOfGpsAccuracy)) {
            _tmpGpsAccuracy = null
          } else {
            _tmpGpsAccuracy = _stmt.getDouble(_columnIndexOfGpsAccuracy).toFloat()
          }
          val _tmpTechSignatureBase64: String?
          if (_stmt.isNull(_columnIndexOfTechSignatureBase64)) {
            _tmpTechSignatureBase64 = null
          } else {
            _tmpTechSignatureBase64 = _stmt.getText(_columnIndexOfTechSignatureBase64)
          }
          val _tmpCustomerSignatureBase64: String?
          if (_stmt.isNull(_columnIndexOfCustomerSignatureBase64)) {
            _tmpCustomerSignatureBase64 = null
          } else {
            _tmpCustomerSignatureBase64 = _stmt.getText(_columnIndexOfCustomerSignatureBase64)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpStartedAt: Long
          _tmpStartedAt = _stmt.getLong(_columnIndexOfStartedAt)
          val _tmpCompletedAt: Long?
          if (_stmt.isNull(_columnIndexOfCompletedAt)) {
            _tmpCompletedAt = null
          } else {
            _tmpCompletedAt = _stmt.getLong(_columnIndexOfCompletedAt)
          }
          val _tmpSyncedAt: Long?
          if (_stmt.isNull(_columnIndexOfSyncedAt)) {
            _tmpSyncedAt = null
          } else {
            _tmpSyncedAt = _stmt.getLong(_columnIndexOfSyncedAt)
          }
          val _tmpRetryCount: Int
          _tmpRetryCount = _stmt.getLong(_columnIndexOfRetryCount).toInt()
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          _result =
              InspectionEntity(_tmpLocalId,_tmpServerId,_tmpCustomerId,_tmpCustomerName,_tmpInspectionType,_tmpGpsLat,_tmpGpsLng,_tmpGpsAccuracy,_tmpTechSignatureBase64,_tmpCustomerSignatureBase64,_tmpStatus,_tmpStartedAt,_tmpCompletedAt,_tmpSyncedAt,_tmpRetryCount,_tmpCreatedAt)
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
   * serverId is not used as a key here, so if several rows share it LIMIT 1 returns one of them
   * with no defined order; null when none match.
   */
  public override suspend fun getInspectionByServerId(serverId: Int): InspectionEntity? {
    val _sql: String = "SELECT * FROM inspections WHERE serverId = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The Int argument is widened to Long to match how serverId was bound on write.
        _stmt.bindLong(_argIndex, serverId.toLong())
        val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "localId")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfCustomerName: Int = getColumnIndexOrThrow(_stmt, "customerName")
        val _columnIndexOfInspectionType: Int = getColumnIndexOrThrow(_stmt, "inspectionType")
        val _columnIndexOfGpsLat: Int = getColumnIndexOrThrow(_stmt, "gpsLat")
        val _columnIndexOfGpsLng: Int = getColumnIndexOrThrow(_stmt, "gpsLng")
        val _columnIndexOfGpsAccuracy: Int = getColumnIndexOrThrow(_stmt, "gpsAccuracy")
        val _columnIndexOfTechSignatureBase64: Int = getColumnIndexOrThrow(_stmt,
            "techSignatureBase64")
        val _columnIndexOfCustomerSignatureBase64: Int = getColumnIndexOrThrow(_stmt,
            "customerSignatureBase64")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfStartedAt: Int = getColumnIndexOrThrow(_stmt, "startedAt")
        val _columnIndexOfCompletedAt: Int = getColumnIndexOrThrow(_stmt, "completedAt")
        val _columnIndexOfSyncedAt: Int = getColumnIndexOrThrow(_stmt, "syncedAt")
        val _columnIndexOfRetryCount: Int = getColumnIndexOrThrow(_stmt, "retryCount")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _result: InspectionEntity?
        if (_stmt.step()) {
          val _tmpLocalId: Long
          _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId)
          val _tmpServerId: Int?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServerId = null
          } else {
            _tmpServerId = _stmt.getLong(_columnIndexOfServerId).toInt()
          }
          val _tmpCustomerId: String
          _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          val _tmpCustomerName: String
          _tmpCustomerName = _stmt.getText(_columnIndexOfCustomerName)
          val _tmpInspectionType: String
          _tmpInspectionType = _stmt.getText(_columnIndexOfInspectionType)
          val _tmpGpsLat: Double?
          if (_stmt.isNull(_columnIndexOfGpsLat)) {
            _tmpGpsLat = null
          } else {
            _tmpGpsLat = _stmt.getDouble(_columnIndexOfGpsLat)
          }
          val _tmpGpsLng: Double?
          if (_stmt.isNull(_columnIndexOfGpsLng)) {
            _tmpGpsLng = null
          } else {
            _tmpGpsLng = _stmt.getDouble(_columnIndexOfGpsLng)
          }
          val _tmpGpsAccuracy: Float?
          if (_stmt.isNull(_columnIndexOfGpsAccuracy)) {
            _tmpGpsAccuracy = null
          } else {
            _tmpGpsAccuracy = _stmt.getDouble(_columnIndexOfGpsAccuracy).toFloat()
          }
          val _tmpTechSignatureBase64: String?
          if (_stmt.isNull(_columnIndexOfTechSignatureBase64)) {
            _tmpTechSignatureBase64 = null
          } else {
            _tmpTechSignatureBase64 = _stmt.getText(_columnIndexOfTechSignatureBase64)
          }
          val _tmpCustomerSignatureBase64: String?
          if (_stmt.isNull(_columnIndexOfCustomerSignatureBase64)) {
            _tmpCustomerSignatureBase64 = null
          } else {
            _tmpCustomerSignatureBase64 = _stmt.getText(_columnIndexOfCustomerSignatureBase64)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpStartedAt: Long
          _tmpStartedAt = _stmt.getLong(_columnIndexOfStartedAt)
          val _tmpCompletedAt: Long?
          if (_stmt.isNull(_columnIndexOfCompletedAt)) {
            _tmpCompletedAt = null
          } else {
            _tmpCompletedAt = _stmt.getLong(_columnIndexOfCompletedAt)
          }
          val _tmpSyncedAt: Long?
          if (_stmt.isNull(_columnIndexOfSyncedAt)) {
            _tmpSyncedAt = null
          } else {
            _tmpSyncedAt = _stmt.getLong(_columnIndexOfSyncedAt)
          }
          val _tmpRetryCount: Int
          _tmpRetryCount = _stmt.getLong(_columnIndexOfRetryCount).toInt()
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          _result =
              InspectionEntity(_tmpLocalId,_tmpServerId,_tmpCustomerId,_tmpCustomerName,_tmpInspectionType,_tmpGpsLat,_tmpGpsLng,_tmpGpsAccuracy,_tmpTechSignatureBase64,_tmpCustomerSignatureBase64,_tmpStatus,_tmpStartedAt,_tmpCompletedAt,_tmpSyncedAt,_tmpRetryCount,_tmpCreatedAt)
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
   * Returns inspections that are completed or failed and have no syncedAt, with no ORDER BY, so
   * the order of the returned list is not defined.
   */
  public override suspend fun getPendingSyncInspections(): List<InspectionEntity> {
    // A row leaves this set once syncedAt is set or its status becomes anything other than the two
    // listed values. Example: status 'failed' with syncedAt NULL is included; 'completed' with
    // syncedAt 1700 is not.
    val _sql: String =
        "SELECT * FROM inspections WHERE status IN ('completed', 'failed') AND syncedAt IS NULL"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "localId")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfCustomerName: Int = getColumnIndexOrThrow(_stmt, "customerName")
        val _columnIndexOfInspectionType: Int = getColumnIndexOrThrow(_stmt, "inspectionType")
        val _columnIndexOfGpsLat: Int = getColumnIndexOrThrow(_stmt, "gpsLat")
        val _columnIndexOfGpsLng: Int = getColumnIndexOrThrow(_stmt, "gpsLng")
        val _columnIndexOfGpsAccuracy: Int = getColumnIndexOrThrow(_stmt, "gpsAccuracy")
        val _columnIndexOfTechSignatureBase64: Int = getColumnIndexOrThrow(_stmt,
            "techSignatureBase64")
        val _columnIndexOfCustomerSignatureBase64: Int = getColumnIndexOrThrow(_stmt,
            "customerSignatureBase64")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfStartedAt: Int = getColumnIndexOrThrow(_stmt, "startedAt")
        val _columnIndexOfCompletedAt: Int = getColumnIndexOrThrow(_stmt, "completedAt")
        val _columnIndexOfSyncedAt: Int = getColumnIndexOrThrow(_stmt, "syncedAt")
        val _columnIndexOfRetryCount: Int = getColumnIndexOrThrow(_stmt, "retryCount")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _result: MutableList<InspectionEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: InspectionEntity
          val _tmpLocalId: Long
          _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId)
          val _tmpServerId: Int?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServerId = null
          } else {
            _tmpServerId = _stmt.getLong(_columnIndexOfServerId).toInt()
          }
          val _tmpCustomerId: String
          _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          val _tmpCustomerName: String
          _tmpCustomerName = _stmt.getText(_columnIndexOfCustomerName)
          val _tmpInspectionType: String
          _tmpInspectionType = _stmt.getText(_columnIndexOfInspectionType)
          val _tmpGpsLat: Double?
          if (_stmt.isNull(_columnIndexOfGpsLat)) {
            _tmpGpsLat = null
          } else {
            _tmpGpsLat = _stmt.getDouble(_columnIndexOfGpsLat)
          }
          val _tmpGpsLng: Double?
          if (_stmt.isNull(_columnIndexOfGpsLng)) {
            _tmpGpsLng = null
          } else {
            _tmpGpsLng = _stmt.getDouble(_columnIndexOfGpsLng)
          }
          val _tmpGpsAccuracy: Float?
          if (_stmt.isNull(_columnIndexOfGpsAccuracy)) {
            _tmpGpsAccuracy = null
          } else {
            _tmpGpsAccuracy = _stmt.getDouble(_columnIndexOfGpsAccuracy).toFloat()
          }
          val _tmpTechSignatureBase64: String?
          if (_stmt.isNull(_columnIndexOfTechSignatureBase64)) {
            _tmpTechSignatureBase64 = null
          } else {
            _tmpTechSignatureBase64 = _stmt.getText(_columnIndexOfTechSignatureBase64)
          }
          val _tmpCustomerSignatureBase64: String?
          if (_stmt.isNull(_columnIndexOfCustomerSignatureBase64)) {
            _tmpCustomerSignatureBase64 = null
          } else {
            _tmpCustomerSignatureBase64 = _stmt.getText(_columnIndexOfCustomerSignatureBase64)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpStartedAt: Long
          _tmpStartedAt = _stmt.getLong(_columnIndexOfStartedAt)
          val _tmpCompletedAt: Long?
          if (_stmt.isNull(_columnIndexOfCompletedAt)) {
            _tmpCompletedAt = null
          } else {
            _tmpCompletedAt = _stmt.getLong(_columnIndexOfCompletedAt)
          }
          val _tmpSyncedAt: Long?
          if (_stmt.isNull(_columnIndexOfSyncedAt)) {
            _tmpSyncedAt = null
          } else {
            _tmpSyncedAt = _stmt.getLong(_columnIndexOfSyncedAt)
          }
          val _tmpRetryCount: Int
          _tmpRetryCount = _stmt.getLong(_columnIndexOfRetryCount).toInt()
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          _item =
              InspectionEntity(_tmpLocalId,_tmpServerId,_tmpCustomerId,_tmpCustomerName,_tmpInspectionType,_tmpGpsLat,_tmpGpsLng,_tmpGpsAccuracy,_tmpTechSignatureBase64,_tmpCustomerSignatureBase64,_tmpStatus,_tmpStartedAt,_tmpCompletedAt,_tmpSyncedAt,_tmpRetryCount,_tmpCreatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts the same rows as getPendingSyncInspections and re-emits after any write to inspections,
   * so it tracks the pending total as sync progresses.
   */
  public override fun getPendingSyncCount(): Flow<Int> {
    val _sql: String =
        "SELECT COUNT(*) FROM inspections WHERE status IN ('completed', 'failed') AND syncedAt IS NULL"
    return createFlow(__db, false, arrayOf("inspections")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        // COUNT(*) always yields exactly one row, so the else branch only guards an empty result
        // and falls back to 0.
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

  /**
   * Picks the most recently created inspection with status 'in_progress', or null if none; ties on
   * createdAt are broken arbitrarily by SQLite.
   */
  public override suspend fun getInProgressInspection(): InspectionEntity? {
    // Only the literal 'in_progress' matches; any other status text, including different casing,
    // is not found.
    val _sql: String =
        "SELECT * FROM inspections WHERE status = 'in_progress' ORDER BY createdAt DESC LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "localId")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfCustomerName: Int = getColumnIndexOrThrow(_stmt, "customerName")
        val _columnIndexOfInspectionType: Int = getColumnIndexOrThrow(_stmt, "inspectionType")
        val _columnIndexOfGpsLat: Int = getColumnIndexOrThrow(_stmt, "gpsLat")
        val _columnIndexOfGpsLng: Int = getColumnIndexOrThrow(_stmt, "gpsLng")
        val _columnIndexOfGpsAccuracy: Int = getColumnIndexOrThrow(_stmt, "gpsAccuracy")
        val _columnIndexOfTechSignatureBase64: Int = getColumnIndexOrThrow(_stmt,
            "techSignatureBase64")
        val _columnIndexOfCustomerSignatureBase64: Int = getColumnIndexOrThrow(_stmt,
            "customerSignatureBase64")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfStartedAt: Int = getColumnIndexOrThrow(_stmt, "startedAt")
        val _columnIndexOfCompletedAt: Int = getColumnIndexOrThrow(_stmt, "completedAt")
        val _columnIndexOfSyncedAt: Int = getColumnIndexOrThrow(_stmt, "syncedAt")
        val _columnIndexOfRetryCount: Int = getColumnIndexOrThrow(_stmt, "retryCount")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _result: InspectionEntity?
        if (_stmt.step()) {
          val _tmpLocalId: Long
          _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId)
          val _tmpServerId: Int?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServerId = null
          } else {
            _tmpServerId = _stmt.getLong(_columnIndexOfServerId).toInt()
          }
          val _tmpCustomerId: String
          _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          val _tmpCustomerName: String
          _tmpCustomerName = _stmt.getText(_columnIndexOfCustomerName)
          val _tmpInspectionType: String
          _tmpInspectionType = _stmt.getText(_columnIndexOfInspectionType)
          val _tmpGpsLat: Double?
          if (_stmt.isNull(_columnIndexOfGpsLat)) {
            _tmpGpsLat = null
          } else {
            _tmpGpsLat = _stmt.getDouble(_columnIndexOfGpsLat)
          }
          val _tmpGpsLng: Double?
          if (_stmt.isNull(_columnIndexOfGpsLng)) {
            _tmpGpsLng = null
          } else {
            _tmpGpsLng = _stmt.getDouble(_columnIndexOfGpsLng)
          }
          val _tmpGpsAccuracy: Float?
          if (_stmt.isNull(_columnIndexOfGpsAccuracy)) {
            _tmpGpsAccuracy = null
          } else {
            _tmpGpsAccuracy = _stmt.getDouble(_columnIndexOfGpsAccuracy).toFloat()
          }
          val _tmpTechSignatureBase64: String?
          if (_stmt.isNull(_columnIndexOfTechSignatureBase64)) {
            _tmpTechSignatureBase64 = null
          } else {
            _tmpTechSignatureBase64 = _stmt.getText(_columnIndexOfTechSignatureBase64)
          }
          val _tmpCustomerSignatureBase64: String?
          if (_stmt.isNull(_columnIndexOfCustomerSignatureBase64)) {
            _tmpCustomerSignatureBase64 = null
          } else {
            _tmpCustomerSignatureBase64 = _stmt.getText(_columnIndexOfCustomerSignatureBase64)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpStartedAt: Long
          _tmpStartedAt = _stmt.getLong(_columnIndexOfStartedAt)
          val _tmpCompletedAt: Long?
          if (_stmt.isNull(_columnIndexOfCompletedAt)) {
            _tmpCompletedAt = null
          } else {
            _tmpCompletedAt = _stmt.getLong(_columnIndexOfCompletedAt)
          }
          val _tmpSyncedAt: Long?
          if (_stmt.isNull(_columnIndexOfSyncedAt)) {
            _tmpSyncedAt = null
          } else {
            _tmpSyncedAt = _stmt.getLong(_columnIndexOfSyncedAt)
          }
          val _tmpRetryCount: Int
          _tmpRetryCount = _stmt.getLong(_columnIndexOfRetryCount).toInt()
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          _result =
              InspectionEntity(_tmpLocalId,_tmpServerId,_tmpCustomerId,_tmpCustomerName,_tmpInspectionType,_tmpGpsLat,_tmpGpsLng,_tmpGpsAccuracy,_tmpTechSignatureBase64,_tmpCustomerSignatureBase64,_tmpStatus,_tmpStartedAt,_tmpCompletedAt,_tmpSyncedAt,_tmpRetryCount,_tmpCreatedAt)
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
   * Finds a customer's most recent finished inspection other than the excluded one, returning null
   * when the customer has none.
   */
  public override suspend fun getLatestCompletedInspectionForCustomer(customerId: String,
      excludeLocalId: Long): InspectionEntity? {
    // In SQLite NULLs sort below every value, so with completedAt DESC a row without completedAt
    // comes after all rows that have one; createdAt DESC breaks ties. Example: completedAt 500
    // beats completedAt NULL even if the latter was created later.
    val _sql: String =
        "SELECT * FROM inspections WHERE customerId = ? AND localId != ? AND status IN ('completed', 'failed') ORDER BY completedAt DESC, createdAt DESC LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, customerId)
        // The excluded id is the second parameter; passing an id that no row has excludes nothing.
        _argIndex = 2
        _stmt.bindLong(_argIndex, excludeLocalId)
        val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "localId")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfCustomerName: Int = getColumnIndexOrThrow(_stmt, "customerName")
        val _columnIndexOfInspectionType: Int = getColumnIndexOrThrow(_stmt, "inspectionType")
        val _columnIndexOfGpsLat: Int = getColumnIndexOrThrow(_stmt, "gpsLat")
        val _columnIndexOfGpsLng: Int = getColumnIndexOrThrow(_stmt, "gpsLng")
        val _columnIndexOfGpsAccuracy: Int = getColumnIndexOrThrow(_stmt, "gpsAccuracy")
        val _columnIndexOfTechSignatureBase64: Int = getColumnIndexOrThrow(_stmt,
            "techSignatureBase64")
        val _columnIndexOfCustomerSignatureBase64: Int = getColumnIndexOrThrow(_stmt,
            "customerSignatureBase64")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfStartedAt: Int = getColumnIndexOrThrow(_stmt, "startedAt")
        val _columnIndexOfCompletedAt: Int = getColumnIndexOrThrow(_stmt, "completedAt")
        val _columnIndexOfSyncedAt: Int = getColumnIndexOrThrow(_stmt, "syncedAt")
        val _columnIndexOfRetryCount: Int = getColumnIndexOrThrow(_stmt, "retryCount")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _result: InspectionEntity?
        if (_stmt.step()) {
          val _tmpLocalId: Long
          _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId)
          val _tmpServerId: Int?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServerId = null
          } else {
            _tmpServerId = _stmt.getLong(_columnIndexOfServerId).toInt()
          }
          val _tmpCustomerId: String
          _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          val _tmpCustomerName: String
          _tmpCustomerName = _stmt.getText(_columnIndexOfCustomerName)
          val _tmpInspectionType: String
          _tmpInspectionType = _stmt.getText(_columnIndexOfInspectionType)
          val _tmpGpsLat: Double?
          if (_stmt.isNull(_columnIndexOfGpsLat)) {
            _tmpGpsLat = null
          } else {
            _tmpGpsLat = _stmt.getDouble(_columnIndexOfGpsLat)
          }
          val _tmpGpsLng: Double?
          if (_stmt.isNull(_columnIndexOfGpsLng)) {
            _tmpGpsLng = null
          } else {
            _tmpGpsLng = _stmt.getDouble(_columnIndexOfGpsLng)
          }
          val _tmpGpsAccuracy: Float?
          if (_stmt.isNull(_columnIndexOfGpsAccuracy)) {
            _tmpGpsAccuracy = null
          } else {
            _tmpGpsAccuracy = _stmt.getDouble(_columnIndexOfGpsAccuracy).toFloat()
          }
          val _tmpTechSignatureBase64: String?
          if (_stmt.isNull(_columnIndexOfTechSignatureBase64)) {
            _tmpTechSignatureBase64 = null
          } else {
            _tmpTechSignatureBase64 = _stmt.getText(_columnIndexOfTechSignatureBase64)
          }
          val _tmpCustomerSignatureBase64: String?
          if (_stmt.isNull(_columnIndexOfCustomerSignatureBase64)) {
            _tmpCustomerSignatureBase64 = null
          } else {
            _tmpCustomerSignatureBase64 = _stmt.getText(_columnIndexOfCustomerSignatureBase64)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpStartedAt: Long
          _tmpStartedAt = _stmt.getLong(_columnIndexOfStartedAt)
          val _tmpCompletedAt: Long?
          if (_stmt.isNull(_columnIndexOfCompletedAt)) {
            _tmpCompletedAt = null
          } else {
            _tmpCompletedAt = _stmt.getLong(_columnIndexOfCompletedAt)
          }
          val _tmpSyncedAt: Long?
          if (_stmt.isNull(_columnIndexOfSyncedAt)) {
            _tmpSyncedAt = null
          } else {
            _tmpSyncedAt = _stmt.getLong(_columnIndexOfSyncedAt)
          }
          val _tmpRetryCount: Int
          _tmpRetryCount = _stmt.getLong(_columnIndexOfRetryCount).toInt()
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          _result =
              InspectionEntity(_tmpLocalId,_tmpServerId,_tmpCustomerId,_tmpCustomerName,_tmpInspectionType,_tmpGpsLat,_tmpGpsLng,_tmpGpsAccuracy,_tmpTechSignatureBase64,_tmpCustomerSignatureBase64,_tmpStatus,_tmpStartedAt,_tmpCompletedAt,_tmpSyncedAt,_tmpRetryCount,_tmpCreatedAt)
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
   * Counts every inspection whose startedAt is at or after the given boundary, whatever its
   * status, with no upper bound. Example: boundary 1000 and startedAt values 999, 1000 and 5000
   * give 2.
   */
  public override suspend fun getWeeklyCount(startOfWeek: Long): Int {
    val _sql: String = "SELECT COUNT(*) FROM inspections WHERE startedAt >= ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, startOfWeek)
        // COUNT(*) always returns one row; the 0 fallback is only reached if none is produced.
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

  /**
   * Emits one inspection's devices sorted by displayOrder, then localId, and re-emits after any
   * write to inspection_devices, including changes to other inspections' devices.
   */
  public override fun getInspectionDevices(inspectionId: Long): Flow<List<InspectionDeviceEntity>> {
    val _sql: String =
        "SELECT * FROM inspection_devices WHERE localInspectionId = ? ORDER BY displayOrder ASC, localId ASC"
    // Only inspection_devices is watched; changes in the other tables do not trigger a re-run of
    // this query.
    return createFlow(__db, false, arrayOf("inspection_devices")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, inspectionId)
        val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "localId")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfLocalInspectionId: Int = getColumnIndexOrThrow(_stmt, "localInspectionId")
        val _columnIndexOfEquipmentLocalId: Int = getColumnIndexOrThrow(_stmt, "equipmentLocalId")
        val _columnIndexOfDeviceType: Int = getColumnIndexOrThrow(_stmt, "deviceType")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfLocationDescription: Int = getColumnIndexOrThrow(_stmt,
            "locationDescription")
        val _columnIndexOfFloorLevel: Int = getColumnIndexOrThrow(_stmt, "floorLevel")
        val _columnIndexOfGpsLat: Int = getColumnIndexOrThrow(_stmt, "gpsLat")
        val _columnIndexOfGpsLng: Int = getColumnIndexOrThrow(_stmt, "gpsLng")
        val _columnIndexOfSerialNumber: Int = getColumnIndexOrThrow(_stmt, "serialNumber")
        val _columnIndexOfBarcodeData: Int = getColumnIndexOrThrow(_stmt, "barcodeData")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfDisplayOrder: Int = getColumnIndexOrThrow(_stmt, "displayOrder")
        val _columnIndexOfSyncedAt: Int = getColumnIndexOrThrow(_stmt, "syncedAt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: MutableList<InspectionDeviceEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: InspectionDeviceEntity
          val _tmpLocalId: Long
          _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId)
          val _tmpServerId: Int?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServerId = null
          } else {
            _tmpServerId = _stmt.getLong(_columnIndexOfServerId).toInt()
          }
          val _tmpLocalInspectionId: Long
          _tmpLocalInspectionId = _stmt.getLong(_columnIndexOfLocalInspectionId)
          val _tmpEquipmentLocalId: Int?
          if (_stmt.isNull(_columnIndexOfEquipmentLocalId)) {
            _tmpEquipmentLocalId = null
          } else {
            // A non-null equipment id is narrowed with toInt, so it round-trips as long as it fits
            // in an Int, as it always does when written from the Int field.
            _tmpEquipmentLocalId = _stmt.getLong(_columnIndexOfEquipmentLocalId).toInt()
          }
          val _tmpDeviceType: String
          _tmpDeviceType = _stmt.getText(_columnIndexOfDeviceType)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpLocationDescription: String
          _tmpLocationDescription = _stmt.getText(_columnIndexOfLocationDescription)
          val _tmpFloorLevel: String?
          if (_stmt.isNull(_columnIndexOfFloorLevel)) {
            _tmpFloorLevel = null
          } else {
            _tmpFloorLevel = _stmt.getText(_columnIndexOfFloorLevel)
          }
          val _tmpGpsLat: Double?
          if (_stmt.isNull(_columnIndexOfGpsLat)) {
            _tmpGpsLat = null
          } else {
            _tmpGpsLat = _stmt.getDouble(_columnIndexOfGpsLat)
          }
          val _tmpGpsLng: Double?
          if (_stmt.isNull(_columnIndexOfGpsLng)) {
            _tmpGpsLng = null
          } else {
            _tmpGpsLng = _stmt.getDouble(_columnIndexOfGpsLng)
          }
          val _tmpSerialNumber: String?
          if (_stmt.isNull(_columnIndexOfSerialNumber)) {
            _tmpSerialNumber = null
          } else {
            _tmpSerialNumber = _stmt.getText(_columnIndexOfSerialNumber)
          }
          val _tmpBarcodeData: String?
          if (_stmt.isNull(_columnIndexOfBarcodeData)) {
            _tmpBarcodeData = null
          } else {
            _tmpBarcodeData = _stmt.getText(_columnIndexOfBarcodeData)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpDisplayOrder: Int
          _tmpDisplayOrder = _stmt.getLong(_columnIndexOfDisplayOrder).toInt()
          val _tmpSyncedAt: Long?
          if (_stmt.isNull(_columnIndexOfSyncedAt)) {
            _tmpSyncedAt = null
          } else {
            _tmpSyncedAt = _stmt.getLong(_columnIndexOfSyncedAt)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          // Arguments follow InspectionDeviceEntity's constructor order, which matches the column
          // order in the adapters above.
          _item =
              InspectionDeviceEntity(_tmpLocalId,_tmpServerId,_tmpLocalInspectionId,_tmpEquipmentLocalId,_tmpDeviceType,_tmpStatus,_tmpLocationDescription,_tmpFloorLevel,_tmpGpsLat,_tmpGpsLng,_tmpSerialNumber,_tmpBarcodeData,_tmpNotes,_tmpDisplayOrder,_tmpSyncedAt,_tmpCreatedAt,_tmpUpdatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * One-shot, read-only form of getInspectionDevices with the same filter and ordering; an
   * inspection without devices gives an empty list.
   */
  public override suspend fun getInspectionDevicesSync(inspectionId: Long):
      List<InspectionDeviceEntity> {
    val _sql: String =
        "SELECT * FROM inspection_devices WHERE localInspectionId = ? ORDER BY displayOrder ASC, localId ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, inspectionId)
        val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "localId")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfLocalInspectionId: Int = getColumnIndexOrThrow(_stmt, "localInspectionId")
        val _columnIndexOfEquipmentLocalId: Int = getColumnIndexOrThrow(_stmt, "equipmentLocalId")
        val _columnIndexOfDeviceType: Int = getColumnIndexOrThrow(_stmt, "deviceType")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfLocationDescription: Int = getColumnIndexOrThrow(_stmt,
            "locationDescription")
        val _columnIndexOfFloorLevel: Int = getColumnIndexOrThrow(_stmt, "floorLevel")
        val _columnIndexOfGpsLat: Int = getColumnIndexOrThrow(_stmt, "gpsLat")
        val _columnIndexOfGpsLng: Int = getColumnIndexOrThrow(_stmt, "gpsLng")
        val _columnIndexOfSerialNumber: Int = getColumnIndexOrThrow(_stmt, "serialNumber")
        val _columnIndexOfBarcodeData: Int = getColumnIndexOrThrow(_stmt, "barcodeData")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfDisplayOrder: Int = getColumnIndexOrThrow(_stmt, "displayOrder")
        val _columnIndexOfSyncedAt: Int = getColumnIndexOrThrow(_stmt, "syncedAt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: MutableList<InspectionDeviceEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: InspectionDeviceEntity
          val _tmpLocalId: Long
          _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId)
          val _tmpServerId: Int?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServerId = null
          } else {
            _tmpServerId = _stmt.getLong(_columnIndexOfServerId).toInt()
          }
          val _tmpLocalInspectionId: Long
          _tmpLocalInspectionId = _stmt.getLong(_columnIndexOfLocalInspectionId)
          val _tmpEquipmentLocalId: Int?
          if (_stmt.isNull(_columnIndexOfEquipmentLocalId)) {
            _tmpEquipmentLocalId = null
          } else {
            _tmpEquipmentLocalId = _stmt.getLong(_columnIndexOfEquipmentLocalId).toInt()
          }
          val _tmpDeviceType: String
          _tmpDeviceType = _stmt.getText(_columnIndexOfDeviceType)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpLocationDescription: String
          _tmpLocationDescription = _stmt.getText(_columnIndexOfLocationDescription)
          val _tmpFloorLevel: String?
          if (_stmt.isNull(_columnIndexOfFloorLevel)) {
            _tmpFloorLevel = null
          } else {
            _tmpFloorLevel = _stmt.getText(_columnIndexOfFloorLevel)
          }
          val _tmpGpsLat: Double?
          if (_stmt.isNull(_columnIndexOfGpsLat)) {
            _tmpGpsLat = null
          } else {
            _tmpGpsLat = _stmt.getDouble(_columnIndexOfGpsLat)
          }
          val _tmpGpsLng: Double?
          if (_stmt.isNull(_columnIndexOfGpsLng)) {
            _tmpGpsLng = null
          } else {
            _tmpGpsLng = _stmt.getDouble(_columnIndexOfGpsLng)
          }
          val _tmpSerialNumber: String?
          if (_stmt.isNull(_columnIndexOfSerialNumber)) {
            _tmpSerialNumber = null
          } else {
            _tmpSerialNumber = _stmt.getText(_columnIndexOfSerialNumber)
          }
          val _tmpBarcodeData: String?
          if (_stmt.isNull(_columnIndexOfBarcodeData)) {
            _tmpBarcodeData = null
          } else {
            _tmpBarcodeData = _stmt.getText(_columnIndexOfBarcodeData)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpDisplayOrder: Int
          _tmpDisplayOrder = _stmt.getLong(_columnIndexOfDisplayOrder).toInt()
          val _tmpSyncedAt: Long?
          if (_stmt.isNull(_columnIndexOfSyncedAt)) {
            _tmpSyncedAt = null
          } else {
            _tmpSyncedAt = _stmt.getLong(_columnIndexOfSyncedAt)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _item =
              InspectionDeviceEntity(_tmpLocalId,_tmpServerId,_tmpLocalInspectionId,_tmpEquipmentLocalId,_tmpDeviceType,_tmpStatus,_tmpLocationDescription,_tmpFloorLevel,_tmpGpsLat,_tmpGpsLng,_tmpSerialNumber,_tmpBarcodeData,_tmpNotes,_tmpDisplayOrder,_tmpSyncedAt,_tmpCreatedAt,_tmpUpdatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up one device by its key; LIMIT 1 changes nothing since localId is unique, and null is
   * returned when it is absent.
   */
  public override suspend fun getInspectionDeviceById(deviceLocalId: Long): InspectionDeviceEntity? {
    val _sql: String = "SELECT * FROM inspection_devices WHERE localId = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, deviceLocalId)
        val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "localId")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfLocalInspectionId: Int = getColumnIndexOrThrow(_stmt, "localInspectionId")
        val _columnIndexOfEquipmentLocalId: Int = getColumnIndexOrThrow(_stmt, "equipmentLocalId")
        val _columnIndexOfDeviceType: Int = getColumnIndexOrThrow(_stmt, "deviceType")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfLocationDescription: Int = getColumnIndexOrThrow(_stmt,
            "locationDescription")
        val _columnIndexOfFloorLevel: Int = getColumnIndexOrThrow(_stmt, "floorLevel")
        val _columnIndexOfGpsLat: Int = getColumnIndexOrThrow(_stmt, "gpsLat")
        val _columnIndexOfGpsLng: Int = getColumnIndexOrThrow(_stmt, "gpsLng")
        val _columnIndexOfSerialNumber: Int = getColumnIndexOrThrow(_stmt, "serialNumber")
        val _columnIndexOfBarcodeData: Int = getColumnIndexOrThrow(_stmt, "barcodeData")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfDisplayOrder: Int = getColumnIndexOrThrow(_stmt, "displayOrder")
        val _columnIndexOfSyncedAt: Int = getColumnIndexOrThrow(_stmt, "syncedAt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: InspectionDeviceEntity?
        if (_stmt.step()) {
          val _tmpLocalId: Long
          _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId)
          val _tmpServerId: Int?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServerId = null
          } else {
            _tmpServerId = _stmt.getLong(_columnIndexOfServerId).toInt()
          }
          val _tmpLocalInspectionId: Long
          _tmpLocalInspectionId = _stmt.getLong(_columnIndexOfLocalInspectionId)
          val _tmpEquipmentLocalId: Int?
          if (_stmt.isNull(_columnIndexOfEquipmentLocalId)) {
            _tmpEquipmentLocalId = null
          } else {
            _tmpEquipmentLocalId = _stmt.getLong(_columnIndexOfEquipmentLocalId).toInt()
          }
          val _tmpDeviceType: String
          _tmpDeviceType = _stmt.getText(_columnIndexOfDeviceType)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpLocationDescription: String
          _tmpLocationDescription = _stmt.getText(_columnIndexOfLocationDescription)
          val _tmpFloorLevel: String?
          if (_stmt.isNull(_columnIndexOfFloorLevel)) {
            _tmpFloorLevel = null
          } else {
            _tmpFloorLevel = _stmt.getText(_columnIndexOfFloorLevel)
          }
          val _tmpGpsLat: Double?
          if (_stmt.isNull(_columnIndexOfGpsLat)) {
            _tmpGpsLat = null
          } else {
            _tmpGpsLat = _stmt.getDouble(_columnIndexOfGpsLat)
          }
          val _tmpGpsLng: Double?
          if (_stmt.isNull(_columnIndexOfGpsLng)) {
            _tmpGpsLng = null
          } else {
            _tmpGpsLng = _stmt.getDouble(_columnIndexOfGpsLng)
          }
          val _tmpSerialNumber: String?
          if (_stmt.isNull(_columnIndexOfSerialNumber)) {
            _tmpSerialNumber = null
          } else {
            _tmpSerialNumber = _stmt.getText(_columnIndexOfSerialNumber)
          }
          val _tmpBarcodeData: String?
          if (_stmt.isNull(_columnIndexOfBarcodeData)) {
            _tmpBarcodeData = null
          } else {
            _tmpBarcodeData = _stmt.getText(_columnIndexOfBarcodeData)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpDisplayOrder: Int
          _tmpDisplayOrder = _stmt.getLong(_columnIndexOfDisplayOrder).toInt()
          val _tmpSyncedAt: Long?
          if (_stmt.isNull(_columnIndexOfSyncedAt)) {
            _tmpSyncedAt = null
          } else {
            _tmpSyncedAt = _stmt.getLong(_columnIndexOfSyncedAt)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _result =
              InspectionDeviceEntity(_tmpLocalId,_tmpServerId,_tmpLocalInspectionId,_tmpEquipmentLocalId,_tmpDeviceType,_tmpStatus,_tmpLocationDescription,_tmpFloorLevel,_tmpGpsLat,_tmpGpsLng,_tmpSerialNumber,_tmpBarcodeData,_tmpNotes,_tmpDisplayOrder,_tmpSyncedAt,_tmpCreatedAt,_tmpUpdatedAt)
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
   * Emits an inspection's checklist items in ascending id order, which follows insertion order for
   * generated ids, and re-emits after any write to inspection_items.
   */
  public override fun getInspectionItems(inspectionId: Long): Flow<List<InspectionItemEntity>> {
    val _sql: String =
        "SELECT * FROM inspection_items WHERE localInspectionId = ? ORDER BY id ASC"
    return createFlow(__db, false, arrayOf("inspection_items")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, inspectionId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLocalInspectionId: Int = getColumnIndexOrThrow(_stmt,
            "localInspectionId")
        val _columnIndexOfEquipmentId: Int = getColumnIndexOrThrow(_stmt, "equipmentId")
        val _columnIndexOfEquipmentLabel: Int = getColumnIndexOrThrow(_stmt, "equipmentLabel")
        val _columnIndexOfChecklistItemId: Int = getColumnIndexOrThrow(_stmt, "checklistItemId")
        val _columnIndexOfChecklistItemDesc: Int = getColumnIndexOrThrow(_stmt,
            "checklistItemDesc")
        val _columnIndexOfNfpaCode: Int = getColumnIndexOrThrow(_stmt, "nfpaCode")
        val _columnIndexOfResult: Int = getColumnIndexOrThrow(_stmt, "result")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _result: MutableList<InspectionItemEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: InspectionItemEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpLocalInspectionId: Long
          _tmpLocalInspectionId = _stmt.getLong(_columnIndexOfLocalInspectionId)
          val _tmpEquipmentId: Int
          _tmpEquipmentId = _stmt.getLong(_columnIndexOfEquipmentId).toInt()
          val _tmpEquipmentLabel: String
          _tmpEquipmentLabel = _stmt.getText(_columnIndexOfEquipmentLabel)
          val _tmpChecklistItemId: Int
          _tmpChecklistItemId = _stmt.getLong(_columnIndexOfChecklistItemId).toInt()
          val _tmpChecklistItemDesc: String
          _tmpChecklistItemDesc = _stmt.getText(_columnIndexOfChecklistItemDesc)
          val _tmpNfpaCode: String?
          if (_stmt.isNull(_columnIndexOfNfpaCode)) {
            _tmpNfpaCode = null
          } else {
            _tmpNfpaCode = _stmt.getText(_columnIndexOfNfpaCode)
          }
          val _tmpResult: String
          _tmpResult = _stmt.getText(_columnIndexOfResult)
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          _item =
              InspectionItemEntity(_tmpId,_tmpLocalInspectionId,_tmpEquipmentId,_tmpEquipmentLabel,_tmpChecklistItemId,_tmpChecklistItemDesc,_tmpNfpaCode,_tmpResult,_tmpNotes,_tmpCreatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same filter as getInspectionItems but without an ORDER BY, so the order of the returned items
   * is not defined.
   */
  public override suspend fun getInspectionItemsSync(inspectionId: Long):
      List<InspectionItemEntity> {
    val _sql: String = "SELECT * FROM inspection_items WHERE localInspectionId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, inspectionId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLocalInspectionId: Int = getColumnIndexOrThrow(_stmt,
            "localInspectionId")
        val _columnIndexOfEquipmentId: Int = getColumnIndexOrThrow(_stmt, "equipmentId")
        val _columnIndexOfEquipmentLabel: Int = getColumnIndexOrThrow(_stmt, "equipmentLabel")
        val _columnIndexOfChecklistItemId: Int = getColumnIndexOrThrow(_stmt, "checklistItemId")
        val _columnIndexOfChecklistItemDesc: Int = getColumnIndexOrThrow(_stmt,
            "checklistItemDesc")
        val _columnIndexOfNfpaCode: Int = getColumnIndexOrThrow(_stmt, "nfpaCode")
        val _columnIndexOfResult: Int = getColumnIndexOrThrow(_stmt, "result")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _result: MutableList<InspectionItemEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: InspectionItemEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpLocalInspectionId: Long
          _tmpLocalInspectionId = _stmt.getLong(_columnIndexOfLocalInspectionId)
          val _tmpEquipmentId: Int
          _tmpEquipmentId = _stmt.getLong(_columnIndexOfEquipmentId).toInt()
          val _tmpEquipmentLabel: String
          _tmpEquipmentLabel = _stmt.getText(_columnIndexOfEquipmentLabel)
          val _tmpChecklistItemId: Int
          _tmpChecklistItemId = _stmt.getLong(_columnIndexOfChecklistItemId).toInt()
          val _tmpChecklistItemDesc: String
          _tmpChecklistItemDesc = _stmt.getText(_columnIndexOfChecklistItemDesc)
          val _tmpNfpaCode: String?
          if (_stmt.isNull(_columnIndexOfNfpaCode)) {
            _tmpNfpaCode = null
          } else {
            _tmpNfpaCode = _stmt.getText(_columnIndexOfNfpaCode)
          }
          val _tmpResult: String
          _tmpResult = _stmt.getText(_columnIndexOfResult)
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          _item =
              InspectionItemEntity(_tmpId,_tmpLocalInspectionId,_tmpEquipmentId,_tmpEquipmentLabel,_tmpChecklistItemId,_tmpChecklistItemDesc,_tmpNfpaCode,_tmpResult,_tmpNotes,_tmpCreatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits all deficiencies of one inspection with no ORDER BY, so the list order is not defined;
   * getDeficienciesOrdered gives the sorted form.
   */
  public override fun getDeficiencies(inspectionId: Long): Flow<List<DeficiencyEntity>> {
    val _sql: String = "SELECT * FROM deficiencies WHERE localInspectionId = ?"
    // Watches only the deficiencies table, so a status change on the parent inspection does not
    // cause a new emission.
    return createFlow(__db, false, arrayOf("deficiencies")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, inspectionId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfLinkedDeficiencyId: Int = getColumnIndexOrThrow(_stmt,
            "linkedDeficiencyId")
        val _columnIndexOfLocalInspectionId: Int = getColumnIndexOrThrow(_stmt,
            "localInspectionId")
        val _columnIndexOfDeviceLocalId: Int = getColumnIndexOrThrow(_stmt, "deviceLocalId")
        val _columnIndexOfEquipmentId: Int = getColumnIndexOrThrow(_stmt, "equipmentId")
        val _columnIndexOfEquipmentLabel: Int = getColumnIndexOrThrow(_stmt, "equipmentLabel")
        val _columnIndexOfDeficiencyType: Int = getColumnIndexOrThrow(_stmt, "deficiencyType")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfNfpaCitation: Int = getColumnIndexOrThrow(_stmt, "nfpaCitation")
        val _columnIndexOfSeverity: Int = getColumnIndexOrThrow(_stmt, "severity")
        val _columnIndexOfCorrectiveAction: Int = getColumnIndexOrThrow(_stmt,
            "correctiveAction")
        val _columnIndexOfDueDate: Int = getColumnIndexOrThrow(_stmt, "dueDate")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfResolved: Int = getColumnIndexOrThrow(_stmt, "resolved")
        val _columnIndexOfResolutionNotes: Int = getColumnIndexOrThrow(_stmt,
            "resolutionNotes")
        val _columnIndexOfResolutionPhotoUrl: Int = getColumnIndexOrThrow(_stmt,
            "resolutionPhotoUrl")
        val _columnIndexOfPhotoCount: Int = getColumnIndexOrThrow(_stmt, "photoCount")
        val _columnIndexOfSyncedAt: Int = getColumnIndexOrThrow(_stmt, "syncedAt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: MutableList<DeficiencyEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: DeficiencyEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpServerId: Int?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServerId = null
          } else {
            _tmpServerId = _stmt.getLong(_columnIndexOfServerId).toInt()
          }
          val _tmpLinkedDeficiencyId: Int?
          if (_stmt.isNull(_columnIndexOfLinkedDeficiencyId)) {
            _tmpLinkedDeficiencyId = null
          } else {
            // linkedDeficiencyId is narrowed from Long to Int, matching the Int? field it was
            // widened from on write.
            _tmpLinkedDeficiencyId = _stmt.getLong(_columnIndexOfLinkedDeficiencyId).toInt()
          }
          val _tmpLocalInspectionId: Long
          _tmpLocalInspectionId = _stmt.getLong(_columnIndexOfLocalInspectionId)
          val _tmpDeviceLocalId: Long?
          if (_stmt.isNull(_columnIndexOfDeviceLocalId)) {
            _tmpDeviceLocalId = null
          } else {
            _tmpDeviceLocalId = _stmt.getLong(_columnIndexOfDeviceLocalId)
          }
          val _tmpEquipmentId: Int
          _tmpEquipmentId = _stmt.getLong(_columnIndexOfEquipmentId).toInt()
          val _tmpEquipmentLabel: String
          _tmpEquipmentLabel = _stmt.getText(_columnIndexOfEquipmentLabel)
          val _tmpDeficiencyType: String
          _tmpDeficiencyType = _stmt.getText(_columnIndexOfDeficiencyType)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpNfpaCitation: String?
          if (_stmt.isNull(_columnIndexOfNfpaCitation)) {
            _tmpNfpaCitation = null
          } else {
            _tmpNfpaCitation = _stmt.getText(_columnIndexOfNfpaCitation)
          }
          val _tmpSeverity: String
          _tmpSeverity = _stmt.getText(_columnIndexOfSeverity)
          val _tmpCorrectiveAction: String?
          if (_stmt.isNull(_columnIndexOfCorrectiveAction)) {
            _tmpCorrectiveAction = null
          } else {
            _tmpCorrectiveAction = _stmt.getText(_columnIndexOfCorrectiveAction)
          }
          val _tmpDueDate: String?
          if (_stmt.isNull(_columnIndexOfDueDate)) {
            _tmpDueDate = null
          } else {
            _tmpDueDate = _stmt.getText(_columnIndexOfDueDate)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfResolved).toInt()
          val _tmpResolved: Boolean
          // Any non-zero stored value reads as true; for example 2 gives true and only 0 gives
          // false.
          _tmpResolved = _tmp != 0
          val _tmpResolutionNotes: String?
          if (_stmt.isNull(_columnIndexOfResolutionNotes)) {
            _tmpResolutionNotes = null
          } else {
            _tmpResolutionNotes = _stmt.getText(_columnIndexOfResolutionNotes)
          }
          val _tmpResolutionPhotoUrl: String?
          if (_stmt.isNull(_columnIndexOfResolutionPhotoUrl)) {
            _tmpResolutionPhotoUrl = null
          } else {
            _tmpResolutionPhotoUrl = _stmt.getText(_columnIndexOfResolutionPhotoUrl)
          }
          val _tmpPhotoCount: Int
          _tmpPhotoCount = _stmt.getLong(_columnIndexOfPhotoCount).toInt()
          val _tmpSyncedAt: Long?
          if (_stmt.isNull(_columnIndexOfSyncedAt)) {
            _tmpSyncedAt = null
          } else {
            _tmpSyncedAt = _stmt.getLong(_columnIndexOfSyncedAt)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _item =
              DeficiencyEntity(_tmpId,_tmpServerId,_tmpLinkedDeficiencyId,_tmpLocalInspectionId,_tmpDeviceLocalId,_tmpEquipmentId,_tmpEquipmentLabel,_tmpDeficiencyType,_tmpDescription,_tmpNfpaCitation,_tmpSeverity,_tmpCorrectiveAction,_tmpDueDate,_tmpStatus,_tmpResolved,_tmpResolutionNotes,_tmpResolutionPhotoUrl,_tmpPhotoCount,_tmpSyncedAt,_tmpCreatedAt,_tmpUpdatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * One-shot, read-only copy of getDeficiencies, again with no defined order.
   */
  public override suspend fun getDeficienciesSync(inspectionId: Long): List<DeficiencyEntity> {
    val _sql: String = "SELECT * FROM deficiencies WHERE localInspectionId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, inspectionId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfLinkedDeficiencyId: Int = getColumnIndexOrThrow(_stmt,
            "linkedDeficiencyId")
        val _columnIndexOfLocalInspectionId: Int = getColumnIndexOrThrow(_stmt,
            "localInspectionId")
        val _columnIndexOfDeviceLocalId: Int = getColumnIndexOrThrow(_stmt, "deviceLocalId")
        val _columnIndexOfEquipmentId: Int = getColumnIndexOrThrow(_stmt, "equipmentId")
        val _columnIndexOfEquipmentLabel: Int = getColumnIndexOrThrow(_stmt, "equipmentLabel")
        val _columnIndexOfDeficiencyType: Int = getColumnIndexOrThrow(_stmt, "deficiencyType")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfNfpaCitation: Int = getColumnIndexOrThrow(_stmt, "nfpaCitation")
        val _columnIndexOfSeverity: Int = getColumnIndexOrThrow(_stmt, "severity")
        val _columnIndexOfCorrectiveAction: Int = getColumnIndexOrThrow(_stmt,
            "correctiveAction")
        val _columnIndexOfDueDate: Int = getColumnIndexOrThrow(_stmt, "dueDate")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfResolved: Int = getColumnIndexOrThrow(_stmt, "resolved")
        val _columnIndexOfResolutionNotes: Int = getColumnIndexOrThrow(_stmt,
            "resolutionNotes")
        val _columnIndexOfResolutionPhotoUrl: Int = getColumnIndexOrThrow(_stmt,
            "resolutionPhotoUrl")
        val _columnIndexOfPhotoCount: Int = getColumnIndexOrThrow(_stmt, "photoCount")
        val _columnIndexOfSyncedAt: Int = getColumnIndexOrThrow(_stmt, "syncedAt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: MutableList<DeficiencyEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: DeficiencyEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpServerId: Int?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServerId = null
          } else {
            _tmpServerId = _stmt.getLong(_columnIndexOfServerId).toInt()
          }
          val _tmpLinkedDeficiencyId: Int?
          if (_stmt.isNull(_columnIndexOfLinkedDeficiencyId)) {
            _tmpLinkedDeficiencyId = null
          } else {
            _tmpLinkedDeficiencyId = _stmt.getLong(_columnIndexOfLinkedDeficiencyId).toInt()
          }
          val _tmpLocalInspectionId: Long
          _tmpLocalInspectionId = _stmt.getLong(_columnIndexOfLocalInspectionId)
          val _tmpDeviceLocalId: Long?
          if (_stmt.isNull(_columnIndexOfDeviceLocalId)) {
            _tmpDeviceLocalId = null
          } else {
            _tmpDeviceLocalId = _stmt.getLong(_columnIndexOfDeviceLocalId)
          }
          val _tmpEquipmentId: Int
          _tmpEquipmentId = _stmt.getLong(_columnIndexOfEquipmentId).toInt()
          val _tmpEquipmentLabel: String
          _tmpEquipmentLabel = _stmt.getText(_columnIndexOfEquipmentLabel)
          val _tmpDeficiencyType: String
          _tmpDeficiencyType = _stmt.getText(_columnIndexOfDeficiencyType)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpNfpaCitation: String?
          if (_stmt.isNull(_columnIndexOfNfpaCitation)) {
            _tmpNfpaCitation = null
          } else {
            _tmpNfpaCitation = _stmt.getText(_columnIndexOfNfpaCitation)
          }
          val _tmpSeverity: String
          _tmpSeverity = _stmt.getText(_columnIndexOfSeverity)
          val _tmpCorrectiveAction: String?
          if (_stmt.isNull(_columnIndexOfCorrectiveAction)) {
            _tmpCorrectiveAction = null
          } else {
            _tmpCorrectiveAction = _stmt.getText(_columnIndexOfCorrectiveAction)
          }
          val _tmpDueDate: String?
          if (_stmt.isNull(_columnIndexOfDueDate)) {
            _tmpDueDate = null
          } else {
            _tmpDueDate = _stmt.getText(_columnIndexOfDueDate)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfResolved).toInt()
          val _tmpResolved: Boolean
          _tmpResolved = _tmp != 0
          val _tmpResolutionNotes: String?
          if (_stmt.isNull(_columnIndexOfResolutionNotes)) {
            _tmpResolutionNotes = null
          } else {
            _tmpResolutionNotes = _stmt.getText(_columnIndexOfResolutionNotes)
          }
          val _tmpResolutionPhotoUrl: String?
          if (_stmt.isNull(_columnIndexOfResolutionPhotoUrl)) {
            _tmpResolutionPhotoUrl = null
          } else {
            _tmpResolutionPhotoUrl = _stmt.getText(_columnIndexOfResolutionPhotoUrl)
          }
          val _tmpPhotoCount: Int
          _tmpPhotoCount = _stmt.getLong(_columnIndexOfPhotoCount).toInt()
          val _tmpSyncedAt: Long?
          if (_stmt.isNull(_columnIndexOfSyncedAt)) {
            _tmpSyncedAt = null
          } else {
            _tmpSyncedAt = _stmt.getLong(_columnIndexOfSyncedAt)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _item =
              DeficiencyEntity(_tmpId,_tmpServerId,_tmpLinkedDeficiencyId,_tmpLocalInspectionId,_tmpDeviceLocalId,_tmpEquipmentId,_tmpEquipmentLabel,_tmpDeficiencyType,_tmpDescription,_tmpNfpaCitation,_tmpSeverity,_tmpCorrectiveAction,_tmpDueDate,_tmpStatus,_tmpResolved,_tmpResolutionNotes,_tmpResolutionPhotoUrl,_tmpPhotoCount,_tmpSyncedAt,_tmpCreatedAt,_tmpUpdatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns a device's deficiencies oldest first, with id breaking equal createdAt values; rows
   * whose deviceLocalId is NULL never match because NULL = ? is not true in SQL.
   */
  public override suspend fun getDeficienciesForDeviceSync(deviceLocalId: Long):
      List<DeficiencyEntity> {
    val _sql: String =
        "SELECT * FROM deficiencies WHERE deviceLocalId = ? ORDER BY createdAt ASC, id ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The device key is bound as the only parameter; an id with no deficiencies gives an empty
        // list.
        _stmt.bindLong(_argIndex, deviceLocalId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfLinkedDeficiencyId: Int = getColumnIndexOrThrow(_stmt,
            "linkedDeficiencyId")
        val _columnIndexOfLocalInspectionId: Int = getColumnIndexOrThrow(_stmt,
            "localInspectionId")
        val _columnIndexOfDeviceLocalId: Int = getColumnIndexOrThrow(_stmt, "deviceLocalId")
        val _columnIndexOfEquipmentId: Int = getColumnIndexOrThrow(_stmt, "equipmentId")
        val _columnIndexOfEquipmentLabel: Int = getColumnIndexOrThrow(_stmt, "equipmentLabel")
        val _columnIndexOfDeficiencyType: Int = getColumnIndexOrThrow(_stmt, "deficiencyType")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfNfpaCitation: Int = getColumnIndexOrThrow(_stmt, "nfpaCitation")
        val _columnIndexOfSeverity: Int = getColumnIndexOrThrow(_stmt, "severity")
        val _columnIndexOfCorrectiveAction: Int = getColumnIndexOrThrow(_stmt,
            "correctiveAction")
        val _columnIndexOfDueDate: Int = getColumnIndexOrThrow(_stmt, "dueDate")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfResolved: Int = getColumnIndexOrThrow(_stmt, "resolved")
        val _columnIndexOfResolutionNotes: Int = getColumnIndexOrThrow(_stmt,
            "resolutionNotes")
        val _columnIndexOfResolutionPhotoUrl: Int = getColumnIndexOrThrow(_stmt,
            "resolutionPhotoUrl")
        val _columnIndexOfPhotoCount: Int = getColumnIndexOrThrow(_stmt, "photoCount")
        val _columnIndexOfSyncedAt: Int = getColumnIndexOrThrow(_stmt, "syncedAt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: MutableList<DeficiencyEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: DeficiencyEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpServerId: Int?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServerId = null
          } else {
            _tmpServerId = _stmt.getLong(_columnIndexOfServerId).toInt()
          }
          val _tmpLinkedDeficiencyId: Int?
          if (_stmt.isNull(_columnIndexOfLinkedDeficiencyId)) {
            _tmpLinkedDeficiencyId = null
          } else {
            _tmpLinkedDeficiencyId = _stmt.getLong(_columnIndexOfLinkedDeficiencyId).toInt()
          }
          val _tmpLocalInspectionId: Long
          _tmpLocalInspectionId = _stmt.getLong(_columnIndexOfLocalInspectionId)
          val _tmpDeviceLocalId: Long?
          if (_stmt.isNull(_columnIndexOfDeviceLocalId)) {
            _tmpDeviceLocalId = null
          } else {
            _tmpDeviceLocalId = _stmt.getLong(_columnIndexOfDeviceLocalId)
          }
          val _tmpEquipmentId: Int
          _tmpEquipmentId = _stmt.getLong(_columnIndexOfEquipmentId).toInt()
          val _tmpEquipmentLabel: String
          _tmpEquipmentLabel = _stmt.getText(_columnIndexOfEquipmentLabel)
          val _tmpDeficiencyType: String
          _tmpDeficiencyType = _stmt.getText(_columnIndexOfDeficiencyType)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpNfpaCitation: String?
          if (_stmt.isNull(_columnIndexOfNfpaCitation)) {
            _tmpNfpaCitation = null
          } else {
            _tmpNfpaCitation = _stmt.getText(_columnIndexOfNfpaCitation)
          }
          val _tmpSeverity: String
          _tmpSeverity = _stmt.getText(_columnIndexOfSeverity)
          val _tmpCorrectiveAction: String?
          if (_stmt.isNull(_columnIndexOfCorrectiveAction)) {
            _tmpCorrectiveAction = null
          } else {
            _tmpCorrectiveAction = _stmt.getText(_columnIndexOfCorrectiveAction)
          }
          val _tmpDueDate: String?
          if (_stmt.isNull(_columnIndexOfDueDate)) {
            _tmpDueDate = null
          } else {
            _tmpDueDate = _stmt.getText(_columnIndexOfDueDate)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfResolved).toInt()
          val _tmpResolved: Boolean
          _tmpResolved = _tmp != 0
          val _tmpResolutionNotes: String?
          if (_stmt.isNull(_columnIndexOfResolutionNotes)) {
            _tmpResolutionNotes = null
          } else {
            _tmpResolutionNotes = _stmt.getText(_columnIndexOfResolutionNotes)
          }
          val _tmpResolutionPhotoUrl: String?
          if (_stmt.isNull(_columnIndexOfResolutionPhotoUrl)) {
            _tmpResolutionPhotoUrl = null
          } else {
            _tmpResolutionPhotoUrl = _stmt.getText(_columnIndexOfResolutionPhotoUrl)
          }
          val _tmpPhotoCount: Int
          _tmpPhotoCount = _stmt.getLong(_columnIndexOfPhotoCount).toInt()
          val _tmpSyncedAt: Long?
          if (_stmt.isNull(_columnIndexOfSyncedAt)) {
            _tmpSyncedAt = null
          } else {
            _tmpSyncedAt = _stmt.getLong(_columnIndexOfSyncedAt)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _item =
              DeficiencyEntity(_tmpId,_tmpServerId,_tmpLinkedDeficiencyId,_tmpLocalInspectionId,_tmpDeviceLocalId,_tmpEquipmentId,_tmpEquipmentLabel,_tmpDeficiencyType,_tmpDescription,_tmpNfpaCitation,_tmpSeverity,_tmpCorrectiveAction,_tmpDueDate,_tmpStatus,_tmpResolved,_tmpResolutionNotes,_tmpResolutionPhotoUrl,_tmpPhotoCount,_tmpSyncedAt,_tmpCreatedAt,_tmpUpdatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same rows as getDeficiencies, sorted by createdAt then id so equal timestamps keep a stable
   * order; re-emits after any write to deficiencies.
   */
  public override fun getDeficienciesOrdered(inspectionId: Long): Flow<List<DeficiencyEntity>> {
    val _sql: String =
        "SELECT * FROM deficiencies WHERE localInspectionId = ? ORDER BY createdAt ASC, id ASC"
    return createFlow(__db, false, arrayOf("deficiencies")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, inspectionId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfLinkedDeficiencyId: Int = getColumnIndexOrThrow(_stmt,
            "linkedDeficiencyId")
        val _columnIndexOfLocalInspectionId: Int = getColumnIndexOrThrow(_stmt,
            "localInspectionId")
        val _columnIndexOfDeviceLocalId: Int = getColumnIndexOrThrow(_stmt, "deviceLocalId")
        val _columnIndexOfEquipmentId: Int = getColumnIndexOrThrow(_stmt, "equipmentId")
        val _columnIndexOfEquipmentLabel: Int = getColumnIndexOrThrow(_stmt, "equipmentLabel")
        val _columnIndexOfDeficiencyType: Int = getColumnIndexOrThrow(_stmt, "deficiencyType")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfNfpaCitation: Int = getColumnIndexOrThrow(_stmt, "nfpaCitation")
        val _columnIndexOfSeverity: Int = getColumnIndexOrThrow(_stmt, "severity")
        val _columnIndexOfCorrectiveAction: Int = getColumnIndexOrThrow(_stmt,
            "correctiveAction")
        val _columnIndexOfDueDate: Int = getColumnIndexOrThrow(_stmt, "dueDate")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfResolved: Int = getColumnIndexOrThrow(_stmt, "resolved")
        val _columnIndexOfResolutionNotes: Int = getColumnIndexOrThrow(_stmt,
            "resolutionNotes")
        val _columnIndexOfResolutionPhotoUrl: Int = getColumnIndexOrThrow(_stmt,
            "resolutionPhotoUrl")
        val _columnIndexOfPhotoCount: Int = getColumnIndexOrThrow(_stmt, "photoCount")
        val _columnIndexOfSyncedAt: Int = getColumnIndexOrThrow(_stmt, "syncedAt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: MutableList<DeficiencyEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: DeficiencyEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpServerId: Int?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServerId = null
          } else {
            _tmpServerId = _stmt.getLong(_columnIndexOfServerId).toInt()
          }
          val _tmpLinkedDeficiencyId: Int?
          if (_stmt.isNull(_columnIndexOfLinkedDeficiencyId)) {
            _tmpLinkedDeficiencyId = null
          } else {
            _tmpLinkedDeficiencyId = _stmt.getLong(_columnIndexOfLinkedDeficiencyId).toInt()
          }
          val _tmpLocalInspectionId: Long
          _tmpLocalInspectionId = _stmt.getLong(_columnIndexOfLocalInspectionId)
          val _tmpDeviceLocalId: Long?
          if (_stmt.isNull(_columnIndexOfDeviceLocalId)) {
            _tmpDeviceLocalId = null
          } else {
            _tmpDeviceLocalId = _stmt.getLong(_columnIndexOfDeviceLocalId)
          }
          val _tmpEquipmentId: Int
          _tmpEquipmentId = _stmt.getLong(_columnIndexOfEquipmentId).toInt()
          val _tmpEquipmentLabel: String
          _tmpEquipmentLabel = _stmt.getText(_columnIndexOfEquipmentLabel)
          val _tmpDeficiencyType: String
          _tmpDeficiencyType = _stmt.getText(_columnIndexOfDeficiencyType)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpNfpaCitation: String?
          if (_stmt.isNull(_columnIndexOfNfpaCitation)) {
            _tmpNfpaCitation = null
          } else {
            _tmpNfpaCitation = _stmt.getText(_columnIndexOfNfpaCitation)
          }
          val _tmpSeverity: String
          _tmpSeverity = _stmt.getText(_columnIndexOfSeverity)
          val _tmpCorrectiveAction: String?
          if (_stmt.isNull(_columnIndexOfCorrectiveAction)) {
            _tmpCorrectiveAction = null
          } else {
            _tmpCorrectiveAction = _stmt.getText(_columnIndexOfCorrectiveAction)
          }
          val _tmpDueDate: String?
          if (_stmt.isNull(_columnIndexOfDueDate)) {
            _tmpDueDate = null
          } else {
            _tmpDueDate = _stmt.getText(_columnIndexOfDueDate)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfResolved).toInt()
          val _tmpResolved: Boolean
          _tmpResolved = _tmp != 0
          val _tmpResolutionNotes: String?
          if (_stmt.isNull(_columnIndexOfResolutionNotes)) {
            _tmpResolutionNotes = null
          } else {
            _tmpResolutionNotes = _stmt.getText(_columnIndexOfResolutionNotes)
          }
          val _tmpResolutionPhotoUrl: String?
          if (_stmt.isNull(_columnIndexOfResolutionPhotoUrl)) {
            _tmpResolutionPhotoUrl = null
          } else {
            _tmpResolutionPhotoUrl = _stmt.getText(_columnIndexOfResolutionPhotoUrl)
          }
          val _tmpPhotoCount: Int
          _tmpPhotoCount = _stmt.getLong(_columnIndexOfPhotoCount).toInt()
          val _tmpSyncedAt: Long?
          if (_stmt.isNull(_columnIndexOfSyncedAt)) {
            _tmpSyncedAt = null
          } else {
            _tmpSyncedAt = _stmt.getLong(_columnIndexOfSyncedAt)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _item =
              DeficiencyEntity(_tmpId,_tmpServerId,_tmpLinkedDeficiencyId,_tmpLocalInspectionId,_tmpDeviceLocalId,_tmpEquipmentId,_tmpEquipmentLabel,_tmpDeficiencyType,_tmpDescription,_tmpNfpaCitation,_tmpSeverity,_tmpCorrectiveAction,_tmpDueDate,_tmpStatus,_tmpResolved,_tmpResolutionNotes,_tmpResolutionPhotoUrl,_tmpPhotoCount,_tmpSyncedAt,_tmpCreatedAt,_tmpUpdatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up one deficiency by its local id, returning null when it is absent.
   */
  public override suspend fun getDeficiencyById(deficiencyLocalId: Long): DeficiencyEntity? {
    val _sql: String = "SELECT * FROM deficiencies WHERE id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, deficiencyLocalId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfLinkedDeficiencyId: Int = getColumnIndexOrThrow(_stmt,
            "linkedDeficiencyId")
        val _columnIndexOfLocalInspectionId: Int = getColumnIndexOrThrow(_stmt,
            "localInspectionId")
        val _columnIndexOfDeviceLocalId: Int = getColumnIndexOrThrow(_stmt, "deviceLocalId")
        val _columnIndexOfEquipmentId: Int = getColumnIndexOrThrow(_stmt, "equipmentId")
        val _columnIndexOfEquipmentLabel: Int = getColumnIndexOrThrow(_stmt, "equipmentLabel")
        val _columnIndexOfDeficiencyType: Int = getColumnIndexOrThrow(_stmt, "deficiencyType")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfNfpaCitation: Int = getColumnIndexOrThrow(_stmt, "nfpaCitation")
        val _columnIndexOfSeverity: Int = getColumnIndexOrThrow(_stmt, "severity")
        val _columnIndexOfCorrectiveAction: Int = getColumnIndexOrThrow(_stmt,
            "correctiveAction")
        val _columnIndexOfDueDate: Int = getColumnIndexOrThrow(_stmt, "dueDate")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfResolved: Int = getColumnIndexOrThrow(_stmt, "resolved")
        val _columnIndexOfResolutionNotes: Int = getColumnIndexOrThrow(_stmt,
            "resolutionNotes")
        val _columnIndexOfResolutionPhotoUrl: Int = getColumnIndexOrThrow(_stmt,
            "resolutionPhotoUrl")
        val _columnIndexOfPhotoCount: Int = getColumnIndexOrThrow(_stmt, "photoCount")
        val _columnIndexOfSyncedAt: Int = getColumnIndexOrThrow(_stmt, "syncedAt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: DeficiencyEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpServerId: Int?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServerId = null
          } else {
            _tmpServerId = _stmt.getLong(_columnIndexOfServerId).toInt()
          }
          val _tmpLinkedDeficiencyId: Int?
          if (_stmt.isNull(_columnIndexOfLinkedDeficiencyId)) {
            _tmpLinkedDeficiencyId = null
          } else {
            _tmpLinkedDeficiencyId = _stmt.getLong(_columnIndexOfLinkedDeficiencyId).toInt()
          }
          val _tmpLocalInspectionId: Long
          _tmpLocalInspectionId = _stmt.getLong(_columnIndexOfLocalInspectionId)
          val _tmpDeviceLocalId: Long?
          if (_stmt.isNull(_columnIndexOfDeviceLocalId)) {
            _tmpDeviceLocalId = null
          } else {
            _tmpDeviceLocalId = _stmt.getLong(_columnIndexOfDeviceLocalId)
          }
          val _tmpEquipmentId: Int
          _tmpEquipmentId = _stmt.getLong(_columnIndexOfEquipmentId).toInt()
          val _tmpEquipmentLabel: String
          _tmpEquipmentLabel = _stmt.getText(_columnIndexOfEquipmentLabel)
          val _tmpDeficiencyType: String
          _tmpDeficiencyType = _stmt.getText(_columnIndexOfDeficiencyType)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpNfpaCitation: String?
          if (_stmt.isNull(_columnIndexOfNfpaCitation)) {
            _tmpNfpaCitation = null
          } else {
            _tmpNfpaCitation = _stmt.getText(_columnIndexOfNfpaCitation)
          }
          val _tmpSeverity: String
          _tmpSeverity = _stmt.getText(_columnIndexOfSeverity)
          val _tmpCorrectiveAction: String?
          if (_stmt.isNull(_columnIndexOfCorrectiveAction)) {
            _tmpCorrectiveAction = null
          } else {
            _tmpCorrectiveAction = _stmt.getText(_columnIndexOfCorrectiveAction)
          }
          val _tmpDueDate: String?
          if (_stmt.isNull(_columnIndexOfDueDate)) {
            _tmpDueDate = null
          } else {
            _tmpDueDate = _stmt.getText(_columnIndexOfDueDate)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfResolved).toInt()
          val _tmpResolved: Boolean
          _tmpResolved = _tmp != 0
          val _tmpResolutionNotes: String?
          if (_stmt.isNull(_columnIndexOfResolutionNotes)) {
            _tmpResolutionNotes = null
          } else {
            _tmpResolutionNotes = _stmt.getText(_columnIndexOfResolutionNotes)
          }
          val _tmpResolutionPhotoUrl: String?
          if (_stmt.isNull(_columnIndexOfResolutionPhotoUrl)) {
            _tmpResolutionPhotoUrl = null
          } else {
            _tmpResolutionPhotoUrl = _stmt.getText(_columnIndexOfResolutionPhotoUrl)
          }
          val _tmpPhotoCount: Int
          _tmpPhotoCount = _stmt.getLong(_columnIndexOfPhotoCount).toInt()
          val _tmpSyncedAt: Long?
          if (_stmt.isNull(_columnIndexOfSyncedAt)) {
            _tmpSyncedAt = null
          } else {
            _tmpSyncedAt = _stmt.getLong(_columnIndexOfSyncedAt)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _result =
              DeficiencyEntity(_tmpId,_tmpServerId,_tmpLinkedDeficiencyId,_tmpLocalInspectionId,_tmpDeviceLocalId,_tmpEquipmentId,_tmpEquipmentLabel,_tmpDeficiencyType,_tmpDescription,_tmpNfpaCitation,_tmpSeverity,_tmpCorrectiveAction,_tmpDueDate,_tmpStatus,_tmpResolved,_tmpResolutionNotes,_tmpResolutionPhotoUrl,_tmpPhotoCount,_tmpSyncedAt,_tmpCreatedAt,_tmpUpdatedAt)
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
   * Counts deficiencies whose inspection is still present and not marked 'synced'; a one-shot
   * read, so callers must call it again to see changes.
   */
  public override suspend fun getOpenDeficiencyCount(): Int {
    // The IN subquery ties deficiencies to inspections by localInspectionId; a deficiency whose
    // inspection row no longer exists is not counted. Example: inspections 1 'completed' and 2
    // 'synced', each with three deficiencies, give 3.
    val _sql: String =
        "SELECT COUNT(*) FROM deficiencies WHERE localInspectionId IN (SELECT localId FROM inspections WHERE status != 'synced')"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        // COUNT(*) returns exactly one row; 0 is a fallback only.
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

  /**
   * Removes every device of one inspection in a single statement inside a write transaction; an
   * inspection with no devices is a no-op.
   */
  public override suspend fun deleteInspectionDevices(inspectionId: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM inspection_devices WHERE localInspectionId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, inspectionId)
      // A DELETE finishes in one step, so step is called once and its result is not needed.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes all checklist items of one inspection; the Flow from getInspectionItems then emits an
   * empty list for it.
   */
  public override suspend fun deleteInspectionItems(inspectionId: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM inspection_items WHERE localInspectionId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, inspectionId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Keeps only the listed deficiency ids for one device and deletes the rest, inside one write
   * transaction. With an empty list SQLite treats NOT IN () as true for every row, so all of the
   * device's deficiencies are deleted.
   */
  public override suspend fun deleteDeficienciesMissingFromDevice(deviceLocalId: Long,
      retainIds: List<Long>): Unit = performSuspending(__db, false, true) { _connection ->
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM deficiencies WHERE deviceLocalId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND id NOT IN (")
    val _inputSize: Int = retainIds.size
    // appendPlaceholders writes one comma-separated ? per id. Example: deviceLocalId 7 and
    // retainIds [3, 5] build "... deviceLocalId = ? AND id NOT IN (?,?)", with 7 bound at 1, 3 at
    // 2 and 5 at 3.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The SQL text depends on the list size, so a new statement is prepared on every call; the
    // list size plus one must stay within SQLite's limit on bound parameters.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, deviceLocalId)
      // Ids start at position 2 because position 1 holds the device key; _argIndex then rises by
      // one per id, in list order.
      _argIndex = 2
      for (_item: Long in retainIds) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes every deficiency tied to the device, whatever its id; rows with a NULL deviceLocalId
   * are untouched.
   */
  public override suspend fun deleteDeficienciesForDevice(deviceLocalId: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM deficiencies WHERE deviceLocalId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, deviceLocalId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Lists the type converters this DAO relies on; the database setup can read it to check that
   * each one is registered.
   */
  public companion object {
    /**
     * Every column maps directly to a primitive, String or Boolean, so no converters are required
     * and the list is empty.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
