/*
 * Room DAO for building detail rows. It upserts batches, streams a tenant's buildings ordered by
 * floor count, and looks one up by id.
 */
package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torvanix.app.data.local.entity.AhjBuildingDetailEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface AhjBuildingDetailDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAll(rows: List<AhjBuildingDetailEntity>)

    @Query("SELECT * FROM ahj_building_details WHERE tenant_id = :tenantId ORDER BY floors DESC")
    fun observeAll(tenantId: Int): Flow<List<AhjBuildingDetailEntity>>

    /**
     * Not filtered by tenant. Returns null when no row matches.
     */
    @Query("SELECT * FROM ahj_building_details WHERE id = :buildingId LIMIT 1")
    suspend fun findByBuildingId(buildingId: Int): AhjBuildingDetailEntity?

    @Query(
        """
        SELECT COUNT(*) FROM ahj_building_details
        WHERE tenant_id = :tenantId AND sync_status IS NOT NULL AND sync_status != 'synced'
        """
    )
    /**
     * Counts only rows whose sync_status is set and not 'synced', so null statuses don't count.
     * The Flow emits again whenever the table changes.
     */
    fun observeOverdueCount(tenantId: Int): Flow<Int>
}
