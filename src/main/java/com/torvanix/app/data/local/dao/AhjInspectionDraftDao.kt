/*
 * Room data-access interface for the ahj_inspection_drafts table. It offers tenant-scoped and
 * per-id Flows that re-emit when the table changes, one-shot suspend lookups, and writes.
 * markSyncStatus sets a draft's sync_status, and pendingSubmissions then picks out rows marked
 * 'pending_submit'.
 */
package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.torvanix.app.data.local.entity.AhjInspectionDraftEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface AhjInspectionDraftDao {
    /**
     * Newest edits come first, ordered by updated_at; a tenant with no drafts gets an empty list.
     */
    @Query("SELECT * FROM ahj_inspection_drafts WHERE tenant_id = :tenantId ORDER BY updated_at DESC")
    fun observeDrafts(tenantId: Int): Flow<List<AhjInspectionDraftEntity>>

    @Query("SELECT * FROM ahj_inspection_drafts WHERE id = :id LIMIT 1")
    suspend fun findById(id: String): AhjInspectionDraftEntity?

    @Query("SELECT * FROM ahj_inspection_drafts WHERE id = :id LIMIT 1")
    fun observeById(id: String): Flow<AhjInspectionDraftEntity?>

    /**
     * REPLACE removes any row with a conflicting key before inserting, so one call both creates
     * and overwrites a draft.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(row: AhjInspectionDraftEntity)

    @Query("DELETE FROM ahj_inspection_drafts WHERE id = :id")
    suspend fun delete(id: String)

    /**
     * Also sets updated_at to ts, which moves the draft up in observeDrafts' ordering. An unknown
     * id changes nothing.
     */
    @Query("UPDATE ahj_inspection_drafts SET sync_status = :status, updated_at = :ts WHERE id = :id")
    suspend fun markSyncStatus(id: String, status: String, ts: Long)

    /**
     * Exact string match: only rows whose status was written as 'pending_submit' are returned.
     */
    @Query("SELECT * FROM ahj_inspection_drafts WHERE tenant_id = :tenantId AND sync_status = 'pending_submit'")
    suspend fun pendingSubmissions(tenantId: Int): List<AhjInspectionDraftEntity>
}
