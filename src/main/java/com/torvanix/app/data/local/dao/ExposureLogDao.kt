/*
 * Stores and streams exposure log rows with Room. Upsert replaces a row that has the same key in
 * full. observeForMember streams one member's rows within a tenant, newest incident_date first.
 */
package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torvanix.app.data.local.entity.ExposureLogEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ExposureLogDao {
    /**
     * A row with the same key is replaced as a whole.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(row: ExposureLogEntity)

    /**
     * A row must match both the tenant and the member, and each change to exposure_logs emits the
     * whole list again.
     */
    @Query("SELECT * FROM exposure_logs WHERE tenant_id = :tenantId AND member_id = :memberId ORDER BY incident_date DESC")
    fun observeForMember(tenantId: Int, memberId: Int): Flow<List<ExposureLogEntity>>
}
