/*
 * Declares the queries on time_entries for one tenant and employee. Two live streams list entries
 * for a single day or a date range, leaving out cancelled ones. A bulk update changes the status
 * of active entries in a range and flags them for sync. Dates are compared as yyyy-MM-dd text,
 * which sorts in the same order as the calendar.
 */
package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torvanix.app.data.local.entity.TimeEntryEntity
import kotlinx.coroutines.flow.Flow

/**
 * DAO de time_entries.
 *
 * Las fechas se pasan como yyyy-MM-dd.
 */
@Dao
interface TimeEntryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(row: TimeEntryEntity)

    /**
     * Entries with no check_in_at are sorted by created_at, so they still take a stable place in
     * the day's list.
     */
    @Query(
        """
        SELECT * FROM time_entries
        WHERE tenant_id = :tenantId AND employee_id = :employeeId
          AND work_date = :isoDate
          AND status != 'cancelled'
        ORDER BY COALESCE(check_in_at, created_at) ASC
        """
    )
    fun observeForDay(tenantId: Int, employeeId: Int, isoDate: String): Flow<List<TimeEntryEntity>>

    /**
     * BETWEEN includes both ends, so passing the same date as start and end gives the same rows as
     * observeForDay.
     */
    @Query(
        """
        SELECT * FROM time_entries
        WHERE tenant_id = :tenantId AND employee_id = :employeeId
          AND work_date BETWEEN :startIsoDate AND :endIsoDate
          AND status != 'cancelled'
        ORDER BY work_date ASC, COALESCE(check_in_at, created_at) ASC
        """
    )
    fun observeForRange(
        tenantId: Int,
        employeeId: Int,
        startIsoDate: String,
        endIsoDate: String,
    ): Flow<List<TimeEntryEntity>>

    /** Marca con `status` las entradas activas del rango. */
    @Query(
        """
        UPDATE time_entries
        SET status = :status, updated_at = :updatedAt, pending_sync = 1
        WHERE tenant_id = :tenantId AND employee_id = :employeeId
          AND work_date BETWEEN :startIsoDate AND :endIsoDate
          AND status = 'active'
        """
    )
    /**
     * Only rows still marked 'active' are touched, so a second call with a status other than
     * 'active' matches nothing. Setting pending_sync to 1 marks each changed row for the next
     * sync.
     */
    suspend fun markRangeStatus(
        tenantId: Int,
        employeeId: Int,
        startIsoDate: String,
        endIsoDate: String,
        status: String,
        updatedAt: Long,
    )
}
