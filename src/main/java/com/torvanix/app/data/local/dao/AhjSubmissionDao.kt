/*
 * Room data-access interface for the ahj_submissions table. It offers tenant-scoped Flows of all
 * rows and of the 'new'-status count, a lookup by id, and REPLACE-on-conflict writes for one row
 * or a batch.
 */
package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.torvanix.app.data.local.entity.AhjSubmissionEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface AhjSubmissionDao {
    /**
     * submission_date is sorted as text, so the order is chronological only if every date uses the
     * same sortable format.
     */
    @Query("SELECT * FROM ahj_submissions WHERE tenant_id = :tenantId ORDER BY submission_date DESC")
    fun observeAll(tenantId: Int): Flow<List<AhjSubmissionEntity>>

    /**
     * Counts only rows whose status is exactly 'new'; a tenant with none gets 0.
     */
    @Query("SELECT COUNT(*) FROM ahj_submissions WHERE tenant_id = :tenantId AND status = 'new'")
    fun observeNewCount(tenantId: Int): Flow<Int>

    @Query("SELECT * FROM ahj_submissions WHERE id = :id LIMIT 1")
    suspend fun findById(id: String): AhjSubmissionEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(row: AhjSubmissionEntity)

    /**
     * Each row in the list that conflicts with an existing key replaces it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAll(rows: List<AhjSubmissionEntity>)
}
