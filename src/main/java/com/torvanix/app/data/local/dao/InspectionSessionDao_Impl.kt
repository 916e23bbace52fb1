/*
 * Stores and reads inspection sessions and their events in two SQLite tables through Room,
 * implementing the InspectionSessionDao contract. Three adapters are built once in the init block.
 * They hold the insert-or-replace and update SQL and copy entity fields into statement parameters
 * by position. The suspend write methods run these adapters inside a write transaction on a
 * connection taken from the shared RoomDatabase. Read methods prepare a SELECT, bind their key,
 * find columns by name and rebuild entities field by field, turning SQL NULL into Kotlin null. Two
 * methods return Flows that re-run their query whenever Room reports a write to the watched table;
 * the other reads run once per call.
 */
package com.torvanix.app.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.torvanix.app.data.local.entity.InspectionSessionEntity
import com.torvanix.app.data.local.entity.InspectionSessionEventEntity

import kotlinx.coroutines.flow.Flow

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class InspectionSessionDao_Impl(
  __db: RoomDatabase,
) : InspectionSessionDao {
  /**
   * The one database every method takes its connections from. Its table-invalidation tracking is
   * also what drives the Flows returned by getActiveSessions and getEventsForSession, so writes
   * that bypass this database do not reach those Flows.
   */
  private val __db: RoomDatabase

  /**
   * Used only by insertSession. Its bind order must match the column list in its SQL position by
   * position, so adding a column means changing both the SQL string and bind together.
   */
  private val __insertAdapterOfInspectionSessionEntity: EntityInsertAdapter<InspectionSessionEntity>

  /**
   * Shared by insertEvent and insertEvents, so a single event and a batch of events go through the
   * same SQL and the same binding rules.
   */
  private val __insertAdapterOfInspectionSessionEventEntity: EntityInsertAdapter<InspectionSessionEventEntity>

  /**
   * Used only by updateSession. Despite the adapter type's name, the SQL it holds is an UPDATE,
   * not a DELETE.
   */
  private val __updateAdapterOfInspectionSessionEntity: EntityDeleteOrUpdateAdapter<InspectionSessionEntity>

  /**
   * Every field is a val assigned here, so the database and all three adapters exist before any
   * DAO method can run. Building an adapter only creates an object holding SQL and binding code;
   * nothing touches the database at that point.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfInspectionSessionEntity = object :
        EntityInsertAdapter<InspectionSessionEntity>() {
      // nullif(?, 0) turns a localId of 0 into NULL, so SQLite assigns the next rowid for a
      // brand-new session. Any other localId is inserted as given, and OR REPLACE first deletes
      // any existing row whose key or other unique column clashes with it. Example: a session with
      // localId 0 becomes, say, row 12; inserting it again later with localId 12 replaces row 12
      // instead of failing or adding a second row.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `inspection_sessions` (`localId`,`localInspectionId`,`remoteSessionId`,`customerId`,`customerName`,`sessionSource`,`primaryDevice`,`inspectionTypesCsv`,`sessionStatus`,`startedAt`,`endedAt`,`lastEventAt`,`lastKnownGpsLat`,`lastKnownGpsLng`,`lastKnownGpsAccuracy`,`syncStatus`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Parameters are 1-based and follow the column list in createQuery. Each nullable field
      // takes bindNull when absent, so the column stores SQL NULL rather than some placeholder
      // number or empty text.
      protected override fun bind(statement: SQLiteStatement, entity: InspectionSessionEntity) {
        // Bound unchanged; the nullif in the SQL, not this method, decides that 0 means "assign a
        // new id".
        statement.bindLong(1, entity.localId)
        val _tmpLocalInspectionId: Long? = entity.localInspectionId
        if (_tmpLocalInspectionId == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpLocalInspectionId)
        }
        val _tmpRemoteSessionId: Int? = entity.remoteSessionId
        if (_tmpRemoteSessionId == null) {
          statement.bindNull(3)
        } else {
          // The Int id is widened to Long because SQLite integers are 64-bit. The readers reverse
          // this with getLong(...).toInt(), and any value written here came from an Int, so it
          // fits back without loss.
          statement.bindLong(3, _tmpRemoteSessionId.toLong())
        }
        val _tmpCustomerId: String? = entity.customerId
        if (_tmpCustomerId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpCustomerId)
        }
        val _tmpCustomerName: String? = entity.customerName
        if (_tmpCustomerName == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpCustomerName)
        }
        // sessionSource, sessionStatus, startedAt, lastEventAt, syncStatus and createdAt are
        // non-null in the entity, so they are bound directly with no null branch.
        statement.bindText(6, entity.sessionSource)
        val _tmpPrimaryDevice: String? = entity.primaryDevice
        if (_tmpPrimaryDevice == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpPrimaryDevice)
        }
        val _tmpInspectionTypesCsv: String? = entity.inspectionTypesCsv
        if (_tmpInspectionTypesCsv == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpInspectionTypesCsv)
        }
        statement.bindText(9, entity.sessionStatus)
        statement.bindLong(10, entity.startedAt)
        val _tmpEndedAt: Long? = entity.endedAt
        if (_tmpEndedAt == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpEndedAt)
        }
        statement.bindLong(12, entity.lastEventAt)
        val _tmpLastKnownGpsLat: Double? = entity.lastKnownGpsLat
        if (_tmpLastKnownGpsLat == null) {
          statement.bindNull(13)
        } else {
          statement.bindDouble(13, _tmpLastKnownGpsLat)
        }
        val _tmpLastKnownGpsLng: Double? = entity.lastKnownGpsLng
        if (_tmpLastKnownGpsLng == null) {
          statement.bindNull(14)
        } else {
          statement.bindDouble(14, _tmpLastKnownGpsLng)
        }
        val _tmpLastKnownGpsAccuracy: Float? = entity.lastKnownGpsAccuracy
        if (_tmpLastKnownGpsAccuracy == null) {
          statement.bindNull(15)
        } else {
          // Float widens to Double exactly; for example, 4.5f becomes 4.5. The readers narrow it
          // back with toFloat, so an accuracy written here reads back as the same Float.
          statement.bindDouble(15, _tmpLastKnownGpsAccuracy.toDouble())
        }
        statement.bindText(16, entity.syncStatus)
        statement.bindLong(17, entity.createdAt)
      }
    }
    this.__insertAdapterOfInspectionSessionEventEntity = object :
        EntityInsertAdapter<InspectionSessionEventEntity>() {
      // Same nullif rule as the session insert, applied to id: an event with id 0 gets a new
      // rowid, while a nonzero id replaces the clashing row. Thirteen parameters follow, bound in
      // the order of this column list.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `inspection_session_events` (`id`,`sessionLocalId`,`localInspectionId`,`eventType`,`eventSource`,`eventPayloadJson`,`relatedMediaUri`,`equipmentLocalId`,`gpsLat`,`gpsLng`,`gpsAccuracy`,`uploadStatus`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement,
          entity: InspectionSessionEventEntity) {
        statement.bindLong(1, entity.id)
        // sessionLocalId is a non-null Long, so every stored event carries a session key. It is
        // the value getEventsForSession and getEventsForSessionSync filter on; an event inserted
        // with a different value will not appear under the intended session.
        statement.bindLong(2, entity.sessionLocalId)
        val _tmpLocalInspectionId: Long? = entity.localInspectionId
        if (_tmpLocalInspectionId == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpLocalInspectionId)
        }
        statement.bindText(4, entity.eventType)
        statement.bindText(5, entity.eventSource)
        val _tmpEventPayloadJson: String? = entity.eventPayloadJson
        if (_tmpEventPayloadJson == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpEventPayloadJson)
        }
        val _tmpRelatedMediaUri: String? = entity.relatedMediaUri
        if (_tmpRelatedMediaUri == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpRelatedMediaUri)
        }
        // The Int id is widened to Long for binding, the same way remoteSessionId is handled in
        // the session adapters.
        val _tmpEquipmentLocalId: Int? = entity.equipmentLocalId
        if (_tmpEquipmentLocalId == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpEquipmentLocalId.toLong())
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
        val _tmpGpsAccuracy: Float? = entity.gpsAccuracy
        if (_tmpGpsAccuracy == null) {
          statement.bindNull(11)
        } else {
          // The same exact Float-to-Double widening as lastKnownGpsAccuracy, undone by toFloat
          // when events are read.
          statement.bindDouble(11, _tmpGpsAccuracy.toDouble())
        }
        statement.bindText(12, entity.uploadStatus)
        statement.bindLong(13, entity.createdAt)
      }
    }
    this.__updateAdapterOfInspectionSessionEntity = object :
        EntityDeleteOrUpdateAdapter<InspectionSessionEntity>() {
      // UPDATE OR ABORT cancels the statement and reports an error on a constraint clash, instead
      // of deleting rows as the REPLACE in the inserts does. The WHERE clause targets the row
      // whose localId equals the entity's. If no such row exists, nothing changes and no error is
      // raised, so updating a session that was never inserted silently does nothing.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `inspection_sessions` SET `localId` = ?,`localInspectionId` = ?,`remoteSessionId` = ?,`customerId` = ?,`customerName` = ?,`sessionSource` = ?,`primaryDevice` = ?,`inspectionTypesCsv` = ?,`sessionStatus` = ?,`startedAt` = ?,`endedAt` = ?,`lastEventAt` = ?,`lastKnownGpsLat` = ?,`lastKnownGpsLng` = ?,`lastKnownGpsAccuracy` = ?,`syncStatus` = ?,`createdAt` = ? WHERE `localId` = ?"

      // Parameters 1 to 17 mirror the insert binding exactly; only the trailing WHERE parameter is
      // extra.
      protected override fun bind(statement: SQLiteStatement, entity: InspectionSessionEntity) {
        statement.bindLong(1, entity.localId)
        val _tmpLocalInspectionId: Long? = entity.localInspectionId
        if (_tmpLocalInspectionId == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpLocalInspectionId)
        }
        val _tmpRemoteSessionId: Int? = entity.remoteSessionId
        if (_tmpRemoteSessionId == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpRemoteSessionId.toLong())
        }
        val _tmpCustomerId: String? = entity.customerId
        if (_tmpCustomerId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpCustomerId)
        }
        val _tmpCustomerName: String? = entity.customerName
        if (_tmpCustomerName == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpCustomerName)
        }
        statement.bindText(6, entity.sessionSource)
        val _tmpPrimaryDevice: String? = entity.primaryDevice
        if (_tmpPrimaryDevice == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpPrimaryDevice)
        }
        val _tmpInspectionTypesCsv: String? = entity.inspectionTypesCsv
        if (_tmpInspectionTypesCsv == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpInspectionTypesCsv)
        }
        statement.bindText(9, entity.sessionStatus)
        statement.bindLong(10, entity.startedAt)
        val _tmpEndedAt: Long? = entity.endedAt
        if (_tmpEndedAt == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpEndedAt)
        }
        statement.bindLong(12, entity.lastEventAt)
        val _tmpLastKnownGpsLat: Double? = entity.lastKnownGpsLat
        if (_tmpLastKnownGpsLat == null) {
          statement.bindNull(13)
        } else {
          statement.bindDouble(13, _tmpLastKnownGpsLat)
        }
        val _tmpLastKnownGpsLng: Double? = entity.lastKnownGpsLng
        if (_tmpLastKnownGpsLng == null) {
          statement.bindNull(14)
        } else {
          statement.bindDouble(14, _tmpLastKnownGpsLng)
        }
        val _tmpLastKnownGpsAccuracy: Float? = entity.lastKnownGpsAccuracy
        if (_tmpLastKnownGpsAccuracy == null) {
          statement.bindNull(15)
        } else {
          statement.bindDouble(15, _tmpLastKnownGpsAccuracy.toDouble())
        }
        statement.bindText(16, entity.syncStatus)
        statement.bindLong(17, entity.createdAt)
        // Parameter 18 feeds WHERE localId = ?. Parameter 1 sets localId to that same value, so an
        // update never moves a row to a different key. Example: a session with localId 5 rewrites
        // row 5 and only row 5.
        statement.bindLong(18, entity.localId)
      }
    }
  }

  /**
   * Runs the insert as a writable operation inside a transaction and returns the row id SQLite
   * reports. For a localId of 0, that is the newly assigned key. Binding only reads the entity, so
   * the passed session still holds 0 afterwards. Callers that need the new key for later updates
   * or for events' sessionLocalId must use this return value.
   */
  public override suspend fun insertSession(session: InspectionSessionEntity): Long =
      performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfInspectionSessionEntity.insertAndReturnId(_connection,
        session)
    _result
  }

  /**
   * Same pattern as insertSession for a single event. It returns the event's row id, which is
   * newly assigned when the event's id was 0.
   */
  public override suspend fun insertEvent(event: InspectionSessionEventEntity): Long =
      performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfInspectionSessionEventEntity.insertAndReturnId(_connection,
        event)
    _result
  }

  /**
   * Writes the whole list in one transaction, so an exception on any event undoes the events
   * already written in this call. An empty list writes nothing. Unlike insertEvent, the assigned
   * ids are not returned.
   */
  public override suspend fun insertEvents(events: List<InspectionSessionEventEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfInspectionSessionEventEntity.insert(_connection, events)
  }

  /**
   * Overwrites every column of the stored row from the entity. A field that is null in the passed
   * entity clears the stored value to NULL, so callers must pass a complete, current session,
   * typically one read back and copied with changes. The count of changed rows from handle is
   * discarded.
   */
  public override suspend fun updateSession(session: InspectionSessionEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfInspectionSessionEntity.handle(_connection, session)
  }

  /**
   * A read-only operation outside a transaction. It returns null when no row has the given
   * localId.
   */
  public override suspend fun getSessionById(sessionLocalId: Long): InspectionSessionEntity? {
    val _sql: String =
        "SELECT * FROM inspection_sessions WHERE localId = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // try/finally closes the prepared statement even when a column lookup or a getter throws, so
      // no statement is left open on the connection.
      try {
        // SQLite parameter indexes start at 1, not 0.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, sessionLocalId)
        // Columns are looked up by name because SELECT * fixes no order this code can rely on. If
        // a column is missing from the table, getColumnIndexOrThrow throws instead of letting a
        // field be read from the wrong position.
        val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "localId")
        val _columnIndexOfLocalInspectionId: Int = getColumnIndexOrThrow(_stmt, "localInspectionId")
        val _columnIndexOfRemoteSessionId: Int = getColumnIndexOrThrow(_stmt, "remoteSessionId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfCustomerName: Int = getColumnIndexOrThrow(_stmt, "customerName")
        val _columnIndexOfSessionSource: Int = getColumnIndexOrThrow(_stmt, "sessionSource")
        val _columnIndexOfPrimaryDevice: Int = getColumnIndexOrThrow(_stmt, "primaryDevice")
        val _columnIndexOfInspectionTypesCsv: Int = getColumnIndexOrThrow(_stmt, "inspectionTypesCsv")
        val _columnIndexOfSessionStatus: Int = getColumnIndexOrThrow(_stmt, "sessionStatus")
        val _columnIndexOfStartedAt: Int = getColumnIndexOrThrow(_stmt, "startedAt")
        val _columnIndexOfEndedAt: Int = getColumnIndexOrThrow(_stmt, "endedAt")
        val _columnIndexOfLastEventAt: Int = getColumnIndexOrThrow(_stmt, "lastEventAt")
        val _columnIndexOfLastKnownGpsLat: Int = getColumnIndexOrThrow(_stmt, "lastKnownGpsLat")
        val _columnIndexOfLastKnownGpsLng: Int = getColumnIndexOrThrow(_stmt, "lastKnownGpsLng")
        val _columnIndexOfLastKnownGpsAccuracy: Int = getColumnIndexOrThrow(_stmt, "lastKnownGpsAccuracy")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "syncStatus")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _result: InspectionSessionEntity?
        if (_stmt.step()) {
          val _tmpLocalId: Long
          _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId)
          val _tmpLocalInspectionId: Long?
          if (_stmt.isNull(_columnIndexOfLocalInspectionId)) {
            _tmpLocalInspectionId = null
          } else {
            _tmpLocalInspectionId = _stmt.getLong(_columnIndexOfLocalInspectionId)
          }
          val _tmpRemoteSessionId: Int?
          if (_stmt.isNull(_columnIndexOfRemoteSessionId)) {
            _tmpRemoteSessionId = null
          } else {
            // The column is read as a 64-bit integer and narrowed with toInt, which keeps the low
            // 32 bits. Values written through the Int-typed field always fit, so they come back
            // unchanged.
            _tmpRemoteSessionId = _stmt.getLong(_columnIndexOfRemoteSessionId).toInt()
          }
          val _tmpCustomerId: String?
          if (_stmt.isNull(_columnIndexOfCustomerId)) {
            _tmpCustomerId = null
          } else {
            _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          }
          val _tmpCustomerName: String?
          if (_stmt.isNull(_columnIndexOfCustomerName)) {
            _tmpCustomerName = null
          } else {
            _tmpCustomerName = _stmt.getText(_columnIndexOfCustomerName)
          }
          val _tmpSessionSource: String
          // Non-null fields are read without an isNull check, matching their non-null types in the
          // entity and the direct binding used when writing them.
          _tmpSessionSource = _stmt.getText(_columnIndexOfSessionSource)
          val _tmpPrimaryDevice: String?
          if (_stmt.isNull(_columnIndexOfPrimaryDevice)) {
            _tmpPrimaryDevice = null
          } else {
            _tmpPrimaryDevice = _stmt.getText(_columnIndexOfPrimaryDevice)
          }
          val _tmpInspectionTypesCsv: String?
          if (_stmt.isNull(_columnIndexOfInspectionTypesCsv)) {
            _tmpInspectionTypesCsv = null
          } else {
            _tmpInspectionTypesCsv = _stmt.getText(_columnIndexOfInspectionTypesCsv)
          }
          val _tmpSessionStatus: String
          _tmpSessionStatus = _stmt.getText(_columnIndexOfSessionStatus)
          val _tmpStartedAt: Long
          _tmpStartedAt = _stmt.getLong(_columnIndexOfStartedAt)
          val _tmpEndedAt: Long?
          if (_stmt.isNull(_columnIndexOfEndedAt)) {
            _tmpEndedAt = null
          } else {
            _tmpEndedAt = _stmt.getLong(_columnIndexOfEndedAt)
          }
          val _tmpLastEventAt: Long
          _tmpLastEventAt = _stmt.getLong(_columnIndexOfLastEventAt)
          val _tmpLastKnownGpsLat: Double?
          if (_stmt.isNull(_columnIndexOfLastKnownGpsLat)) {
            _tmpLastKnownGpsLat = null
          } else {
            _tmpLastKnownGpsLat = _stmt.getDouble(_columnIndexOfLastKnownGpsLat)
          }
          val _tmpLastKnownGpsLng: Double?
          if (_stmt.isNull(_columnIndexOfLastKnownGpsLng)) {
            _tmpLastKnownGpsLng = null
          } else {
            _tmpLastKnownGpsLng = _stmt.getDouble(_columnIndexOfLastKnownGpsLng)
          }
          val _tmpLastKnownGpsAccuracy: Float?
          if (_stmt.isNull(_columnIndexOfLastKnownGpsAccuracy)) {
            _tmpLastKnownGpsAccuracy = null
          } else {
            // Read as Double and narrowed to Float, undoing the widening done at bind time.
            _tmpLastKnownGpsAccuracy = _stmt.getDouble(_columnIndexOfLastKnownGpsAccuracy).toFloat()
          }
          val _tmpSyncStatus: String
          _tmpSyncStatus = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          // Arguments are passed by position, so their order must follow the entity constructor's
          // parameter order, which here matches the column order used in the INSERT and UPDATE.
          _result = InspectionSessionEntity(_tmpLocalId,_tmpLocalInspectionId,_tmpRemoteSessionId,_tmpCustomerId,_tmpCustomerName,_tmpSessionSource,_tmpPrimaryDevice,_tmpInspectionTypesCsv,_tmpSessionStatus,_tmpStartedAt,_tmpEndedAt,_tmpLastEventAt,_tmpLastKnownGpsLat,_tmpLastKnownGpsLng,_tmpLastKnownGpsAccuracy,_tmpSyncStatus,_tmpCreatedAt)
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
   * Several sessions may share a localInspectionId. This returns the one with the largest
   * createdAt, or null when there is none. Example: rows created at 100 and 250 for inspection 3
   * yield the row created at 250. The query does not decide which row wins a tie on createdAt.
   */
  public override suspend fun getLatestSessionForInspection(localInspectionId: Long):
      InspectionSessionEntity? {
    val _sql: String =
        "SELECT * FROM inspection_sessions WHERE localInspectionId = ? ORDER BY createdAt DESC LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Rows whose localInspectionId is NULL never match, because NULL = ? is not true in SQL.
        // Sessions saved without an inspection id cannot be found through this method.
        _stmt.bindLong(_argIndex, localInspectionId)
        val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "localId")
        val _columnIndexOfLocalInspectionId: Int = getColumnIndexOrThrow(_stmt, "localInspectionId")
        val _columnIndexOfRemoteSessionId: Int = getColumnIndexOrThrow(_stmt, "remoteSessionId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfCustomerName: Int = getColumnIndexOrThrow(_stmt, "customerName")
        val _columnIndexOfSessionSource: Int = getColumnIndexOrThrow(_stmt, "sessionSource")
        val _columnIndexOfPrimaryDevice: Int = getColumnIndexOrThrow(_stmt, "primaryDevice")
        val _columnIndexOfInspectionTypesCsv: Int = getColumnIndexOrThrow(_stmt, "inspectionTypesCsv")
        val _columnIndexOfSessionStatus: Int = getColumnIndexOrThrow(_stmt, "sessionStatus")
        val _columnIndexOfStartedAt: Int = getColumnIndexOrThrow(_stmt, "startedAt")
        val _columnIndexOfEndedAt: Int = getColumnIndexOrThrow(_stmt, "endedAt")
        val _columnIndexOfLastEventAt: Int = getColumnIndexOrThrow(_stmt, "lastEventAt")
        val _columnIndexOfLastKnownGpsLat: Int = getColumnIndexOrThrow(_stmt, "lastKnownGpsLat")
        val _columnIndexOfLastKnownGpsLng: Int = getColumnIndexOrThrow(_stmt, "lastKnownGpsLng")
        val _columnIndexOfLastKnownGpsAccuracy: Int = getColumnIndexOrThrow(_stmt, "lastKnownGpsAccuracy")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "syncStatus")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _result: InspectionSessionEntity?
        if (_stmt.step()) {
          val _tmpLocalId: Long
          _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId)
          val _tmpLocalInspectionId: Long?
          if (_stmt.isNull(_columnIndexOfLocalInspectionId)) {
            _tmpLocalInspectionId = null
          } else {
            _tmpLocalInspectionId = _stmt.getLong(_columnIndexOfLocalInspectionId)
          }
          val _tmpRemoteSessionId: Int?
          if (_stmt.isNull(_columnIndexOfRemoteSessionId)) {
            _tmpRemoteSessionId = null
          } else {
            _tmpRemoteSessionId = _stmt.getLong(_columnIndexOfRemoteSessionId).toInt()
          }
          val _tmpCustomerId: String?
          if (_stmt.isNull(_columnIndexOfCustomerId)) {
            _tmpCustomerId = null
          } else {
            _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          }
          val _tmpCustomerName: String?
          if (_stmt.isNull(_columnIndexOfCustomerName)) {
            _tmpCustomerName = null
          } else {
            _tmpCustomerName = _stmt.getText(_columnIndexOfCustomerName)
          }
          val _tmpSessionSource: String
          _tmpSessionSource = _stmt.getText(_columnIndexOfSessionSource)
          val _tmpPrimaryDevice: String?
          if (_stmt.isNull(_columnIndexOfPrimaryDevice)) {
            _tmpPrimaryDevice = null
          } else {
            _tmpPrimaryDevice = _stmt.getText(_columnIndexOfPrimaryDevice)
          }
          val _tmpInspectionTypesCsv: String?
          if (_stmt.isNull(_columnIndexOfInspectionTypesCsv)) {
            _tmpInspectionTypesCsv = null
          } else {
            _tmpInspectionTypesCsv = _stmt.getText(_columnIndexOfInspectionTypesCsv)
          }
          val _tmpSessionStatus: String
          _tmpSessionStatus = _stmt.getText(_columnIndexOfSessionStatus)
          val _tmpStartedAt: Long
          _tmpStartedAt = _stmt.getLong(_columnIndexOfStartedAt)
          val _tmpEndedAt: Long?
          if (_stmt.isNull(_columnIndexOfEndedAt)) {
            _tmpEndedAt = null
          } else {
            _tmpEndedAt = _stmt.getLong(_columnIndexOfEndedAt)
          }
          val _tmpLastEventAt: Long
          _tmpLastEventAt = _stmt.getLong(_columnIndexOfLastEventAt)
          val _tmpLastKnownGpsLat: Double?
          if (_stmt.isNull(_columnIndexOfLastKnownGpsLat)) {
            _tmpLastKnownGpsLat = null
          } else {
            _tmpLastKnownGpsLat = _stmt.getDouble(_columnIndexOfLastKnownGpsLat)
          }
          val _tmpLastKnownGpsLng: Double?
          if (_stmt.isNull(_columnIndexOfLastKnownGpsLng)) {
            _tmpLastKnownGpsLng = null
          } else {
            _tmpLastKnownGpsLng = _stmt.getDouble(_columnIndexOfLastKnownGpsLng)
          }
          val _tmpLastKnownGpsAccuracy: Float?
          if (_stmt.isNull(_columnIndexOfLastKnownGpsAccuracy)) {
            _tmpLastKnownGpsAccuracy = null
          } else {
            _tmpLastKnownGpsAccuracy = _stmt.getDouble(_columnIndexOfLastKnownGpsAccuracy).toFloat()
          }
          val _tmpSyncStatus: String
          _tmpSyncStatus = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          // Built the same way as in getSessionById; a change to the entity's constructor must be
          // applied to every reader that builds InspectionSessionEntity.
          _result = InspectionSessionEntity(_tmpLocalId,_tmpLocalInspectionId,_tmpRemoteSessionId,_tmpCustomerId,_tmpCustomerName,_tmpSessionSource,_tmpPrimaryDevice,_tmpInspectionTypesCsv,_tmpSessionStatus,_tmpStartedAt,_tmpEndedAt,_tmpLastEventAt,_tmpLastKnownGpsLat,_tmpLastKnownGpsLng,_tmpLastKnownGpsAccuracy,_tmpSyncStatus,_tmpCreatedAt)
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
   * Applies the same newest-by-createdAt rule as getLatestSessionForInspection, but keyed on
   * remoteSessionId. Sessions whose remoteSessionId is still NULL are never returned.
   */
  public override suspend fun getLatestSessionForRemote(remoteSessionId: Int):
      InspectionSessionEntity? {
    val _sql: String =
        "SELECT * FROM inspection_sessions WHERE remoteSessionId = ? ORDER BY createdAt DESC LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The Int key is widened to Long for binding, matching how remoteSessionId is stored by
        // the adapters.
        _stmt.bindLong(_argIndex, remoteSessionId.toLong())
        val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "localId")
        val _columnIndexOfLocalInspectionId: Int = getColumnIndexOrThrow(_stmt, "localInspectionId")
        val _columnIndexOfRemoteSessionId: Int = getColumnIndexOrThrow(_stmt, "remoteSessionId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfCustomerName: Int = getColumnIndexOrThrow(_stmt, "customerName")
        val _columnIndexOfSessionSource: Int = getColumnIndexOrThrow(_stmt, "sessionSource")
        val _columnIndexOfPrimaryDevice: Int = getColumnIndexOrThrow(_stmt, "primaryDevice")
        val _columnIndexOfInspectionTypesCsv: Int = getColumnIndexOrThrow(_stmt, "inspectionTypesCsv")
        val _columnIndexOfSessionStatus: Int = getColumnIndexOrThrow(_stmt, "sessionStatus")
        val _columnIndexOfStartedAt: Int = getColumnIndexOrThrow(_stmt, "startedAt")
        val _columnIndexOfEndedAt: Int = getColumnIndexOrThrow(_stmt, "endedAt")
        val _columnIndexOfLastEventAt: Int = getColumnIndexOrThrow(_stmt, "lastEventAt")
        val _columnIndexOfLastKnownGpsLat: Int = getColumnIndexOrThrow(_stmt, "lastKnownGpsLat")
        val _columnIndexOfLastKnownGpsLng: Int = getColumnIndexOrThrow(_stmt, "lastKnownGpsLng")
        val _columnIndexOfLastKnownGpsAccuracy: Int = getColumnIndexOrThrow(_stmt, "lastKnownGpsAccuracy")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "syncStatus")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _result: InspectionSessionEntity?
        if (_stmt.step()) {
          val _tmpLocalId: Long
          _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId)
          val _tmpLocalInspectionId: Long?
          if (_stmt.isNull(_columnIndexOfLocalInspectionId)) {
            _tmpLocalInspectionId = null
          } else {
            _tmpLocalInspectionId = _stmt.getLong(_columnIndexOfLocalInspectionId)
          }
          val _tmpRemoteSessionId: Int?
          if (_stmt.isNull(_columnIndexOfRemoteSessionId)) {
            _tmpRemoteSessionId = null
          } else {
            _tmpRemoteSessionId = _stmt.getLong(_columnIndexOfRemoteSessionId).toInt()
          }
          val _tmpCustomerId: String?
          if (_stmt.isNull(_columnIndexOfCustomerId)) {
            _tmpCustomerId = null
          } else {
            _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          }
          val _tmpCustomerName: String?
          if (_stmt.isNull(_columnIndexOfCustomerName)) {
            _tmpCustomerName = null
          } else {
            _tmpCustomerName = _stmt.getText(_columnIndexOfCustomerName)
          }
          val _tmpSessionSource: String
          _tmpSessionSource = _stmt.getText(_columnIndexOfSessionSource)
          val _tmpPrimaryDevice: String?
          if (_stmt.isNull(_columnIndexOfPrimaryDevice)) {
            _tmpPrimaryDevice = null
          } else {
            _tmpPrimaryDevice = _stmt.getText(_columnIndexOfPrimaryDevice)
          }
          val _tmpInspectionTypesCsv: String?
          if (_stmt.isNull(_columnIndexOfInspectionTypesCsv)) {
            _tmpInspectionTypesCsv = null
          } else {
            _tmpInspectionTypesCsv = _stmt.getText(_columnIndexOfInspectionTypesCsv)
          }
          val _tmpSessionStatus: String
          _tmpSessionStatus = _stmt.getText(_columnIndexOfSessionStatus)
          val _tmpStartedAt: Long
          _tmpStartedAt = _stmt.getLong(_columnIndexOfStartedAt)
          val _tmpEndedAt: Long?
          if (_stmt.isNull(_columnIndexOfEndedAt)) {
            _tmpEndedAt = null
          } else {
            _tmpEndedAt = _stmt.getLong(_columnIndexOfEndedAt)
          }
          val _tmpLastEventAt: Long
          _tmpLastEventAt = _stmt.getLong(_columnIndexOfLastEventAt)
          val _tmpLastKnownGpsLat: Double?
          if (_stmt.isNull(_columnIndexOfLastKnownGpsLat)) {
            _tmpLastKnownGpsLat = null
          } else {
            _tmpLastKnownGpsLat = _stmt.getDouble(_columnIndexOfLastKnownGpsLat)
          }
          val _tmpLastKnownGpsLng: Double?
          if (_stmt.isNull(_columnIndexOfLastKnownGpsLng)) {
            _tmpLastKnownGpsLng = null
          } else {
            _tmpLastKnownGpsLng = _stmt.getDouble(_columnIndexOfLastKnownGpsLng)
          }
          val _tmpLastKnownGpsAccuracy: Float?
          if (_stmt.isNull(_columnIndexOfLastKnownGpsAccuracy)) {
            _tmpLastKnownGpsAccuracy = null
          } else {
            _tmpLastKnownGpsAccuracy = _stmt.getDouble(_columnIndexOfLastKnownGpsAccuracy).toFloat()
          }
          val _tmpSyncStatus: String
          _tmpSyncStatus = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          // As with the other single-session readers, the result is null when step() finds no row,
          // and otherwise is one fully rebuilt entity.
          _result = InspectionSessionEntity(_tmpLocalId,_tmpLocalInspectionId,_tmpRemoteSessionId,_tmpCustomerId,_tmpCustomerName,_tmpSessionSource,_tmpPrimaryDevice,_tmpInspectionTypesCsv,_tmpSessionStatus,_tmpStartedAt,_tmpEndedAt,_tmpLastEventAt,_tmpLastKnownGpsLat,_tmpLastKnownGpsLng,_tmpLastKnownGpsAccuracy,_tmpSyncStatus,_tmpCreatedAt)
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
   * Returns a Flow instead of suspending. Collecting it runs the query once, then Room re-runs it
   * and emits a fresh list each time inspection_sessions is written through this database. The
   * status values are compared as exact strings, so a session stored with any other sessionStatus,
   * including one differing only in letter case, is left out. Sessions with the largest
   * lastEventAt come first.
   */
  public override fun getActiveSessions(): Flow<List<InspectionSessionEntity>> {
    val _sql: String =
        "SELECT * FROM inspection_sessions WHERE sessionStatus IN ('in_progress', 'processing') ORDER BY lastEventAt DESC"
    // Only inspection_sessions is watched; the false argument means the query is not wrapped in a
    // transaction. Inserting events alone triggers no new emission, so a session's order here
    // changes only when its own row, for example lastEventAt, is updated.
    return createFlow(__db, false, arrayOf("inspection_sessions")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "localId")
        val _columnIndexOfLocalInspectionId: Int = getColumnIndexOrThrow(_stmt, "localInspectionId")
        val _columnIndexOfRemoteSessionId: Int = getColumnIndexOrThrow(_stmt, "remoteSessionId")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfCustomerName: Int = getColumnIndexOrThrow(_stmt, "customerName")
        val _columnIndexOfSessionSource: Int = getColumnIndexOrThrow(_stmt, "sessionSource")
        val _columnIndexOfPrimaryDevice: Int = getColumnIndexOrThrow(_stmt, "primaryDevice")
        val _columnIndexOfInspectionTypesCsv: Int = getColumnIndexOrThrow(_stmt, "inspectionTypesCsv")
        val _columnIndexOfSessionStatus: Int = getColumnIndexOrThrow(_stmt, "sessionStatus")
        val _columnIndexOfStartedAt: Int = getColumnIndexOrThrow(_stmt, "startedAt")
        val _columnIndexOfEndedAt: Int = getColumnIndexOrThrow(_stmt, "endedAt")
        val _columnIndexOfLastEventAt: Int = getColumnIndexOrThrow(_stmt, "lastEventAt")
        val _columnIndexOfLastKnownGpsLat: Int = getColumnIndexOrThrow(_stmt, "lastKnownGpsLat")
        val _columnIndexOfLastKnownGpsLng: Int = getColumnIndexOrThrow(_stmt, "lastKnownGpsLng")
        val _columnIndexOfLastKnownGpsAccuracy: Int = getColumnIndexOrThrow(_stmt, "lastKnownGpsAccuracy")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "syncStatus")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        // Starts empty, so a query with no matching sessions emits an empty list rather than null.
        val _result: MutableList<InspectionSessionEntity> = mutableListOf()
        // Loops until step() returns false, building one entity from each result row in the order
        // set by ORDER BY.
        while (_stmt.step()) {
          val _item: InspectionSessionEntity
          val _tmpLocalId: Long
          _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId)
          val _tmpLocalInspectionId: Long?
          if (_stmt.isNull(_columnIndexOfLocalInspectionId)) {
            _tmpLocalInspectionId = null
          } else {
            _tmpLocalInspectionId = _stmt.getLong(_columnIndexOfLocalInspectionId)
          }
          val _tmpRemoteSessionId: Int?
          if (_stmt.isNull(_columnIndexOfRemoteSessionId)) {
            _tmpRemoteSessionId = null
          } else {
            _tmpRemoteSessionId = _stmt.getLong(_columnIndexOfRemoteSessionId).toInt()
          }
          val _tmpCustomerId: String?
          if (_stmt.isNull(_columnIndexOfCustomerId)) {
            _tmpCustomerId = null
          } else {
            _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          }
          val _tmpCustomerName: String?
          if (_stmt.isNull(_columnIndexOfCustomerName)) {
            _tmpCustomerName = null
          } else {
            _tmpCustomerName = _stmt.getText(_columnIndexOfCustomerName)
          }
          val _tmpSessionSource: String
          _tmpSessionSource = _stmt.getText(_columnIndexOfSessionSource)
          val _tmpPrimaryDevice: String?
          if (_stmt.isNull(_columnIndexOfPrimaryDevice)) {
            _tmpPrimaryDevice = null
          } else {
            _tmpPrimaryDevice = _stmt.getText(_columnIndexOfPrimaryDevice)
          }
          val _tmpInspectionTypesCsv: String?
          if (_stmt.isNull(_columnIndexOfInspectionTypesCsv)) {
            _tmpInspectionTypesCsv = null
          } else {
            _tmpInspectionTypesCsv = _stmt.getText(_columnIndexOfInspectionTypesCsv)
          }
          val _tmpSessionStatus: String
          _tmpSessionStatus = _stmt.getText(_columnIndexOfSessionStatus)
          val _tmpStartedAt: Long
          _tmpStartedAt = _stmt.getLong(_columnIndexOfStartedAt)
          val _tmpEndedAt: Long?
          if (_stmt.isNull(_columnIndexOfEndedAt)) {
            _tmpEndedAt = null
          } else {
            _tmpEndedAt = _stmt.getLong(_columnIndexOfEndedAt)
          }
          val _tmpLastEventAt: Long
          _tmpLastEventAt = _stmt.getLong(_columnIndexOfLastEventAt)
          val _tmpLastKnownGpsLat: Double?
          if (_stmt.isNull(_columnIndexOfLastKnownGpsLat)) {
            _tmpLastKnownGpsLat = null
          } else {
            _tmpLastKnownGpsLat = _stmt.getDouble(_columnIndexOfLastKnownGpsLat)
          }
          val _tmpLastKnownGpsLng: Double?
          if (_stmt.isNull(_columnIndexOfLastKnownGpsLng)) {
            _tmpLastKnownGpsLng = null
          } else {
            _tmpLastKnownGpsLng = _stmt.getDouble(_columnIndexOfLastKnownGpsLng)
          }
          val _tmpLastKnownGpsAccuracy: Float?
          if (_stmt.isNull(_columnIndexOfLastKnownGpsAccuracy)) {
            _tmpLastKnownGpsAccuracy = null
          } else {
            _tmpLastKnownGpsAccuracy = _stmt.getDouble(_columnIndexOfLastKnownGpsAccuracy).toFloat()
          }
          val _tmpSyncStatus: String
          _tmpSyncStatus = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          _item = InspectionSessionEntity(_tmpLocalId,_tmpLocalInspectionId,_tmpRemoteSessionId,_tmpCustomerId,_tmpCustomerName,_tmpSessionSource,_tmpPrimaryDevice,_tmpInspectionTypesCsv,_tmpSessionStatus,_tmpStartedAt,_tmpEndedAt,_tmpLastEventAt,_tmpLastKnownGpsLat,_tmpLastKnownGpsLng,_tmpLastKnownGpsAccuracy,_tmpSyncStatus,_tmpCreatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the session's events oldest first by createdAt. It emits again after any write to
   * inspection_session_events, including writes for other sessions, because Room tracks whole
   * tables. A new emission may therefore carry an unchanged list.
   */
  public override fun getEventsForSession(sessionLocalId: Long):
      Flow<List<InspectionSessionEventEntity>> {
    val _sql: String =
        "SELECT * FROM inspection_session_events WHERE sessionLocalId = ? ORDER BY createdAt ASC"
    // Only the events table is watched, so updating the session row itself does not cause this
    // Flow to emit.
    return createFlow(__db, false, arrayOf("inspection_session_events")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The same key events were inserted with as sessionLocalId, normally the id returned by
        // insertSession.
        _stmt.bindLong(_argIndex, sessionLocalId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSessionLocalId: Int = getColumnIndexOrThrow(_stmt, "sessionLocalId")
        val _columnIndexOfLocalInspectionId: Int = getColumnIndexOrThrow(_stmt, "localInspectionId")
        val _columnIndexOfEventType: Int = getColumnIndexOrThrow(_stmt, "eventType")
        val _columnIndexOfEventSource: Int = getColumnIndexOrThrow(_stmt, "eventSource")
        val _columnIndexOfEventPayloadJson: Int = getColumnIndexOrThrow(_stmt, "eventPayloadJson")
        val _columnIndexOfRelatedMediaUri: Int = getColumnIndexOrThrow(_stmt, "relatedMediaUri")
        val _columnIndexOfEquipmentLocalId: Int = getColumnIndexOrThrow(_stmt, "equipmentLocalId")
        val _columnIndexOfGpsLat: Int = getColumnIndexOrThrow(_stmt, "gpsLat")
        val _columnIndexOfGpsLng: Int = getColumnIndexOrThrow(_stmt, "gpsLng")
        val _columnIndexOfGpsAccuracy: Int = getColumnIndexOrThrow(_stmt, "gpsAccuracy")
        val _columnIndexOfUploadStatus: Int = getColumnIndexOrThrow(_stmt, "uploadStatus")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        // Stays empty when the session has no events or when no session has this id; the query
        // cannot tell these two cases apart.
        val _result: MutableList<InspectionSessionEventEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: InspectionSessionEventEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpSessionLocalId: Long
          _tmpSessionLocalId = _stmt.getLong(_columnIndexOfSessionLocalId)
          val _tmpLocalInspectionId: Long?
          if (_stmt.isNull(_columnIndexOfLocalInspectionId)) {
            _tmpLocalInspectionId = null
          } else {
            _tmpLocalInspectionId = _stmt.getLong(_columnIndexOfLocalInspectionId)
          }
          val _tmpEventType: String
          _tmpEventType = _stmt.getText(_columnIndexOfEventType)
          val _tmpEventSource: String
          _tmpEventSource = _stmt.getText(_columnIndexOfEventSource)
          val _tmpEventPayloadJson: String?
          if (_stmt.isNull(_columnIndexOfEventPayloadJson)) {
            _tmpEventPayloadJson = null
          } else {
            _tmpEventPayloadJson = _stmt.getText(_columnIndexOfEventPayloadJson)
          }
          val _tmpRelatedMediaUri: String?
          if (_stmt.isNull(_columnIndexOfRelatedMediaUri)) {
            _tmpRelatedMediaUri = null
          } else {
            _tmpRelatedMediaUri = _stmt.getText(_columnIndexOfRelatedMediaUri)
          }
          val _tmpEquipmentLocalId: Int?
          if (_stmt.isNull(_columnIndexOfEquipmentLocalId)) {
            _tmpEquipmentLocalId = null
          } else {
            // Narrowed with toInt, reversing the widening applied when equipmentLocalId was bound.
            _tmpEquipmentLocalId = _stmt.getLong(_columnIndexOfEquipmentLocalId).toInt()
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
          val _tmpGpsAccuracy: Float?
          if (_stmt.isNull(_columnIndexOfGpsAccuracy)) {
            _tmpGpsAccuracy = null
          } else {
            _tmpGpsAccuracy = _stmt.getDouble(_columnIndexOfGpsAccuracy).toFloat()
          }
          val _tmpUploadStatus: String
          _tmpUploadStatus = _stmt.getText(_columnIndexOfUploadStatus)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          // Constructor arguments are passed by position in the order of the event insert's column
          // list; reordering the entity's parameters requires matching changes here and in
          // getEventsForSessionSync.
          _item = InspectionSessionEventEntity(_tmpId,_tmpSessionLocalId,_tmpLocalInspectionId,_tmpEventType,_tmpEventSource,_tmpEventPayloadJson,_tmpRelatedMediaUri,_tmpEquipmentLocalId,_tmpGpsLat,_tmpGpsLng,_tmpGpsAccuracy,_tmpUploadStatus,_tmpCreatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * One-shot counterpart of getEventsForSession with the same SQL and row mapping. It suspends,
   * returns the events present at that moment oldest first, and does not observe later changes.
   * Any edit to the query or mapping in one of the two methods has to be repeated in the other.
   */
  public override suspend fun getEventsForSessionSync(sessionLocalId: Long):
      List<InspectionSessionEventEntity> {
    val _sql: String =
        "SELECT * FROM inspection_session_events WHERE sessionLocalId = ? ORDER BY createdAt ASC"
    // Read-only and outside a transaction, like the single-session readers.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, sessionLocalId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSessionLocalId: Int = getColumnIndexOrThrow(_stmt, "sessionLocalId")
        val _columnIndexOfLocalInspectionId: Int = getColumnIndexOrThrow(_stmt, "localInspectionId")
        val _columnIndexOfEventType: Int = getColumnIndexOrThrow(_stmt, "eventType")
        val _columnIndexOfEventSource: Int = getColumnIndexOrThrow(_stmt, "eventSource")
        val _columnIndexOfEventPayloadJson: Int = getColumnIndexOrThrow(_stmt, "eventPayloadJson")
        val _columnIndexOfRelatedMediaUri: Int = getColumnIndexOrThrow(_stmt, "relatedMediaUri")
        val _columnIndexOfEquipmentLocalId: Int = getColumnIndexOrThrow(_stmt, "equipmentLocalId")
        val _columnIndexOfGpsLat: Int = getColumnIndexOrThrow(_stmt, "gpsLat")
        val _columnIndexOfGpsLng: Int = getColumnIndexOrThrow(_stmt, "gpsLng")
        val _columnIndexOfGpsAccuracy: Int = getColumnIndexOrThrow(_stmt, "gpsAccuracy")
        val _columnIndexOfUploadStatus: Int = getColumnIndexOrThrow(_stmt, "uploadStatus")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _result: MutableList<InspectionSessionEventEntity> = mutableListOf()
        // Each step yields one event row; the loop ends when step() returns false, leaving the
        // list in createdAt order.
        while (_stmt.step()) {
          val _item: InspectionSessionEventEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpSessionLocalId: Long
          _tmpSessionLocalId = _stmt.getLong(_columnIndexOfSessionLocalId)
          val _tmpLocalInspectionId: Long?
          if (_stmt.isNull(_columnIndexOfLocalInspectionId)) {
            _tmpLocalInspectionId = null
          } else {
            _tmpLocalInspectionId = _stmt.getLong(_columnIndexOfLocalInspectionId)
          }
          val _tmpEventType: String
          _tmpEventType = _stmt.getText(_columnIndexOfEventType)
          val _tmpEventSource: String
          _tmpEventSource = _stmt.getText(_columnIndexOfEventSource)
          val _tmpEventPayloadJson: String?
          if (_stmt.isNull(_columnIndexOfEventPayloadJson)) {
            _tmpEventPayloadJson = null
          } else {
            _tmpEventPayloadJson = _stmt.getText(_columnIndexOfEventPayloadJson)
          }
          val _tmpRelatedMediaUri: String?
          if (_stmt.isNull(_columnIndexOfRelatedMediaUri)) {
            _tmpRelatedMediaUri = null
          } else {
            _tmpRelatedMediaUri = _stmt.getText(_columnIndexOfRelatedMediaUri)
          }
          val _tmpEquipmentLocalId: Int?
          if (_stmt.isNull(_columnIndexOfEquipmentLocalId)) {
            _tmpEquipmentLocalId = null
          } else {
            _tmpEquipmentLocalId = _stmt.getLong(_columnIndexOfEquipmentLocalId).toInt()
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
          val _tmpGpsAccuracy: Float?
          if (_stmt.isNull(_columnIndexOfGpsAccuracy)) {
            _tmpGpsAccuracy = null
          } else {
            _tmpGpsAccuracy = _stmt.getDouble(_columnIndexOfGpsAccuracy).toFloat()
          }
          val _tmpUploadStatus: String
          _tmpUploadStatus = _stmt.getText(_columnIndexOfUploadStatus)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          _item = InspectionSessionEventEntity(_tmpId,_tmpSessionLocalId,_tmpLocalInspectionId,_tmpEventType,_tmpEventSource,_tmpEventPayloadJson,_tmpRelatedMediaUri,_tmpEquipmentLocalId,_tmpGpsLat,_tmpGpsLng,_tmpGpsAccuracy,_tmpUploadStatus,_tmpCreatedAt)
          _result.add(_item)
        }
        // A plain list returned once; later inserts for this session are not reflected in it.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * getRequiredConverters returns an empty list because every field is bound and read directly as
   * a SQLite integer, real or text value. No type converter is involved.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
