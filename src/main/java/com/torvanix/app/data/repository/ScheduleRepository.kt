package com.torvanix.app.data.repository

import com.torvanix.app.data.api.TechApi
import com.torvanix.app.data.local.dao.CustomerDao
import com.torvanix.app.data.local.dao.ScheduleDao
import com.torvanix.app.data.local.entity.CustomerEntity
import com.torvanix.app.data.local.entity.ScheduleEntity
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

/**
 * Source of truth for daily schedules.
 *  - Reads always come from Room so the app works offline.
 *  - `refresh(...)` pulls a date range from the API and upserts into Room.
 *  - `updateLocalStatus(...)` writes a status change instantly (offline-first)
 *    and tags it PENDING so it can be sent to the server later.
 */
@Singleton
class ScheduleRepository @Inject constructor(
    private val api: TechApi,
    private val scheduleDao: ScheduleDao,
    private val customerDao: CustomerDao,
) {

    fun observeForDay(tenantId: Int, technicianId: Int, isoDate: String): Flow<List<ScheduleEntity>> =
        scheduleDao.observeForDay(tenantId, technicianId, isoDate)

    fun observeForRange(
        tenantId: Int,
        technicianId: Int,
        startIsoDate: String,
        endIsoDate: String,
    ): Flow<List<ScheduleEntity>> =
        scheduleDao.observeForRange(tenantId, technicianId, startIsoDate, endIsoDate)

    /**
     * Fetch schedules from the server for a date window and write them to Room.
     * Also upserts embedded customer rows.
     * @return count of schedules upserted (>= 0).
     */
    suspend fun refresh(
        tenantId: Int,
        technicianId: Int,
        startIsoDate: String,
        endIsoDate: String,
    ): Result<Int> = runCatching {
        val resp = api.getSchedules(startIsoDate, endIsoDate, technicianId)
        // A non-2xx response throws here, so refresh returns a failure before clearRange and the
        // local rows stay untouched.
        if (!resp.isSuccessful) error("HTTP ${resp.code()}")
        // A successful response with no body counts as zero rows, which still clears the window
        // below.
        val rows = resp.body()?.inspections ?: emptyList()

        val now = System.currentTimeMillis()
        val entities = rows.map {
            // id is derived from the server id, e.g. 42 gives "srv-42", so repeated refreshes
            // overwrite the same row instead of adding copies.
            ScheduleEntity(
                id               = "srv-${it.id}",
                server_id        = it.id,
                tenant_id        = it.tenantId,
                technician_id    = it.technicianId ?: technicianId,
                customer_id      = it.customerId,
                building_id      = null,
                job_type         = it.inspectionType,
                scheduled_date   = it.scheduledDate ?: startIsoDate,
                time_window_start = null,
                time_window_end  = null,
                status           = it.status,
                notes            = it.notes,
                sync_status      = SYNCED,
                local_updated_at = now,
            )
        }

        // Customers are written only when both id and name are present; other rows still yield a
        // schedule.
        val customers = rows.mapNotNull { r ->
            if (r.customerId == null || r.customerName == null) {
                null
            } else {
                CustomerEntity(
                    r.customerId,
                    r.customerName,
                    null,
                    r.customerAddress,
                    null,
                    null,
                    null,
                    syncedAt = now,
                )
            }
        }

        // Replace the tech's schedules for this date range so deleted/moved server-side
        // rows disappear.
        // A local status change not yet sent keeps its status and PENDING mark over the server copy.
        val merged = entities.map { e ->
            val local = scheduleDao.findById(e.id)
            if (local != null && local.sync_status == PENDING) {
                e.copy(
                    status = local.status,
                    sync_status = PENDING,
                    local_updated_at = local.local_updated_at,
                )
            } else {
                e
            }
        }
        scheduleDao.clearRange(tenantId, technicianId, startIsoDate, endIsoDate)
        // Runs after clearRange, so rows the server no longer returns stay deleted.
        scheduleDao.upsertAll(merged)
        if (customers.isNotEmpty()) customerDao.upsertAll(customers)
        entities.size
    }

    /**
     * Apply a status change locally (instant feedback in UI), marked PENDING
     * for later delivery to the server.
     */
    suspend fun updateLocalStatus(scheduleId: String, newStatus: String) {
        // An unknown id is a silent no-op.
        val current = scheduleDao.findById(scheduleId) ?: return
        scheduleDao.upsertAll(
            listOf(
                current.copy(
                    status = newStatus,
                    sync_status = PENDING,
                    local_updated_at = System.currentTimeMillis(),
                )
            )
        )
    }

    /**
     * These strings are the values stored in ScheduleEntity.sync_status.
     */
    companion object {
        const val ERROR = "ERROR"
        const val PENDING = "PENDING"
        const val SYNCED = "SYNCED"

        /**
         * The "loc-" prefix keeps client-made ids apart from the "srv-" ids built in refresh.
         */
        fun newLocalId(): String = "loc-${UUID.randomUUID()}"
    }
}
