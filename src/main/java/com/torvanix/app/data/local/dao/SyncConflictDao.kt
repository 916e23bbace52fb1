/*
 * Declares the queries on sync_conflicts. Rows are written whole by upsert, read as live streams
 * of pending conflicts or of their count, fetched by id, marked resolved in place, or deleted.
 */
package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torvanix.app.data.local.entity.SyncConflictEntity
import kotlinx.coroutines.flow.Flow

/**
 * DAO de sync_conflicts.
 */
@Dao
interface SyncConflictDao {

    /**
     * Replaces any row with a clashing key, which overwrites every column, resolution_status
     * included.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(row: SyncConflictEntity)

    @Query("SELECT * FROM sync_conflicts WHERE resolution_status = 'pending' ORDER BY local_updated_at DESC")
    fun observePending(): Flow<List<SyncConflictEntity>>

    @Query("SELECT COUNT(*) FROM sync_conflicts WHERE resolution_status = 'pending'")
    fun observePendingCount(): Flow<Int>

    @Query("SELECT * FROM sync_conflicts WHERE id = :id LIMIT 1")
    suspend fun findById(id: String): SyncConflictEntity?

    @Query(
        """
        UPDATE sync_conflicts
        SET resolution_status = :status, resolved_at = :resolvedAt, resolved_by = :resolvedBy
        WHERE id = :id
        """
    )
    /**
     * Changes only the three resolution columns. An id that matches no row changes nothing and
     * raises no error.
     */
    suspend fun resolve(id: String, status: String, resolvedAt: Long, resolvedBy: Int?)

    @Query("DELETE FROM sync_conflicts WHERE id = :id")
    suspend fun delete(id: String)
}
