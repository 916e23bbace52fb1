/*
 * Gives access to the enforcement_cases table. It offers two live Flows: one tenant's cases,
 * newest opened first, and that tenant's OPEN case count. It also has a lookup by id and a
 * replace-on-conflict upsert.
 */
package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torvanix.app.data.local.entity.EnforcementCaseEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface EnforcementCaseDao {

    @Query("SELECT * FROM enforcement_cases WHERE tenant_id = :tenantId ORDER BY opened_date DESC")
    fun observeAll(tenantId: Int): Flow<List<EnforcementCaseEntity>>

    /**
     * Returns null when no case has that id.
     */
    @Query("SELECT * FROM enforcement_cases WHERE id = :id")
    suspend fun findById(id: String): EnforcementCaseEntity?

    @Query("SELECT COUNT(*) FROM enforcement_cases WHERE tenant_id = :tenantId AND status = 'OPEN'")
    fun observeOpenCount(tenantId: Int): Flow<Int>

    /**
     * Saving a case whose key already exists overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(row: EnforcementCaseEntity)
}
