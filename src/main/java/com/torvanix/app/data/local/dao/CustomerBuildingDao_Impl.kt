/*
 * Implements CustomerBuildingDao over Room, writing and reading the rows that link a user to a
 * building in the customer_buildings table. The constructor keeps the database and builds one
 * insert adapter whose INSERT OR REPLACE text and bind order are fixed. upsertAll passes whole
 * lists to that adapter inside a write transaction. observeForUser returns a flow that reruns a
 * filtered SELECT, maps each row back into a CustomerBuildingEntity by column name, and closes the
 * statement before handing back the list.
 */
package com.torvanix.app.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.torvanix.app.`data`.local.entity.CustomerBuildingEntity
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "LocalVariableName"])
public class CustomerBuildingDao_Impl(
  __db: RoomDatabase,
) : CustomerBuildingDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every upsertAll call. The column list in its query and the
   * position numbers in bind must stay in the same order.
   */
  private val __insertAdapterOfCustomerBuildingEntity: EntityInsertAdapter<CustomerBuildingEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfCustomerBuildingEntity = object : EntityInsertAdapter<CustomerBuildingEntity>() {
      // On a key clash, OR REPLACE makes the new row take the place of the existing one instead of
      // failing the insert. The eight placeholders map in order to bind positions 1 through 8.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `customer_buildings` (`id`,`server_id`,`tenant_id`,`user_id`,`building_id`,`relationship`,`sync_status`,`local_updated_at`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CustomerBuildingEntity) {
        statement.bindText(1, entity.id)
        // server_id is the only nullable column here, so it is the only one with a NULL branch.
        // Int values are widened to Long because SQLite binds integers as 64-bit.
        val _tmpServer_id: Int? = entity.server_id
        if (_tmpServer_id == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpServer_id.toLong())
        }
        statement.bindLong(3, entity.tenant_id.toLong())
        statement.bindLong(4, entity.user_id.toLong())
        statement.bindLong(5, entity.building_id.toLong())
        statement.bindText(6, entity.relationship)
        statement.bindText(7, entity.sync_status)
        statement.bindLong(8, entity.local_updated_at)
      }
    }
  }

  /**
   * false marks this as a write and true runs it in a transaction, so the rows of one call are
   * committed together, or rolled back together if an insert throws. An empty list inserts
   * nothing.
   */
  public override suspend fun upsertAll(rows: List<CustomerBuildingEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCustomerBuildingEntity.insert(_connection, rows)
  }

  public override fun observeForUser(tenantId: Int, userId: Int): Flow<List<CustomerBuildingEntity>> {
    val _sql: String = "SELECT * FROM customer_buildings WHERE tenant_id = ? AND user_id = ?"
    // Because the flow observes customer_buildings, a write to that table, such as upsertAll,
    // makes it run this block again and emit a fresh list.
    return createFlow(__db, false, arrayOf("customer_buildings")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, tenantId.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, userId.toLong())
        // Columns are looked up by name once per run rather than assumed by position. A missing
        // column makes the query throw.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfTenantId: Int = getColumnIndexOrThrow(_stmt, "tenant_id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfBuildingId: Int = getColumnIndexOrThrow(_stmt, "building_id")
        val _columnIndexOfRelationship: Int = getColumnIndexOrThrow(_stmt, "relationship")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _columnIndexOfLocalUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "local_updated_at")
        val _result: MutableList<CustomerBuildingEntity> = mutableListOf()
        // Each step moves to the next row. With no matching rows the loop never runs and an empty
        // list, not null, is emitted.
        while (_stmt.step()) {
          val _item: CustomerBuildingEntity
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
          val _tmpUser_id: Int
          _tmpUser_id = _stmt.getLong(_columnIndexOfUserId).toInt()
          val _tmpBuilding_id: Int
          _tmpBuilding_id = _stmt.getLong(_columnIndexOfBuildingId).toInt()
          val _tmpRelationship: String
          _tmpRelationship = _stmt.getText(_columnIndexOfRelationship)
          val _tmpSync_status: String
          _tmpSync_status = _stmt.getText(_columnIndexOfSyncStatus)
          val _tmpLocal_updated_at: Long
          _tmpLocal_updated_at = _stmt.getLong(_columnIndexOfLocalUpdatedAt)
          _item = CustomerBuildingEntity(_tmpId,_tmpServer_id,_tmpTenant_id,_tmpUser_id,_tmpBuilding_id,_tmpRelationship,_tmpSync_status,_tmpLocal_updated_at)
          _result.add(_item)
        }
        _result
      } finally {
        // Runs whether mapping finishes or throws, so a failed read does not leave the statement
        // open.
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because every column is stored as a String, Int or Long without a converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
