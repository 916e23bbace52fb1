/*
 * Stores and reads TrainingRecordEntity rows in the training_records table. upsert passes one
 * entity to an insert adapter that fills eleven placeholders in column order. observeForMember
 * binds a tenant and a member, then rebuilds an entity from each result row. The adapter's bind
 * indexes and the column reads must stay in step with the same column set.
 */
package com.torvanix.app.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.torvanix.app.data.local.entity.TrainingRecordEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("ClassName", "LocalVariableName")
public class TrainingRecordDao_Impl(
  __db: RoomDatabase,
) : TrainingRecordDao {
  private val __db: RoomDatabase

  /**
   * Created once in init and shared by every upsert. Its INSERT OR REPLACE removes any row that
   * clashes on a key or unique constraint before inserting, so saving a record under an existing
   * id overwrites it.
   */
  private val __insertAdapterOfTrainingRecordEntity: EntityInsertAdapter<TrainingRecordEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfTrainingRecordEntity = object : EntityInsertAdapter<TrainingRecordEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `training_records` (`id`,`server_id`,`tenant_id`,`member_id`,`course_local_id`,`completion_date`,`hours`,`instructor`,`score`,`sync_status`,`local_updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: TrainingRecordEntity) {
        statement.bindText(1, entity.id)
        val _tmpServer_id: Int? = entity.server_id
        if (_tmpServer_id == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpServer_id.toLong())
        }
        statement.bindLong(3, entity.tenant_id.toLong())
        statement.bindLong(4, entity.member_id.toLong())
        // completion_date is bound as text, so the ORDER BY in observeForMember compares it as a
        // string.
        statement.bindText(5, entity.course_local_id)
        statement.bindText(6, entity.completion_date)
        statement.bindDouble(7, entity.hours)
        // Instructor and score are optional. Absent values are stored as SQL NULL and read back as
        // null.
        val _tmpInstructor: String? = entity.instructor
        if (_tmpInstructor == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpInstructor)
        }
        val _tmpScore: String? = entity.score
        if (_tmpScore == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpScore)
        }
        statement.bindText(10, entity.sync_status)
        statement.bindLong(11, entity.local_updated_at)
      }
    }
  }

  /**
   * Runs as a transactional write on a connection from __db, and the caller suspends instead of
   * blocking.
   */
  public override suspend fun upsert(row: TrainingRecordEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTrainingRecordEntity.insert(_connection, row)
  }

  public override fun observeForMember(tenantId: Int, memberId: Int): Flow<List<TrainingRecordEntity>> {
    val _sql: String = "SELECT * FROM training_records WHERE tenant_id = ? AND member_id = ? ORDER BY completion_date DESC"
    // The flow emits again whenever training_records changes, including changes to other members'
    // rows, and each emission is a fully rebuilt list.
    return createFlow(__db, false, arrayOf("training_records")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, tenantId.toLong())
        // Placeholders are filled in SQL order, with 1 for tenant_id and 2 for member_id. So
        // observeForMember(3, 42) matches tenant 3 and member 42 only.
        _argIndex = 2
        _stmt.bindLong(_argIndex, memberId.toLong())
        // Each lookup throws if the column is missing, so a schema mismatch fails loudly instead
        // of misreading.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfMemberId: Int = getColumnIndexOrThrow(_stmt, "member_id")
        val _columnIndexOfCourseLocalId: Int = getColumnIndexOrThrow(_stmt, "course_local_id")
        val _columnIndexOfCompletionDate: Int = getColumnIndexOrThrow(_stmt, "completion_date")
        val _columnIndexOfHours: Int = getColumnIndexOrThrow(_stmt, "hours")
        val _columnIndexOfInstructor: Int = getColumnIndexOrThrow(_stmt, "instructor")
        val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: MutableList<TrainingRecordEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: TrainingRecordEntity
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
          val _tmpMember_id: Int
          // The stored integer is read as Long and narrowed to Int to fit the entity, and it wraps
          // if it is out of range.
          _tmpMember_id = _stmt.getLong(_columnIndexOfMemberId).toInt()
          val _tmpCourse_local_id: String
          _tmpCourse_local_id = _stmt.getText(_columnIndexOfCourseLocalId)
          val _tmpCompletion_date: String
          _tmpCompletion_date = _stmt.getText(_columnIndexOfCompletionDate)
          val _tmpHours: Double
          _tmpHours = _stmt.getDouble(_columnIndexOfHours)
          val _tmpInstructor: String?
          if (_stmt.isNull(_columnIndexOfInstructor)) {
            _tmpInstructor = null
          } else {
            _tmpInstructor = _stmt.getText(_columnIndexOfInstructor)
          }
          val _tmpScore: String?
          if (_stmt.isNull(_columnIndexOfScore)) {
            _tmpScore = null
          } else {
            _tmpScore = _stmt.getText(_columnIndexOfScore)
          }
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          // Arguments are positional and must follow the entity constructor's parameter order.
          _item = TrainingRecordEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpMember_id,_tmpCourse_local_id,_tmpCompletion_date,_tmpHours,_tmpInstructor,_tmpScore,_tmpSync_status,_tmpLocal_updated_at)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even if reading a row throws.
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because no column needs a type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
