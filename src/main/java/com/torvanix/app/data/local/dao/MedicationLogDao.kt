/*
 * Room access for medication log entries: a single-row upsert and a stream scoped to one tenant,
 * newest timestamp first.
 */
package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.torvanix.app.data.local.entity.MedicationLogEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface MedicationLogDao {
    /**
     * On a key conflict, Room updates the existing row in place instead of replacing it.
     */
    @Upsert
    suspend fun upsert(row: MedicationLogEntity)

    @Query("SELECT * FROM medication_log WHERE tenant_id = :tenantId ORDER BY timestamp DESC")
    fun observeAll(tenantId: Int): Flow<List<MedicationLogEntity>>

}
