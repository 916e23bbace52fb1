/*
 * Maps TrainingCourseEntity rows to and from the training_courses table through a RoomDatabase.
 * upsertAll writes a batch through one shared insert adapter, which fills the placeholders.
 * observeAll runs a select filtered by tenant and builds an entity back from each result row. The
 * adapter's bind order and observeAll's column reads both cover the same eleven columns, so a
 * field added to the entity needs both to change.
 */
package com.torvanix.app.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.torvanix.app.data.local.entity.TrainingCourseEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("ClassName", "LocalVariableName")
public class TrainingCourseDao_Impl(
  __db: RoomDatabase,
) : TrainingCourseDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every upsertAll call. Its INSERT OR REPLACE deletes any row
   * that clashes on a key or unique constraint and inserts the new one, rather than failing.
   */
  private val __insertAdapterOfTrainingCourseEntity: EntityInsertAdapter<TrainingCourseEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfTrainingCourseEntity = object : EntityInsertAdapter<TrainingCourseEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `training_courses` (`id`,`server_id`,`tenant_id`,`title`,`description`,`category`,`ce_hours`,`prerequisites`,`frequency_required`,`sync_status`,`local_updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholders are 1-based and follow the column list in createQuery, so index 2 is
      // server_id and index 11 is local_updated_at.
      protected override fun bind(statement: SQLiteStatement, entity: TrainingCourseEntity) {
        statement.bindText(1, entity.id)
        val _tmpServer_id: Int? = entity.server_id
        // Each nullable field is checked first and stored as SQL NULL when absent, so a course
        // with no server_id keeps NULL rather than a number.
        if (_tmpServer_id == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpServer_id.toLong())
        }
        // Int values are widened to Long for binding, and observeAll narrows them back with toInt.
        statement.bindLong(3, entity.tenant_id.toLong())
        statement.bindText(4, entity.title)
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpDescription)
        }
        statement.bindText(6, entity.category)
        statement.bindDouble(7, entity.ce_hours)
        val _tmpPrerequisites: String? = entity.prerequisites
        if (_tmpPrerequisites == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpPrerequisites)
        }
        val _tmpFrequency_required: String? = entity.frequency_required
        if (_tmpFrequency_required == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpFrequency_required)
        }
        statement.bindText(10, entity.sync_status)
        statement.bindLong(11, entity.local_updated_at)
      }
    }
  }

  /**
   * Runs as a write inside one transaction, so either every row in the list is stored or, if an
   * insert fails, none are. Because conflicts replace, two rows with the same id in one list leave
   * only the later one.
   */
  public override suspend fun upsertAll(rows: List<TrainingCourseEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTrainingCourseEntity.insert(_connection, rows)
  }

  public override fun observeAll(tenantId: Int): Flow<List<TrainingCourseEntity>> {
    val _sql: String = "SELECT * FROM training_courses WHERE tenant_id = ? ORDER BY title ASC"
    // The flow runs the query again each time training_courses is reported changed, and each run
    // emits a freshly built list. A tenant with no courses gets an empty list.
    return createFlow(__db, false, arrayOf("training_courses")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The single placeholder takes the tenant, so observeAll(7) reads only rows whose
        // tenant_id is 7.
        _stmt.bindLong(_argIndex, tenantId.toLong())
        // Column positions are found by name once per run. A missing column throws instead of
        // reading the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfCeHours: Int = getColumnIndexOrThrow(_stmt, "ce_hours")
        val _columnIndexOfPrerequisites: Int = getColumnIndexOrThrow(_stmt, "prerequisites")
        val _columnIndexOfFrequencyRequired: Int = getColumnIndexOrThrow(_stmt, "frequency_required")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: MutableList<TrainingCourseEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: TrainingCourseEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpServer_id: Int?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServer_id = null
          } else {
            // Stored integers come back as Long and are cut to Int, so a value outside the Int
            // range would wrap.
            _tmpServer_id = _stmt.getLong(_columnIndexOfServerId).toInt()
          }
          val _tmpTenant_id: Int
          _tmpTenant_id = _stmt.getLong(_columnIndexOfTenantId).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          val _tmpCe_hours: Double
          _tmpCe_hours = _stmt.getDouble(_columnIndexOfCeHours)
          val _tmpPrerequisites: String?
          if (_stmt.isNull(_columnIndexOfPrerequisites)) {
            _tmpPrerequisites = null
          } else {
            _tmpPrerequisites = _stmt.getText(_columnIndexOfPrerequisites)
          }
          val _tmpFrequency_required: String?
          if (_stmt.isNull(_columnIndexOfFrequencyRequired)) {
            _tmpFrequency_required = null
          } else {
            _tmpFrequency_required = _stmt.getText(_columnIndexOfFrequencyRequired)
          }
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          _item = TrainingCourseEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpTitle,_tmpDescription,_tmpCategory,_tmpCe_hours,_tmpPrerequisites,_tmpFrequency_required,_tmpSync_status,_tmpLocal_updated_at)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because every column maps directly to a String, Int, Long or Double with no converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
