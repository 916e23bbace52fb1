/*
 * Keeps a tenant's work orders in a local store and in step with the server. Screens observe the
 * DAO flow, refresh replaces rows with the technician's list from the API, and markStatus writes a
 * status change locally before queueing a PUT through SyncManager.
 */
package com.torvanix.app.data.repository

import com.torvanix.app.data.api.TechApi
import com.torvanix.app.data.local.dao.WorkOrderDao
import com.torvanix.app.data.local.entity.WorkOrderEntity
import com.torvanix.app.data.model.WorkOrderUpdatePayload
import com.torvanix.app.data.sync.SyncManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class WorkOrderRepository @Inject constructor(
    private val api: TechApi,
    private val workOrderDao: WorkOrderDao,
    private val syncManager: SyncManager
) {

    fun observeAll(tenantId: Int): Flow<List<WorkOrderEntity>> =
        workOrderDao.observeAll(tenantId)

    suspend fun refresh(
        tenantId: Int,
        technicianId: Int,
        status: String? = null
    ): Result<Int> = runCatching {
        val response = api.getWorkOrders(technicianId = technicianId, status = status)
        // A non-success code throws here, and runCatching turns it into a failure Result, so
        // nothing is upserted.
        if (!response.isSuccessful) error("HTTP ${response.code()}")
        val now = now()
        // A null body becomes an empty list, so refresh succeeds with 0 and writes no rows.
        val entities = response.body()?.workOrders.orEmpty().map { dto ->
            WorkOrderEntity(
                id = dto.id,
                tenant_id = dto.tenantId,
                customer_id = dto.customerId,
                service_address_id = null,
                status = dto.status,
                scheduled_date = dto.scheduledDate,
                completed_at = parseServerInstant(dto.completedAt),
                technician_id = dto.technicianId,
                notes = dto.notes,
                updated_at = now
            )
        }
        workOrderDao.upsertAll(entities)
        // The count of upserted rows, so 12 DTOs give Result.success(12).
        entities.size
    }

    suspend fun markStatus(
        wo: WorkOrderEntity,
        newStatus: String,
        notes: String?
    ) {
        val now = now()
        // Only the "completed" status sets completed_at to now; a null notes value keeps the
        // stored notes, though the payload still sends null.
        val updated = wo.copy(
            status = newStatus,
            completed_at = if (newStatus == "completed") now else wo.completed_at,
            notes = notes ?: wo.notes,
            updated_at = now
        )
        // The local write comes before the enqueue, so observers of observeAll see the change
        // right away.
        workOrderDao.upsertAll(listOf(updated))
        syncManager.enqueue(
            endpoint = "api/work-orders/${wo.id}",
            method = "PUT",
            payload = WorkOrderUpdatePayload(
                status = newStatus,
                notes = notes,
                completed_at = if (newStatus == "completed") now else null
            ),
            entityType = "work_order",
            clientId = wo.id.toString()
        )
    }
}
