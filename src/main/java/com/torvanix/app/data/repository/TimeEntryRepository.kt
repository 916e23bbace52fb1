package com.torvanix.app.data.repository

import com.torvanix.app.data.api.TechApi
import com.torvanix.app.data.local.dao.TimeEntryDao
import com.torvanix.app.data.local.entity.TimeEntryEntity
import com.torvanix.app.data.model.TimeEntryPayload
import com.torvanix.app.data.sync.SyncManager
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

/**
 * Employee clock-in / clock-out and the weekly timesheet.
 *
 * Clock actions are offline-first: the entry is written locally and a
 * server-side create is queued through SyncManager.
 */
@Singleton
class TimeEntryRepository @Inject constructor(
    private val api: TechApi,
    private val timeEntryDao: TimeEntryDao,
    private val syncManager: SyncManager,
) {
    /** Live entries for one day. */
    fun observeForDay(tenantId: Int, employeeId: Int, isoDate: String): Flow<List<TimeEntryEntity>> =
        timeEntryDao.observeForDay(tenantId, employeeId, isoDate)

    /** Live entries across a date range. */
    fun observeForRange(
        tenantId: Int,
        employeeId: Int,
        startIsoDate: String,
        endIsoDate: String,
    ): Flow<List<TimeEntryEntity>> =
        timeEntryDao.observeForRange(tenantId, employeeId, startIsoDate, endIsoDate)

    /** Pull server time entries for a range into Room. */
    suspend fun refreshForRange(employeeId: Int, startIsoDate: String, endIsoDate: String): Result<Int> =
        runCatching {
            val response = api.getTimeEntries(employeeId, startIsoDate, endIsoDate)
            // A non-2xx response throws inside runCatching, so the caller gets a failed Result and
            // nothing is written.
            if (!response.isSuccessful) error("HTTP ${response.code()}")
            // One timestamp is shared by every row in this batch.
            val now = now()
            // Server rows get the "srv-" id prefix, so a repeated refresh overwrites the same row
            // instead of adding a copy. Local rows use "loc-" and never collide with them. A null
            // body maps to an empty list, giving a result of 0.
            val entities = response.body().orEmpty().map { dto ->
                TimeEntryEntity(
                    id = "srv-${dto.id}",
                    server_id = dto.id,
                    tenant_id = dto.tenantId,
                    employee_id = dto.employeeId,
                    date = dto.date,
                    customer_id = dto.customerId,
                    job_type = dto.jobType,
                    start_time = parseServerInstant(dto.startTime),
                    end_time = parseServerInstant(dto.endTime),
                    break_minutes = dto.breakMinutes,
                    mileage = 0.0,
                    status = dto.status,
                    notes = dto.notes,
                    sync_status = "SYNCED",
                    local_updated_at = now,
                )
            }
            // Each row is upserted separately, so a failure partway through keeps the rows already
            // written.
            entities.forEach { timeEntryDao.upsert(it) }
            entities.size
        }

    /** Clock in for the day. Inserts a local entry and queues a server create. */
    suspend fun clockIn(tenantId: Int, employeeId: Int, isoDate: String): TimeEntryEntity {
        // now() is called twice here, so start_time and local_updated_at can differ by a few milliseconds.
        val entry = TimeEntryEntity(
            id = "loc-${UUID.randomUUID()}",
            server_id = null,
            tenant_id = tenantId,
            employee_id = employeeId,
            date = isoDate,
            customer_id = null,
            job_type = "clock_in",
            start_time = now(),
            end_time = null,
            break_minutes = 0,
            mileage = 0.0,
            status = "draft",
            notes = null,
            sync_status = "PENDING",
            local_updated_at = now(),
        )
        // The row is stored before queuing, so the clientId passed to the sync queue already names
        // an existing local row.
        timeEntryDao.upsert(entry)
        syncManager.enqueue(
            endpoint = "api/time-tracking",
            method = "POST",
            payload = TimeEntryPayload(technician_id = employeeId, entry_type = "clock_in"),
            entityType = "time_entry",
            clientId = entry.id,
        )
        return entry
    }

    /** Clock out at the end of the day. Inserts a local clock-out entry and queues a server create. */
    suspend fun clockOut(tenantId: Int, employeeId: Int, isoDate: String): TimeEntryEntity {
        // Clock-out is a separate row with start_time left null; the earlier clock-in row is not
        // changed.
        val entry = TimeEntryEntity(
            id = "loc-${UUID.randomUUID()}",
            server_id = null,
            tenant_id = tenantId,
            employee_id = employeeId,
            date = isoDate,
            customer_id = null,
            job_type = "clock_out",
            start_time = null,
            end_time = now(),
            break_minutes = 0,
            mileage = 0.0,
            status = "draft",
            notes = null,
            sync_status = "PENDING",
            local_updated_at = now(),
        )
        timeEntryDao.upsert(entry)
        syncManager.enqueue(
            endpoint = "api/time-tracking",
            method = "POST",
            payload = TimeEntryPayload(technician_id = employeeId, entry_type = "clock_out"),
            entityType = "time_entry",
            clientId = entry.id,
        )
        return entry
    }

    /**
     * Records a local arrival entry at a customer, timestamped now.
     */
    suspend fun recordArrival(
        tenantId: Int,
        employeeId: Int,
        isoDate: String,
        customerId: String?,
    ): TimeEntryEntity {
        // Nothing is queued here, so this row stays PENDING and exists only locally.
        val entry = TimeEntryEntity(
            id = "loc-${UUID.randomUUID()}",
            server_id = null,
            tenant_id = tenantId,
            employee_id = employeeId,
            date = isoDate,
            customer_id = customerId,
            job_type = "arrive",
            start_time = now(),
            end_time = null,
            break_minutes = 0,
            mileage = 0.0,
            status = "draft",
            notes = null,
            sync_status = "PENDING",
            local_updated_at = now(),
        )
        timeEntryDao.upsert(entry)
        return entry
    }

    /** Marks the range's entries as submitted locally. */
    suspend fun submitWeek(tenantId: Int, employeeId: Int, startIsoDate: String, endIsoDate: String) {
        // Only the local status changes; no server call is made or queued.
        timeEntryDao.markRangeStatus(tenantId, employeeId, startIsoDate, endIsoDate, "submitted", now())
    }

}
