/*
 * Mirrors one customer's server equipment list into Room. refreshForCustomer fetches and upserts
 * the rows, and observeForCustomer streams whatever the DAO holds, so a screen collects the flow
 * and calls refresh to update it. Any request or parse failure is returned inside the Result.
 */
package com.torvanix.app.data.repository

import com.torvanix.app.data.api.TechApi
import com.torvanix.app.data.local.dao.EquipmentDao
import com.torvanix.app.data.local.entity.EquipmentEntity

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

@Singleton
class EquipmentRepository @Inject constructor(
    private val api: TechApi,
    private val equipmentDao: EquipmentDao,
) {
    fun observeForCustomer(tenantId: Int, customerId: String): Flow<List<EquipmentEntity>> =
        equipmentDao.getEquipmentByCustomer(customerId)

    /**
     * Pulls the customer's equipment from the server into Room; returns the number of rows written.
     */
    suspend fun refreshForCustomer(customerId: String): Result<Int> = runCatching {
        val response = api.getEquipment(customerId)
        // A non-2xx status becomes a failed Result with a message such as "HTTP 404"; a null body
        // yields zero rows.
        if (!response.isSuccessful) error("HTTP ${response.code()}")
        // Rows whose id is not numeric cannot be keyed locally and are skipped.
        val rows = response.body()?.equipment.orEmpty().mapNotNull { dto ->
            val id = dto.id.toIntOrNull() ?: return@mapNotNull null
            // The type falls back from equipment type to equipment name, and then to "Equipment"
            // when both are null.
            EquipmentEntity(
                id = id,
                customerId = dto.customerId,
                type = dto.equipmentType ?: dto.equipmentName ?: "Equipment",
                manufacturer = dto.manufacturer,
                model = dto.model,
                serialNumber = dto.serialNumber,
                location = dto.location,
                barcode = dto.barcode,
                nextDueDate = dto.nextInspectionDue,
                syncedAt = now(),
            )
        }
        // An upsert only adds or replaces rows, so stored equipment the server no longer lists for
        // this customer stays.
        equipmentDao.upsertEquipmentList(rows)
        // Counts only the rows kept. Example: five returned with two non-numeric ids gives 3.
        rows.size
    }
}
