package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.torvanix.app.data.local.entity.ExpenseEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ExpenseDao {
    @Upsert
    suspend fun upsert(row: ExpenseEntity)

    /**
     * Newest first by occurred_on.
     */
    @Query("SELECT * FROM expenses WHERE tenant_id = :tenantId ORDER BY occurred_on DESC")
    fun observeAll(tenantId: Int): Flow<List<ExpenseEntity>>

    /**
     * Both bounds are inclusive and compared as text, so start and end must use the stored
     * occurred_on format.
     */
    @Query("SELECT * FROM expenses WHERE tenant_id = :tenantId AND occurred_on >= :start AND occurred_on <= :end")
    fun observeForRange(tenantId: Int, start: String, end: String): Flow<List<ExpenseEntity>>
}
