/*
 * Room access for leave requests: one tenant's requests stream with the latest start date first,
 * and single rows are written with replace-on-conflict.
 */
package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torvanix.app.data.local.entity.LeaveRequestEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface LeaveRequestDao {
    /**
     * The flow re-runs the query whenever leave_requests changes.
     */
    @Query("SELECT * FROM leave_requests WHERE tenant_id = :tenantId ORDER BY start_date DESC")
    fun observeAll(tenantId: Int): Flow<List<LeaveRequestEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(row: LeaveRequestEntity)
}
