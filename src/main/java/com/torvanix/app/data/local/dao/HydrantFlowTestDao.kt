/*
 * Declares Room access to hydrant flow test rows: upsert writes a single row, and
 * observeForHydrant streams one hydrant's tests with the newest test_date first.
 */
package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

import com.torvanix.app.data.local.entity.HydrantFlowTestEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface HydrantFlowTestDao {
    @Upsert suspend fun upsert(row: HydrantFlowTestEntity)
    /**
     * Room re-emits this list whenever hydrant_flow_tests changes, and an unknown hydrantId yields
     * an empty list.
     */
    @Query("SELECT * FROM hydrant_flow_tests WHERE hydrant_local_id = :hydrantId ORDER BY test_date DESC")
    fun observeForHydrant(hydrantId: String): Flow<List<HydrantFlowTestEntity>>
}
