/*
 * Gives Room access to department_assets rows; each upsertAll write makes active observeAll flows
 * re-emit the given tenant's current rows.
 */
package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.torvanix.app.data.local.entity.DepartmentAssetEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface DepartmentAssetDao {
    /**
     * Inserts rows whose primary key is new and updates rows whose key already exists.
     */
    @Upsert
    suspend fun upsertAll(rows: List<DepartmentAssetEntity>)

    @Query(
        """
        SELECT * FROM department_assets
        WHERE tenant_id = :tenantId
        """,
    )
    fun observeAll(tenantId: Int): Flow<List<DepartmentAssetEntity>>
}
