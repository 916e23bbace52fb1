/*
 * Room DAO contract for enforcement actions: `observeForCase` emits one case's rows as a Flow,
 * newest `action_date` first, and `upsert` replaces any existing row whose key conflicts.
 */
package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.torvanix.app.data.local.entity.EnforcementActionEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface EnforcementActionDao {
    @Query("SELECT * FROM enforcement_actions WHERE case_local_id = :caseId ORDER BY action_date DESC")
    fun observeForCase(caseId: String): Flow<List<EnforcementActionEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(row: EnforcementActionEntity)
}
