/*
 * Room access to stored CRM activities: a replacing write and a live per-opportunity list.
 */
package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torvanix.app.data.local.entity.CrmActivityEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface CrmActivityDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(row: CrmActivityEntity)

    /**
     * Filters on the opportunity's local id, newest created_at first; emits again whenever
     * crm_activities changes.
     */
    @Query("SELECT * FROM crm_activities WHERE opportunity_local_id = :opportunityId ORDER BY created_at DESC")
    fun observeForOpportunity(opportunityId: String): Flow<List<CrmActivityEntity>>
}
