/*
 * Room access to social posts, scoped by tenant: upsert replaces any row with a conflicting key,
 * and observeAll re-emits the tenant's posts, most recently updated first, whenever social_posts
 * changes.
 */
package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torvanix.app.data.local.entity.SocialPostEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface SocialPostDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(row: SocialPostEntity)

    @Query("SELECT * FROM social_posts WHERE tenant_id = :tenantId ORDER BY local_updated_at DESC")
    fun observeAll(tenantId: Int): Flow<List<SocialPostEntity>>
}
