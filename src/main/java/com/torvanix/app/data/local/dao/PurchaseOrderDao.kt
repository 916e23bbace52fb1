/*
 * Declares Room access to purchase orders. Writes replace rows that conflict on a key, and reads
 * stream one tenant's orders, newest order_date first, updating as the table changes.
 */
package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torvanix.app.data.local.entity.PurchaseOrderEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface PurchaseOrderDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(row: PurchaseOrderEntity)

    @Query("SELECT * FROM purchase_orders WHERE tenant_id = :tenantId ORDER BY order_date DESC")
    fun observeAll(tenantId: Int): Flow<List<PurchaseOrderEntity>>
}
