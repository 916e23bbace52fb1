package com.torvanix.app.data.repository

import com.torvanix.app.data.api.TechApi
import com.torvanix.app.data.local.dao.EquipmentDao
import com.torvanix.app.data.local.entity.EquipmentEntity

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

/**
 * One shared instance through injection, so every caller uses the same API and DAO.
 */
@Singleton
class EquipmentRepository @Inject constructor(
    private val api: TechApi,
    private val equipmentDao: EquipmentDao,
) {
    /**
     * Served entirely from the local DAO, with no network call here.
     */
    fun observeForCustomer(tenantId: Int, customerId: String): Flow<List<EquipmentEntity>> =
        equipmentDao.getEquipmentByCustomer(customerId)

    /**
     * Equipment is not fetched separately; this always reports zero refreshed rows.
     */
    suspend fun refreshForCustomer(customerId: String): Result<Int> {
        return Result.success(0)
    }
}
