/*
 * Room DAO that saves inspection signatures, replacing any row with the same key, and streams the
 * signatures that match both a tenant id and an inspection id.
 */
package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torvanix.app.data.local.entity.InspectionSignatureEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface InspectionSignatureDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(row: InspectionSignatureEntity)

    @Query("SELECT * FROM inspection_signatures WHERE tenant_id = :tenantId AND inspection_id = :inspectionId")
    fun observeForInspection(tenantId: Int, inspectionId: Int): Flow<List<InspectionSignatureEntity>>
}
