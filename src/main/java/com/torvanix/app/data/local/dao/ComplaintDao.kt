/*
 * Declares the single-row upsert and a live, tenant-scoped list of complaints that are not
 * soft-deleted.
 */
package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.torvanix.app.data.local.entity.ComplaintEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ComplaintDao {
    @Upsert
    suspend fun upsert(row: ComplaintEntity)

    /**
     * Rows whose is_deleted flag is 0 are returned newest first.
     */
    @Query("SELECT * FROM complaints WHERE tenant_id = :tenantId AND is_deleted = 0 ORDER BY created_at DESC")
    fun observeAll(tenantId: Int): Flow<List<ComplaintEntity>>
}
