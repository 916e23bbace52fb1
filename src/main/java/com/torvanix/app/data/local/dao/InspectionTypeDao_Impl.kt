package com.torvanix.app.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.torvanix.app.data.local.entity.InspectionTypeEntity
import javax.annotation.processing.Generated
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class InspectionTypeDao_Impl(
  __db: RoomDatabase,
) : InspectionTypeDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfInspectionTypeEntity: EntityInsertAdapter<InspectionTypeEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfInspectionTypeEntity = object :
        EntityInsertAdapter<InspectionTypeEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `inspection_types` (`type_code`,`category`,`name`,`icon`,`code_reference`,`default_frequency_months`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: InspectionTypeEntity) {
        statement.bindText(1, entity.type_code)
        statement.bindText(2, entity.category)
        statement.bindText(3, entity.name)
        val _tmpIcon: String? = entity.icon
        if (_tmpIcon == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpIcon)
        }
        val _tmpCode_reference: String? = entity.code_reference
        if (_tmpCode_reference == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpCode_reference)
        }
        val _tmpDefault_frequency_months: Int? = entity.default_frequency_months
        if (_tmpDefault_frequency_months == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpDefault_frequency_months.toLong())
        }
      }
    }
  }

  public override suspend fun upsertAll(rows: List<InspectionTypeEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfInspectionTypeEntity.insert(_connection, rows)
  }

  public override fun observeAll(): Flow<List<InspectionTypeEntity>> {
    val _sql: String = "SELECT * FROM inspection_types ORDER BY category, name"
    return createFlow(__db, false, arrayOf("inspection_types")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfTypeCode: Int = getColumnIndexOrThrow(_stmt, "type_code")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfCodeReference: Int = getColumnIndexOrThrow(_stmt, "code_reference")
        val _columnIndexOfDefaultFrequencyMonths: Int = getColumnIndexOrThrow(_stmt, "default_frequency_months")
        val _result: MutableList<InspectionTypeEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: InspectionTypeEntity
          val _tmpType_code: String
          _tmpType_code = _stmt.getText(_columnIndexOfTypeCode)
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpIcon: String?
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          }
          val _tmpCode_reference: String?
          if (_stmt.isNull(_columnIndexOfCodeReference)) {
            _tmpCode_reference = null
          } else {
            _tmpCode_reference = _stmt.getText(_columnIndexOfCodeReference)
          }
          val _tmpDefault_frequency_months: Int?
          if (_stmt.isNull(_columnIndexOfDefaultFrequencyMonths)) {
            _tmpDefault_frequency_months = null
          } else {
            _tmpDefault_frequency_months = _stmt.getLong(_columnIndexOfDefaultFrequencyMonths).toInt()
          }
          _item = InspectionTypeEntity(_tmpType_code,_tmpCategory,_tmpName,_tmpIcon,_tmpCode_reference,_tmpDefault_frequency_months)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun clearAll() {
    val _sql: String = "DELETE FROM inspection_types"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
