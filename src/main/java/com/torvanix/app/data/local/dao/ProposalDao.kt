/*
 * Declares the proposal storage contract: a replacing insert, a stream of one tenant's proposals
 * ordered by created_at descending, and a lookup by id.
 */
package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torvanix.app.data.local.entity.ProposalEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ProposalDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(row: ProposalEntity)

    @Query("SELECT * FROM proposals WHERE tenant_id = :tenantId ORDER BY created_at DESC")
    fun observeAll(tenantId: Int): Flow<List<ProposalEntity>>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM proposals WHERE id = :id LIMIT 1")
    suspend fun findById(id: String): ProposalEntity?
}
