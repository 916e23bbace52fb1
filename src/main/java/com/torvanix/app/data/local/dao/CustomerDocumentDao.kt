/*
 * Declares Room access to customer_documents: a single-row write that replaces on conflict, a
 * delete by id, and two streams ordered newest upload first. One stream is scoped to a tenant and
 * user, the other to a building.
 */
package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torvanix.app.data.local.entity.CustomerDocumentEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface CustomerDocumentDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(row: CustomerDocumentEntity)

    /**
     * The newest uploads come first. Rows with a NULL upload_date sort last under DESC.
     */
    @Query("SELECT * FROM customer_documents WHERE tenant_id = :tenantId AND user_id = :userId ORDER BY upload_date DESC")
    fun observeForUser(tenantId: Int, userId: Int): Flow<List<CustomerDocumentEntity>>

    /**
     * Filters on building_id alone, so rows from any tenant or user with that building are
     * included.
     */
    @Query("SELECT * FROM customer_documents WHERE building_id = :buildingId ORDER BY upload_date DESC")
    fun observeForBuilding(buildingId: Int): Flow<List<CustomerDocumentEntity>>

    @Query("DELETE FROM customer_documents WHERE id = :id")
    suspend fun delete(id: String)
}
