/*
 * Reads and writes the work_orders table one tenant at a time: a bulk insert that replaces
 * conflicting rows, an observable list sorted by scheduled date, and a delete.
 */
package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.torvanix.app.data.local.entity.WorkOrderEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface WorkOrderDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAll(rows: List<WorkOrderEntity>)

    /**
     * COALESCE turns a null scheduled_date into an empty string, so unscheduled orders sort ahead
     * of any dated order in ascending order.
     */
    @Query("""
        SELECT * FROM work_orders
         WHERE tenant_id = :tenantId
         ORDER BY COALESCE(scheduled_date, '') ASC
    """)
    fun observeAll(tenantId: Int): Flow<List<WorkOrderEntity>>

    @Query("DELETE FROM work_orders WHERE tenant_id = :tenantId")
    suspend fun clearTenant(tenantId: Int)
}
