/*
 * Stores and reads rows of the ahj_building_details table through Room's SQLite driver API,
 * mapping each row to and from AhjBuildingDetailEntity. Writes go through one insert adapter built
 * in init, which binds the entity's nineteen fields by position. Reads prepare a statement, bind
 * the single parameter, look up every column index by name and rebuild entities field by field.
 * The two observe methods return Flows from createFlow that re-run their query after each change
 * to ahj_building_details, while the lookup and the upsert are one-shot suspend calls through
 * performSuspending. Every statement is closed in a finally block, so a failed bind or read does
 * not leave it open.
 */
package com.torvanix.app.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.torvanix.app.data.local.entity.AhjBuildingDetailEntity

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * The suppressed warnings cover the casts, the underscore-prefixed local names and the deprecated
 * APIs used below. Removing the annotation changes only warnings, not behaviour.
 */
@Suppress(
    "CAST_NEVER_SUCCEEDS",
    "UNCHECKED_CAST",
    "LocalVariableName",
    "REDUNDANT_PROJECTION",
    "DEPRECATION",
)
/**
 * Implements AhjBuildingDetailDao against the given RoomDatabase, holding only that database and
 * one reusable insert adapter.
 */
public class AhjBuildingDetailDao_Impl(
    __db: RoomDatabase,
) : AhjBuildingDetailDao {
    /**
     * Passed to every performSuspending and createFlow call. Those helpers obtain the connection,
     * so no method here opens or keeps one itself.
     */
    private val __db: RoomDatabase

    /**
     * Built once in init. Its SQL text and its bind order must stay in step with each other and
     * with the table's columns.
     */
    private val __insertAdapterOfAhjBuildingDetailEntity:
            EntityInsertAdapter<AhjBuildingDetailEntity>

    init {
        this.__db = __db
        // The adapter pairs createQuery with bind. The question marks in the query are numbered 1
        // to 19 from left to right, and bind fills them in that same order. Adding, removing or
        // moving a column therefore means changing both together, and the read paths below as
        // well.
        this.__insertAdapterOfAhjBuildingDetailEntity =
                object : EntityInsertAdapter<AhjBuildingDetailEntity>() {
            // INSERT OR REPLACE makes this an upsert. When a new row clashes with an existing one
            // on the primary key or a unique constraint, SQLite deletes the old row and writes the
            // new one instead of failing.
            protected override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `ahj_building_details` (`id`,`tenant_id`,`building_id`,`occupancy_type`,`construction_type`,`stories`,`risk_score`,`compliance_status`,`last_inspection_date`,`next_due_date`,`owner_name`,`owner_phone`,`owner_email`,`nfpa704_health`,`nfpa704_flammability`,`nfpa704_instability`,`nfpa704_special`,`sync_status`,`local_updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(
                statement: SQLiteStatement,
                entity: AhjBuildingDetailEntity,
            ) {
                // Columns with non-null Kotlin types are bound directly. tenant_id and building_id
                // are widened from Int to Long because bindLong is the only integer binder.
                statement.bindText(1, entity.id)
                statement.bindLong(2, entity.tenant_id.toLong())
                statement.bindLong(3, entity.building_id.toLong())
                // Each nullable field is read into a local once, so the null check and the bind
                // see the same value. A null is stored as SQL NULL rather than as an empty string.
                val _tmpOccupancy_type: String? = entity.occupancy_type
                if (_tmpOccupancy_type == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpOccupancy_type)
                }
                val _tmpConstruction_type: String? = entity.construction_type
                if (_tmpConstruction_type == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpConstruction_type)
                }
                // Nullable Int fields such as stories are stored as SQLite integers: a value of 3
                // is bound as 3L, and null is bound as NULL rather than 0.
                val _tmpStories: Int? = entity.stories
                if (_tmpStories == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, _tmpStories.toLong())
                }
                val _tmpRisk_score: Int? = entity.risk_score
                if (_tmpRisk_score == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, _tmpRisk_score.toLong())
                }
                // compliance_status is always bound. observeAll sorts on it, and
                // observeOverdueCount counts the rows whose value is 'overdue' or 'expired'.
                statement.bindText(8, entity.compliance_status)
                val _tmpLast_inspection_date: String? = entity.last_inspection_date
                if (_tmpLast_inspection_date == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpLast_inspection_date)
                }
                val _tmpNext_due_date: String? = entity.next_due_date
                if (_tmpNext_due_date == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmpNext_due_date)
                }
                val _tmpOwner_name: String? = entity.owner_name
                if (_tmpOwner_name == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, _tmpOwner_name)
                }
                val _tmpOwner_phone: String? = entity.owner_phone
                if (_tmpOwner_phone == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, _tmpOwner_phone)
                }
                val _tmpOwner_email: String? = entity.owner_email
                if (_tmpOwner_email == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, _tmpOwner_email)
                }
                // The three numeric nfpa704 fields follow the same null pattern as stories.
                // nfpa704_special is the only one bound as text.
                val _tmpNfpa704_health: Int? = entity.nfpa704_health
                if (_tmpNfpa704_health == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindLong(14, _tmpNfpa704_health.toLong())
                }
                val _tmpNfpa704_flammability: Int? = entity.nfpa704_flammability
                if (_tmpNfpa704_flammability == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindLong(15, _tmpNfpa704_flammability.toLong())
                }
                val _tmpNfpa704_instability: Int? = entity.nfpa704_instability
                if (_tmpNfpa704_instability == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindLong(16, _tmpNfpa704_instability.toLong())
                }
                val _tmpNfpa704_special: String? = entity.nfpa704_special
                if (_tmpNfpa704_special == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindText(17, _tmpNfpa704_special)
                }
                // sync_status and local_updated_at are bound without null checks, the latter as
                // the Long it already is, so every written row carries both values.
                statement.bindText(18, entity.sync_status)
                statement.bindLong(19, entity.local_updated_at)
            }
        }
    }

    /**
     * Runs as a write (not read-only) inside a transaction, so if any row fails, the rows written
     * before it are rolled back with it. An empty list writes nothing. If one of two rows clashes
     * on its key with a stored row, the table ends with that row replaced and the other one added.
     */
    public override suspend fun upsertAll(rows: List<AhjBuildingDetailEntity>): Unit =
            performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfAhjBuildingDetailEntity.insert(_connection, rows)
    }

    public override fun observeAll(tenantId: Int): Flow<List<AhjBuildingDetailEntity>> {
        // Rows sort first by compliance_status as text, ascending. 'expired' rows come before
        // 'overdue' rows because 'e' sorts before 'o'. Within one status the largest
        // last_inspection_date comes first, and rows with a NULL date come last, since SQLite
        // orders NULL below every value.
        val _sql: String =
                "SELECT * FROM ahj_building_details WHERE tenant_id = ? ORDER BY compliance_status, last_inspection_date DESC"
        // The false argument means the query is not wrapped in a transaction. Because createFlow
        // watches the table name, a change made for any tenant re-runs this query, not only a
        // change to this tenant's rows.
        return createFlow(__db, false, arrayOf("ahj_building_details")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // SQLite parameters are numbered from 1, while result columns are read from index
                // 0, as observeOverdueCount does.
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, tenantId.toLong())
                // Indexes are looked up by name because SELECT * returns columns in table order.
                // getColumnIndexOrThrow fails the query at once if a column the entity needs is
                // missing from the table.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
                val _columnIndexOfBuildingId: Int = getColumnIndexOrThrow(_stmt, "building_id")
                val _columnIndexOfOccupancyType: Int = getColumnIndexOrThrow(_stmt,
                        "occupancy_type")
                val _columnIndexOfConstructionType: Int = getColumnIndexOrThrow(_stmt,
                        "construction_type")
                val _columnIndexOfStories: Int = getColumnIndexOrThrow(_stmt, "stories")
                val _columnIndexOfRiskScore: Int = getColumnIndexOrThrow(_stmt, "risk_score")
                val _columnIndexOfComplianceStatus: Int = getColumnIndexOrThrow(_stmt,
                        "compliance_status")
                val _columnIndexOfLastInspectionDate: Int = getColumnIndexOrThrow(_stmt,
                        "last_inspection_date")
                val _columnIndexOfNextDueDate: Int = getColumnIndexOrThrow(_stmt, "next_due_date")
                val _columnIndexOfOwnerName: Int = getColumnIndexOrThrow(_stmt, "owner_name")
                val _columnIndexOfOwnerPhone: Int = getColumnIndexOrThrow(_stmt, "owner_phone")
                val _columnIndexOfOwnerEmail: Int = getColumnIndexOrThrow(_stmt, "owner_email")
                val _columnIndexOfNfpa704Health: Int = getColumnIndexOrThrow(_stmt,
                        "nfpa704_health")
                val _columnIndexOfNfpa704Flammability: Int = getColumnIndexOrThrow(_stmt,
                        "nfpa704_flammability")
                val _columnIndexOfNfpa704Instability: Int = getColumnIndexOrThrow(_stmt,
                        "nfpa704_instability")
                val _columnIndexOfNfpa704Special: Int = getColumnIndexOrThrow(_stmt,
                        "nfpa704_special")
                val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
                val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt,
                        "local_updated_at")
                // When the tenant has no rows, the emission is an empty list, not null.
                val _result: MutableList<AhjBuildingDetailEntity> = mutableListOf()
                // step advances one row at a time and returns false after the last row, which ends
                // the loop.
                while (_stmt.step()) {
                    val _item: AhjBuildingDetailEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpTenant_id: Int
                    // Integer columns come back as Long and are narrowed with toInt, which keeps
                    // only the low 32 bits of any value beyond the Int range.
                    _tmpTenant_id = _stmt.getLong(_columnIndexOfTenantId).toInt()
                    val _tmpBuilding_id: Int
                    _tmpBuilding_id = _stmt.getLong(_columnIndexOfBuildingId).toInt()
                    // Each nullable column is checked with isNull before it is read, so a NULL
                    // becomes a Kotlin null rather than a default text or number.
                    val _tmpOccupancy_type: String?
                    if (_stmt.isNull(_columnIndexOfOccupancyType)) {
                        _tmpOccupancy_type = null
                    } else {
                        _tmpOccupancy_type = _stmt.getText(_columnIndexOfOccupancyType)
                    }
                    val _tmpConstruction_type: String?
                    if (_stmt.isNull(_columnIndexOfConstructionType)) {
                        _tmpConstruction_type = null
                    } else {
                        _tmpConstruction_type = _stmt.getText(_columnIndexOfConstructionType)
                    }
                    val _tmpStories: Int?
                    if (_stmt.isNull(_columnIndexOfStories)) {
                        _tmpStories = null
                    } else {
                        _tmpStories = _stmt.getLong(_columnIndexOfStories).toInt()
                    }
                    val _tmpRisk_score: Int?
                    if (_stmt.isNull(_columnIndexOfRiskScore)) {
                        _tmpRisk_score = null
                    } else {
                        _tmpRisk_score = _stmt.getLong(_columnIndexOfRiskScore).toInt()
                    }
                    // compliance_status, like id and sync_status, is read with no null check
                    // because the matching entity field is non-null.
                    val _tmpCompliance_status: String
                    _tmpCompliance_status = _stmt.getText(_columnIndexOfComplianceStatus)
                    val _tmpLast_inspection_date: String?
                    if (_stmt.isNull(_columnIndexOfLastInspectionDate)) {
                        _tmpLast_inspection_date = null
                    } else {
                        _tmpLast_inspection_date = _stmt.getText(_columnIndexOfLastInspectionDate)
                    }
                    val _tmpNext_due_date: String?
                    if (_stmt.isNull(_columnIndexOfNextDueDate)) {
                        _tmpNext_due_date = null
                    } else {
                        _tmpNext_due_date = _stmt.getText(_columnIndexOfNextDueDate)
                    }
                    val _tmpOwner_name: String?
                    if (_stmt.isNull(_columnIndexOfOwnerName)) {
                        _tmpOwner_name = null
                    } else {
                        _tmpOwner_name = _stmt.getText(_columnIndexOfOwnerName)
                    }
                    val _tmpOwner_phone: String?
                    if (_stmt.isNull(_columnIndexOfOwnerPhone)) {
                        _tmpOwner_phone = null
                    } else {
                        _tmpOwner_phone = _stmt.getText(_columnIndexOfOwnerPhone)
                    }
                    val _tmpOwner_email: String?
                    if (_stmt.isNull(_columnIndexOfOwnerEmail)) {
                        _tmpOwner_email = null
                    } else {
                        _tmpOwner_email = _stmt.getText(_columnIndexOfOwnerEmail)
                    }
                    val _tmpNfpa704_health: Int?
                    if (_stmt.isNull(_columnIndexOfNfpa704Health)) {
                        _tmpNfpa704_health = null
                    } else {
                        _tmpNfpa704_health = _stmt.getLong(_columnIndexOfNfpa704Health).toInt()
                    }
                    val _tmpNfpa704_flammability: Int?
                    if (_stmt.isNull(_columnIndexOfNfpa704Flammability)) {
                        _tmpNfpa704_flammability = null
                    } else {
                        _tmpNfpa704_flammability = _stmt.getLong(_columnIndexOfNfpa704Flammability).toInt()
                    }
                    val _tmpNfpa704_instability: Int?
                    if (_stmt.isNull(_columnIndexOfNfpa704Instability)) {
                        _tmpNfpa704_instability = null
                    } else {
                        _tmpNfpa704_instability = _stmt.getLong(_columnIndexOfNfpa704Instability).toInt()
                    }
                    val _tmpNfpa704_special: String?
                    if (_stmt.isNull(_columnIndexOfNfpa704Special)) {
                        _tmpNfpa704_special = null
                    } else {
                        _tmpNfpa704_special = _stmt.getText(_columnIndexOfNfpa704Special)
                    }
                    val _tmpSync_status: String
                    _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
                    val _tmpLocal_updated_at: Long
                    _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
                    // The constructor takes the nineteen values positionally, in table column
                    // order. The argument order here must match the entity's parameter order, or
                    // values land in the wrong fields without any error when the types agree.
                    _item =
                            AhjBuildingDetailEntity(_tmpId,_tmpTenant_id,_tmpBuilding_id,_tmpOccupancy_type,_tmpConstruction_type,_tmpStories,_tmpRisk_score,_tmpCompliance_status,_tmpLast_inspection_date,_tmpNext_due_date,_tmpOwner_name,_tmpOwner_phone,_tmpOwner_email,_tmpNfpa704_health,_tmpNfpa704_flammability,_tmpNfpa704_instability,_tmpNfpa704_special,_tmpSync_status,_tmpLocal_updated_at)
                    _result.add(_item)
                }
                // The list is the block's result and is handed back before the finally closes the
                // statement.
                _result
            } finally {
                // Closing in finally also runs when a read throws, so a failed emission still
                // releases the statement.
                _stmt.close()
            }
        }
    }

    /**
     * Looks up one row by building_id alone, with no tenant filter, and returns null when no row
     * matches.
     */
    public override suspend fun findByBuildingId(buildingId: Int): AhjBuildingDetailEntity? {
        // LIMIT 1 has no ORDER BY. If several rows share a building_id, which one comes back is
        // left to SQLite's scan order.
        val _sql: String = "SELECT * FROM ahj_building_details WHERE building_id = ? LIMIT 1"
        // Unlike upsertAll, this runs read-only and outside a transaction (true, false). It runs
        // once and does not follow later changes.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, buildingId.toLong())
                // Uses the same by-name column lookup as observeAll, so both readers fail in the
                // same way if the table's columns change.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
                val _columnIndexOfBuildingId: Int = getColumnIndexOrThrow(_stmt, "building_id")
                val _columnIndexOfOccupancyType: Int = getColumnIndexOrThrow(_stmt,
                        "occupancy_type")
                val _columnIndexOfConstructionType: Int = getColumnIndexOrThrow(_stmt,
                        "construction_type")
                val _columnIndexOfStories: Int = getColumnIndexOrThrow(_stmt, "stories")
                val _columnIndexOfRiskScore: Int = getColumnIndexOrThrow(_stmt, "risk_score")
                val _columnIndexOfComplianceStatus: Int = getColumnIndexOrThrow(_stmt,
                        "compliance_status")
                val _columnIndexOfLastInspectionDate: Int = getColumnIndexOrThrow(_stmt,
                        "last_inspection_date")
                val _columnIndexOfNextDueDate: Int = getColumnIndexOrThrow(_stmt, "next_due_date")
                val _columnIndexOfOwnerName: Int = getColumnIndexOrThrow(_stmt, "owner_name")
                val _columnIndexOfOwnerPhone: Int = getColumnIndexOrThrow(_stmt, "owner_phone")
                val _columnIndexOfOwnerEmail: Int = getColumnIndexOrThrow(_stmt, "owner_email")
                val _columnIndexOfNfpa704Health: Int = getColumnIndexOrThrow(_stmt,
                        "nfpa704_health")
                val _columnIndexOfNfpa704Flammability: Int = getColumnIndexOrThrow(_stmt,
                        "nfpa704_flammability")
                val _columnIndexOfNfpa704Instability: Int = getColumnIndexOrThrow(_stmt,
                        "nfpa704_instability")
                val _columnIndexOfNfpa704Special: Int = getColumnIndexOrThrow(_stmt,
                        "nfpa704_special")
                val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
                val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt,
                        "local_updated_at")
                // Only the first step is taken: a row yields an entity, and no row yields null.
                val _result: AhjBuildingDetailEntity?
                if (_stmt.step()) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpTenant_id: Int
                    _tmpTenant_id = _stmt.getLong(_columnIndexOfTenantId).toInt()
                    val _tmpBuilding_id: Int
                    _tmpBuilding_id = _stmt.getLong(_columnIndexOfBuildingId).toInt()
                    val _tmpOccupancy_type: String?
                    if (_stmt.isNull(_columnIndexOfOccupancyType)) {
                        _tmpOccupancy_type = null
                    } else {
                        _tmpOccupancy_type = _stmt.getText(_columnIndexOfOccupancyType)
                    }
                    val _tmpConstruction_type: String?
                    if (_stmt.isNull(_columnIndexOfConstructionType)) {
                        _tmpConstruction_type = null
                    } else {
                        _tmpConstruction_type = _stmt.getText(_columnIndexOfConstructionType)
                    }
                    val _tmpStories: Int?
                    if (_stmt.isNull(_columnIndexOfStories)) {
                        _tmpStories = null
                    } else {
                        _tmpStories = _stmt.getLong(_columnIndexOfStories).toInt()
                    }
                    val _tmpRisk_score: Int?
                    if (_stmt.isNull(_columnIndexOfRiskScore)) {
                        _tmpRisk_score = null
                    } else {
                        _tmpRisk_score = _stmt.getLong(_columnIndexOfRiskScore).toInt()
                    }
                    val _tmpCompliance_status: String
                    _tmpCompliance_status = _stmt.getText(_columnIndexOfComplianceStatus)
                    val _tmpLast_inspection_date: String?
                    if (_stmt.isNull(_columnIndexOfLastInspectionDate)) {
                        _tmpLast_inspection_date = null
                    } else {
                        _tmpLast_inspection_date = _stmt.getText(_columnIndexOfLastInspectionDate)
                    }
                    val _tmpNext_due_date: String?
                    if (_stmt.isNull(_columnIndexOfNextDueDate)) {
                        _tmpNext_due_date = null
                    } else {
                        _tmpNext_due_date = _stmt.getText(_columnIndexOfNextDueDate)
                    }
                    val _tmpOwner_name: String?
                    if (_stmt.isNull(_columnIndexOfOwnerName)) {
                        _tmpOwner_name = null
                    } else {
                        _tmpOwner_name = _stmt.getText(_columnIndexOfOwnerName)
                    }
                    val _tmpOwner_phone: String?
                    if (_stmt.isNull(_columnIndexOfOwnerPhone)) {
                        _tmpOwner_phone = null
                    } else {
                        _tmpOwner_phone = _stmt.getText(_columnIndexOfOwnerPhone)
                    }
                    val _tmpOwner_email: String?
                    if (_stmt.isNull(_columnIndexOfOwnerEmail)) {
                        _tmpOwner_email = null
                    } else {
                        _tmpOwner_email = _stmt.getText(_columnIndexOfOwnerEmail)
                    }
                    val _tmpNfpa704_health: Int?
                    if (_stmt.isNull(_columnIndexOfNfpa704Health)) {
                        _tmpNfpa704_health = null
                    } else {
                        _tmpNfpa704_health = _stmt.getLong(_columnIndexOfNfpa704Health).toInt()
                    }
                    val _tmpNfpa704_flammability: Int?
                    if (_stmt.isNull(_columnIndexOfNfpa704Flammability)) {
                        _tmpNfpa704_flammability = null
                    } else {
                        _tmpNfpa704_flammability = _stmt.getLong(_columnIndexOfNfpa704Flammability).toInt()
                    }
                    val _tmpNfpa704_instability: Int?
                    if (_stmt.isNull(_columnIndexOfNfpa704Instability)) {
                        _tmpNfpa704_instability = null
                    } else {
                        _tmpNfpa704_instability = _stmt.getLong(_columnIndexOfNfpa704Instability).toInt()
                    }
                    val _tmpNfpa704_special: String?
                    if (_stmt.isNull(_columnIndexOfNfpa704Special)) {
                        _tmpNfpa704_special = null
                    } else {
                        _tmpNfpa704_special = _stmt.getText(_columnIndexOfNfpa704Special)
                    }
                    val _tmpSync_status: String
                    _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
                    val _tmpLocal_updated_at: Long
                    _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
                    // Same positional constructor call as in observeAll. A change to the entity's
                    // parameters must be made in both places.
                    _result =
                            AhjBuildingDetailEntity(_tmpId,_tmpTenant_id,_tmpBuilding_id,_tmpOccupancy_type,_tmpConstruction_type,_tmpStories,_tmpRisk_score,_tmpCompliance_status,_tmpLast_inspection_date,_tmpNext_due_date,_tmpOwner_name,_tmpOwner_phone,_tmpOwner_email,_tmpNfpa704_health,_tmpNfpa704_flammability,_tmpNfpa704_instability,_tmpNfpa704_special,_tmpSync_status,_tmpLocal_updated_at)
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
     * Emits how many of the tenant's rows have compliance_status 'overdue' or 'expired', counted
     * again after each change to ahj_building_details. With three rows for the tenant marked
     * 'overdue', 'expired' and some other status, it emits 2.
     */
    public override fun observeOverdueCount(tenantId: Int): Flow<Int> {
        // The counted statuses are fixed in the SQL text, so counting another status means
        // changing this query.
        val _sql: String =
                "SELECT COUNT(*) FROM ahj_building_details WHERE tenant_id = ? AND compliance_status IN ('overdue','expired')"
        // Like observeAll, this re-counts on a change for any tenant, because the watch is on the
        // whole table.
        return createFlow(__db, false, arrayOf("ahj_building_details")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, tenantId.toLong())
                val _result: Int
                // COUNT(*) always yields exactly one row, even when nothing matches, so the first
                // step normally succeeds and reads 0 in that case. The else branch only covers a
                // step that returns no row.
                if (_stmt.step()) {
                    val _tmp: Int
                    // The count is the first and only result column, so it is read at index 0.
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
     * Reports that no type converters are needed, because every entity field is a String, Int or
     * Long that binds to SQLite text or integer directly.
     */
    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
