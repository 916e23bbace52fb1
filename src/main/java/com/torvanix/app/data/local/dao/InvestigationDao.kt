/*
 * Room data access for investigation rows: upsert replaces any row with the same key, observeAll
 * streams one tenant's rows newest-opened first, and findById reads a single row or null.
 */
package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torvanix.app.data.local.entity.InvestigationEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface InvestigationDao {
    /**
     * A row with the same key is replaced as a whole.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(row: InvestigationEntity)

    /**
     * Room emits a new list each time the investigations table changes.
     */
    @Query("SELECT * FROM investigations WHERE tenant_id = :tenantId ORDER BY date_opened DESC")
    fun observeAll(tenantId: Int): Flow<List<InvestigationEntity>>

    @Query("SELECT * FROM investigations WHERE id = :id LIMIT 1")
    suspend fun findById(id: String): InvestigationEntity?
}
