/*
 * Room access to vehicles rows: an observed list scoped to one tenant, a lookup by id, and
 * replacing inserts for one row or a batch.
 */
package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torvanix.app.data.local.entity.VehicleEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface VehicleDao {

    /**
     * Most recently edited rows come first, and the Flow runs the query again whenever the
     * vehicles table changes.
     */
    @Query("SELECT * FROM vehicles WHERE tenant_id = :tenantId ORDER BY local_updated_at DESC")
    fun observeAll(tenantId: Int): Flow<List<VehicleEntity>>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM vehicles WHERE id = :id")
    suspend fun findById(id: String): VehicleEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(row: VehicleEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAll(rows: List<VehicleEntity>)
}
