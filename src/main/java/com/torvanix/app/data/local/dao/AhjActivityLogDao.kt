/*
 * Room DAO that stores activity log rows and streams one tenant's rows for a single shift date,
 * newest timestamp first.
 */
package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torvanix.app.data.local.entity.AhjActivityLogEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface AhjActivityLogDao {

    /**
     * REPLACE overwrites any existing row with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(row: AhjActivityLogEntity)

    @Query("SELECT * FROM ahj_activity_log WHERE tenant_id = :tenantId AND shift_date = :date ORDER BY timestamp DESC")
    fun observeForDate(tenantId: Int, date: String): Flow<List<AhjActivityLogEntity>>
}
