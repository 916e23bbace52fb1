/*
 * Declares Room reads and writes for inventory_items: a live list scoped to one tenant, a lookup
 * by id, and inserts that replace conflicting rows.
 */
package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torvanix.app.data.local.entity.InventoryItemEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface InventoryItemDao {
    /**
     * Scoped to one tenant, most recently changed first.
     */
    @Query("SELECT * FROM inventory_items WHERE tenant_id = :tenantId ORDER BY local_updated_at DESC")
    fun observeAll(tenantId: Int): Flow<List<InventoryItemEntity>>

    /**
     * Yields null when no row has this id; LIMIT 1 caps the result at one row.
     */
    @Query("SELECT * FROM inventory_items WHERE id = :id LIMIT 1")
    suspend fun findById(id: String): InventoryItemEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(row: InventoryItemEntity)

    /**
     * Applies the same conflict rule as upsert to every row in the list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAll(rows: List<InventoryItemEntity>)
}
