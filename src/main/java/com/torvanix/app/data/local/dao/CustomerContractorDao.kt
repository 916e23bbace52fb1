/*
 * Declares the Room contract for customer_contractors: a bulk write that replaces on conflict, and
 * a stream of one tenant's and user's rows sorted by contractor name.
 */
package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torvanix.app.data.local.entity.CustomerContractorEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface CustomerContractorDao {

    /**
     * A row whose key already exists is replaced in full, not merged.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAll(rows: List<CustomerContractorEntity>)

    @Query("SELECT * FROM customer_contractors WHERE tenant_id = :tenantId AND user_id = :userId ORDER BY contractor_name ASC")
    fun observeForUser(tenantId: Int, userId: Int): Flow<List<CustomerContractorEntity>>
}
