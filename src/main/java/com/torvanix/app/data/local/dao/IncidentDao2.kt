package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.torvanix.app.data.local.entity.IncidentEntity2
import kotlinx.coroutines.flow.Flow

@Dao
interface IncidentDao2 {
    /**
     * Lists one tenant's incidents newest first, re-emitting on table changes.
     */
    @Query("SELECT * FROM incidents WHERE tenant_id = :tenantId ORDER BY COALESCE(start_time, 0) DESC")
    fun observeAll(tenantId: Int): Flow<List<IncidentEntity2>>

    /**
     * Returns null when no incident has this id.
     */
    @Query("SELECT * FROM incidents WHERE id = :id")
    suspend fun findById(id: String): IncidentEntity2?

    @Upsert
    suspend fun upsert(row: IncidentEntity2)
}
