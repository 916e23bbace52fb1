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
     * Newest first by date.
     */
    @Query("SELECT * FROM expenses WHERE tenant_id = :tenantId ORDER BY date DESC")
    fun observeAll(tenantId: Int): Flow<List<ExpenseEntity>>

    /**
     * Both bounds are inclusive and compared as text, so start and end must use the stored
     * date format.
     */
    @Query("SELECT * FROM expenses WHERE tenant_id = :tenantId AND date >= :start AND date <= :end")
    fun observeForRange(tenantId: Int, start: String, end: String): Flow<List<ExpenseEntity>>
}
