/*
 * Declares Room queries for incidents, filtered by tenant, with lookup by id and upsert.
 */
package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.torvanix.app.data.local.entity.IncidentEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface IncidentDao {
    /**
     * A null start_time is treated as 0 when ordering.
     */
    @Query("SELECT * FROM incidents WHERE tenant_id = :tenantId ORDER BY COALESCE(start_time, 0) DESC")
    fun observeAll(tenantId: Int): Flow<List<IncidentEntity>>

    @Query("SELECT * FROM incidents WHERE id = :id")
    suspend fun findById(id: String): IncidentEntity?

    @Upsert
    suspend fun upsert(row: IncidentEntity)
}
