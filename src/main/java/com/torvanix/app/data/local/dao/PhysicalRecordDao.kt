/*
 * Declares a suspending upsert and a Flow of physical records for a tenant and member.
 */
package com.torvanix.app.data.local.dao

import com.torvanix.app.data.local.entity.PhysicalRecordEntity
import kotlinx.coroutines.flow.Flow

interface PhysicalRecordDao {
    suspend fun upsert(row: PhysicalRecordEntity)

    fun observeForMember(tenantId: Int, memberId: Int): Flow<List<PhysicalRecordEntity>>
}
