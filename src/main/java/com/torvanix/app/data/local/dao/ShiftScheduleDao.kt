/*
 * Room access to shift schedules, scoped by tenant: upsert replaces any row with a conflicting
 * key, observeForRange streams the rows in a date window, and findForDate reads a single day.
 */
package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torvanix.app.data.local.entity.ShiftScheduleEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ShiftScheduleDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(row: ShiftScheduleEntity)

    /**
     * BETWEEN includes both end dates and compares the date strings as text, so the bounds must
     * sort the same way as the stored dates.
     */
    @Query("SELECT * FROM shift_schedules WHERE tenant_id = :tenantId AND date BETWEEN :startDate AND :endDate ORDER BY date ASC")
    fun observeForRange(tenantId: Int, startDate: String, endDate: String): Flow<List<ShiftScheduleEntity>>

    /**
     * Returns null when no row matches.
     */
    @Query("SELECT * FROM shift_schedules WHERE tenant_id = :tenantId AND date = :date LIMIT 1")
    suspend fun findForDate(tenantId: Int, date: String): ShiftScheduleEntity?
}
