/*
 * Declares the inspection step queries that Room implements: a live list of one inspection's steps
 * ordered by step number, a one-shot list filtered further by step type, an upsert that replaces
 * on conflict, and a delete by id. Both reads are scoped by tenant and inspection.
 */
package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.torvanix.app.data.local.entity.InspectionStepEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface InspectionStepDao {

    @Query(
        """
        SELECT * FROM inspection_steps
         WHERE tenant_id = :tenantId
           AND inspection_id = :inspectionId
         ORDER BY step_number ASC
    """,
    )
    fun observeForInspection(tenantId: Int, inspectionId: Int): Flow<List<InspectionStepEntity>>

    @Query(
        """
        SELECT * FROM inspection_steps
         WHERE tenant_id = :tenantId
           AND inspection_id = :inspectionId
           AND step_type = :stepType
         ORDER BY step_number ASC
    """,
    )
    /**
     * Uses the same filter and ordering as observeForInspection plus an exact step_type match, but
     * returns once instead of observing, and gives an empty list when nothing matches.
     */
    suspend fun listForInspectionByType(
        tenantId: Int,
        inspectionId: Int,
        stepType: String,
    ): List<InspectionStepEntity>

    /**
     * REPLACE overwrites a conflicting row with the new one, so saving a step that already exists
     * updates it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(row: InspectionStepEntity)

    /**
     * Deleting an id that is not present affects no rows and does not throw.
     */
    @Query("DELETE FROM inspection_steps WHERE id = :id")
    suspend fun delete(id: String)
}
