/*
 * Declares Room access to customer_buildings: a tenant-scoped, sorted list observed per user, and
 * a bulk upsert that replaces rows on conflict.
 */
package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.torvanix.app.data.local.entity.CustomerBuildingEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface CustomerBuildingDao {
    /**
     * A building matches if it is assigned directly to the user or if its mr_code_cache equals
     * that user's mr_code; when no such user exists in the tenant, the subquery yields NULL, which
     * matches no row.
     */
    @Query(
        """
        SELECT * FROM customer_buildings
        WHERE tenant_id = :tenantId
            AND (
                assigned_to_user_id = :userId
                OR mr_code_cache = (
                    SELECT mr_code FROM users WHERE id = :userId AND tenant_id = :tenantId
                )
            )
        ORDER BY building_name ASC
        """,
    )
    fun observeForUser(tenantId: Int, userId: Int): Flow<List<CustomerBuildingEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAll(rows: List<CustomerBuildingEntity>)
}
