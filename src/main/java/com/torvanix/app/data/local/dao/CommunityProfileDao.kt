/*
 * Declares the tenant-scoped batch upsert and live query for community profiles.
 */
package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torvanix.app.data.local.entity.CommunityProfileEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface CommunityProfileDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAll(rows: List<CommunityProfileEntity>)

    /**
     * Rows come back sorted by address, and each change to the table re-emits the list.
     */
    @Query("SELECT * FROM community_profiles WHERE tenant_id = :tenantId ORDER BY address ASC")
    fun observeAll(tenantId: Int): Flow<List<CommunityProfileEntity>>
}
