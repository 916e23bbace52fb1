/*
 * Interface that provides a per-tenant flow of commission rule rows and a suspending bulk upsert.
 */
package com.torvanix.app.data.local.dao

import com.torvanix.app.data.local.entity.CommissionRuleEntity
import kotlinx.coroutines.flow.Flow

interface CommissionRuleDao {
    fun observeAll(tenantId: Int): Flow<List<CommissionRuleEntity>>

    suspend fun upsertAll(rows: List<CommissionRuleEntity>)
}
