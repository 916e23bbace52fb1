package com.torvanix.app.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.torvanix.app.data.local.entity.InspectionTemplateEntity
import javax.annotation.processing.Generated
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class InspectionTemplateDao_Impl(
  __db: RoomDatabase,
) : InspectionTemplateDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfInspectionTemplateEntity:
      EntityInsertAdapter<InspectionTemplateEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfInspectionTemplateEntity = object :
        EntityInsertAdapter<InspectionTemplateEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `inspection_templates` (`id`,`code`,`name`,`equipment_type`,`nfpa_standard`,`trade`,`frequency_months`,`form_schema`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: InspectionTemplateEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.code)
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.equipment_type)
        statement.bindText(5, entity.nfpa_standard)
        val _tmpTrade: String? = entity.trade
        if (_tmpTrade == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpTrade)
        }
        val _tmpFrequency_months: Int? = entity.frequency_months
        if (_tmpFrequency_months == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpFrequency_months.toLong())
        }
        statement.bindText(8, entity.form_schema)
      }
    }
  }

  public override suspend fun upsertAll(rows: List<InspectionTemplateEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfInspectionTemplateEntity.insert(_connection, rows)
  }

  public override fun observeAll(): Flow<List<InspectionTemplateEntity>> {
    // The table has no version column, so templates of one equipment type come in no set order.
    val _sql: String = "SELECT * FROM inspection_templates ORDER BY equipment_type = 'all' DESC, equipment_type ASC"
    return createFlow(__db, false, arrayOf("inspection_templates")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfEquipmentType: Int = getColumnIndexOrThrow(_stmt, "equipment_type")
        val _columnIndexOfNfpaStandard: Int = getColumnIndexOrThrow(_stmt, "nfpa_standard")
        val _columnIndexOfTrade: Int = getColumnIndexOrThrow(_stmt, "trade")
        val _columnIndexOfFrequencyMonths: Int = getColumnIndexOrThrow(_stmt, "frequency_months")
        val _columnIndexOfFormSchema: Int = getColumnIndexOrThrow(_stmt, "form_schema")
        val _result: MutableList<InspectionTemplateEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: InspectionTemplateEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpCode: String
          _tmpCode = _stmt.getText(_columnIndexOfCode)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpEquipment_type: String
          _tmpEquipment_type = _stmt.getText(_columnIndexOfEquipmentType)
          val _tmpNfpa_standard: String
          _tmpNfpa_standard = _stmt.getText(_columnIndexOfNfpaStandard)
          val _tmpTrade: String?
          if (_stmt.isNull(_columnIndexOfTrade)) {
            _tmpTrade = null
          } else {
            _tmpTrade = _stmt.getText(_columnIndexOfTrade)
          }
          val _tmpFrequency_months: Int?
          if (_stmt.isNull(_columnIndexOfFrequencyMonths)) {
            _tmpFrequency_months = null
          } else {
            _tmpFrequency_months = _stmt.getLong(_columnIndexOfFrequencyMonths).toInt()
          }
          val _tmpForm_schema: String
          _tmpForm_schema = _stmt.getText(_columnIndexOfFormSchema)
          _item = InspectionTemplateEntity(_tmpId,_tmpCode,_tmpName,_tmpEquipment_type,_tmpNfpa_standard,_tmpTrade,_tmpFrequency_months,_tmpForm_schema)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun findForEquipmentType(equipmentType: String): InspectionTemplateEntity? {
    val _sql: String = """
        |
        |        SELECT * FROM inspection_templates
        |         WHERE LOWER(equipment_type) = LOWER(?)
        |         LIMIT 1
        |    
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindText(_argIndex, equipmentType)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfEquipmentType: Int = getColumnIndexOrThrow(_stmt, "equipment_type")
        val _columnIndexOfNfpaStandard: Int = getColumnIndexOrThrow(_stmt, "nfpa_standard")
        val _columnIndexOfTrade: Int = getColumnIndexOrThrow(_stmt, "trade")
        val _columnIndexOfFrequencyMonths: Int = getColumnIndexOrThrow(_stmt, "frequency_months")
        val _columnIndexOfFormSchema: Int = getColumnIndexOrThrow(_stmt, "form_schema")
        val _result: InspectionTemplateEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpCode: String
          _tmpCode = _stmt.getText(_columnIndexOfCode)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpEquipment_type: String
          _tmpEquipment_type = _stmt.getText(_columnIndexOfEquipmentType)
          val _tmpNfpa_standard: String
          _tmpNfpa_standard = _stmt.getText(_columnIndexOfNfpaStandard)
          val _tmpTrade: String?
          if (_stmt.isNull(_columnIndexOfTrade)) {
            _tmpTrade = null
          } else {
            _tmpTrade = _stmt.getText(_columnIndexOfTrade)
          }
          val _tmpFrequency_months: Int?
          if (_stmt.isNull(_columnIndexOfFrequencyMonths)) {
            _tmpFrequency_months = null
          } else {
            _tmpFrequency_months = _stmt.getLong(_columnIndexOfFrequencyMonths).toInt()
          }
          val _tmpForm_schema: String
          _tmpForm_schema = _stmt.getText(_columnIndexOfFormSchema)
          _result = InspectionTemplateEntity(_tmpId,_tmpCode,_tmpName,_tmpEquipment_type,_tmpNfpa_standard,_tmpTrade,_tmpFrequency_months,_tmpForm_schema)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun count(): Int {
    val _sql: String = "SELECT COUNT(*) FROM inspection_templates"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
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

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
