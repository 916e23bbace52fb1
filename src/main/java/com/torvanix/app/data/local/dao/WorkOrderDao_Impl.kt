package com.torvanix.app.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.torvanix.app.data.local.entity.WorkOrderEntity

import javax.`annotation`.processing.Generated

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class WorkOrderDao_Impl(
  __db: RoomDatabase,
) : WorkOrderDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfWorkOrderEntity: EntityInsertAdapter<WorkOrderEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfWorkOrderEntity = object : EntityInsertAdapter<WorkOrderEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `work_orders` (`id`,`tenant_id`,`customer_id`,`service_address_id`,`status`,`scheduled_date`,`completed_at`,`technician_id`,`notes`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: WorkOrderEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.tenant_id.toLong())
        statement.bindText(3, entity.customer_id)
        val _tmpService_address_id: Int? = entity.service_address_id
        if (_tmpService_address_id == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpService_address_id.toLong())
        }
        statement.bindText(5, entity.status)
        val _tmpScheduled_date: String? = entity.scheduled_date
        if (_tmpScheduled_date == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpScheduled_date)
        }
        val _tmpCompleted_at: Long? = entity.completed_at
        if (_tmpCompleted_at == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpCompleted_at)
        }
        val _tmpTechnician_id: Int? = entity.technician_id
        if (_tmpTechnician_id == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpTechnician_id.toLong())
        }
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpNotes)
        }
        statement.bindLong(10, entity.updated_at)
      }
    }
  }

  public override suspend fun upsertAll(rows: List<WorkOrderEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfWorkOrderEntity.insert(_connection, rows)
  }

  public override fun observeAll(tenantId: Int): Flow<List<WorkOrderEntity>> {
    val _sql: String = """
            |
            |        SELECT * FROM work_orders
            |         WHERE tenant_id = ?
            |         ORDER BY COALESCE(scheduled_date, '') ASC
            |    
            """.trimMargin()
    return createFlow(__db, false, arrayOf("work_orders")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, tenantId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customer_id")
        val _columnIndexOfServiceAddressId: Int = getColumnIndexOrThrow(_stmt, "service_address_id")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfScheduledDate: Int = getColumnIndexOrThrow(_stmt, "scheduled_date")
        val _columnIndexOfCompletedAt: Int = getColumnIndexOrThrow(_stmt, "completed_at")
        val _columnIndexOfTechnicianId: Int = getColumnIndexOrThrow(_stmt, "technician_id")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _result: MutableList<WorkOrderEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: WorkOrderEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpTenant_id: Int
          _tmpTenant_id = _stmt.getLong(_columnIndexOfTenantId).toInt()
          val _tmpCustomer_id: String
          _tmpCustomer_id = _stmt.getText(_columnIndexOfCustomerId)
          val _tmpService_address_id: Int?
          if (_stmt.isNull(_columnIndexOfServiceAddressId)) {
            _tmpService_address_id = null
          } else {
            _tmpService_address_id = _stmt.getLong(_columnIndexOfServiceAddressId).toInt()
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpScheduled_date: String?
          if (_stmt.isNull(_columnIndexOfScheduledDate)) {
            _tmpScheduled_date = null
          } else {
            _tmpScheduled_date = _stmt.getText(_columnIndexOfScheduledDate)
          }
          val _tmpCompleted_at: Long?
          if (_stmt.isNull(_columnIndexOfCompletedAt)) {
            _tmpCompleted_at = null
          } else {
            _tmpCompleted_at = _stmt.getLong(_columnIndexOfCompletedAt)
          }
          val _tmpTechnician_id: Int?
          if (_stmt.isNull(_columnIndexOfTechnicianId)) {
            _tmpTechnician_id = null
          } else {
            _tmpTechnician_id = _stmt.getLong(_columnIndexOfTechnicianId).toInt()
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpUpdated_at: Long
          _tmpUpdated_at = _stmt.getLong(_columnIndexOfUpdatedAt)
          _item =
              WorkOrderEntity(_tmpId,_tmpTenant_id,_tmpCustomer_id,_tmpService_address_id,_tmpStatus,_tmpScheduled_date,_tmpCompleted_at,_tmpTechnician_id,_tmpNotes,_tmpUpdated_at)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun clearTenant(tenantId: Int): Unit {
    val _sql: String = "DELETE FROM work_orders WHERE tenant_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, tenantId.toLong())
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
