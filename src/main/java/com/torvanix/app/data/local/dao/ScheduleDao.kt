/*
 * Room reads and writes schedule rows, always filtered by tenant and technician except for lookup
 * by id. Range and day queries compare only the day part of start_at with ISO date strings and
 * return Flows sorted by start time, which re-emit when the table changes. clearRange deletes with
 * the same filter as observeForRange.
 */
package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torvanix.app.data.local.entity.ScheduleEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ScheduleDao {
    /**
     * BETWEEN is inclusive at both ends, and date() drops the time, so a visit starting late on
     * the end day still matches. The bounds are compared as text and must be in YYYY-MM-DD form.
     */
    @Query("""
        SELECT * FROM schedules
        WHERE tenant_id = :tenantId
          AND technician_id = :technicianId
          AND date(start_at) BETWEEN :startIsoDate AND :endIsoDate
        ORDER BY start_at ASC
    """)
    fun observeForRange(
        tenantId: Int,
        technicianId: Int,
        startIsoDate: String,
        endIsoDate: String,
    ): Flow<List<ScheduleEntity>>

    @Query("""
        SELECT * FROM schedules
        WHERE tenant_id = :tenantId
          AND technician_id = :technicianId
          AND date(start_at) = :isoDate
        ORDER BY start_at ASC
    """)
    fun observeForDay(
        tenantId: Int,
        technicianId: Int,
        isoDate: String,
    ): Flow<List<ScheduleEntity>>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM schedules WHERE id = :id")
    suspend fun findById(id: String): ScheduleEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAll(rows: List<ScheduleEntity>)

    /**
     * Uses the same filter as observeForRange, so it deletes exactly the rows that query would
     * show for the same arguments.
     */
    @Query("""
        DELETE FROM schedules
        WHERE tenant_id = :tenantId
          AND technician_id = :technicianId
          AND date(start_at) BETWEEN :startIsoDate AND :endIsoDate
    """)
    suspend fun clearRange(tenantId: Int, technicianId: Int, startIsoDate: String, endIsoDate: String)
}
