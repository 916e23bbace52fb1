/*
 * Declares Room access to dispatch job rows: a replacing insert, a per-tenant list that re-emits
 * on table changes with the latest reported call first, and a one-row lookup by id.
 */
package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.torvanix.app.data.local.entity.DispatchJobEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface DispatchJobDao {
    /**
     * A row whose key already exists is replaced, so this call both adds and updates.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(row: DispatchJobEntity)

    @Query("SELECT * FROM dispatch_jobs WHERE tenant_id = :tenantId ORDER BY call_time_reported DESC")
    fun observeAll(tenantId: Int): Flow<List<DispatchJobEntity>>

    @Query("SELECT * FROM dispatch_jobs WHERE id = :id")
    suspend fun findById(id: String): DispatchJobEntity?
}
