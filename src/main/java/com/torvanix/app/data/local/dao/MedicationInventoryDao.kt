/*
 * Room access for medication inventory: bulk writes, plus a stream scoped to one tenant that emits
 * again whenever the medication_inventory table changes.
 */
package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torvanix.app.data.local.entity.MedicationInventoryEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface MedicationInventoryDao {
    /**
     * A row whose primary key already exists is deleted and then inserted again, not merged.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAll(rows: List<MedicationInventoryEntity>)

    @Query("SELECT * FROM medication_inventory WHERE tenant_id = :tenantId ORDER BY medication_name ASC")
    fun observeAll(tenantId: Int): Flow<List<MedicationInventoryEntity>>
}
