/*
 * Room data-access interface for asset_checks: a Flow of one asset's checks, newest date first,
 * and a write that replaces any row with a conflicting key.
 */
package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.torvanix.app.data.local.entity.AssetCheckEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface AssetCheckDao {
    /**
     * Filters on asset_local_id; an asset with no checks gives an empty list.
     */
    @Query("SELECT * FROM asset_checks WHERE asset_local_id = :assetId ORDER BY date DESC")
    fun observeForAsset(assetId: String): Flow<List<AssetCheckEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(row: AssetCheckEntity)
}
