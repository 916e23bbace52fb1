/*
 * Room access to CRM opportunities: replacing writes, a live per-tenant list, and a one-off lookup
 * by id.
 */
package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torvanix.app.data.local.entity.CrmOpportunityEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface CrmOpportunityDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(row: CrmOpportunityEntity)

    @Query("SELECT * FROM crm_opportunities WHERE tenant_id = :tenantId ORDER BY local_updated_at DESC")
    fun observeAll(tenantId: Int): Flow<List<CrmOpportunityEntity>>

    /**
     * Reads once rather than streaming, and returns null when no row has this id.
     */
    @Query("SELECT * FROM crm_opportunities WHERE id = :id LIMIT 1")
    suspend fun findById(id: String): CrmOpportunityEntity?
}
