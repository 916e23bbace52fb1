/*
 * Declares the stored operations for training records: a single-row write that replaces any
 * conflicting row, and a live list of one member's records within a tenant, ordered by
 * completion_date descending.
 */
package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torvanix.app.data.local.entity.TrainingRecordEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface TrainingRecordDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(row: TrainingRecordEntity)

    @Query("SELECT * FROM training_records WHERE tenant_id = :tenantId AND member_id = :memberId ORDER BY completion_date DESC")
    fun observeForMember(tenantId: Int, memberId: Int): Flow<List<TrainingRecordEntity>>
}
