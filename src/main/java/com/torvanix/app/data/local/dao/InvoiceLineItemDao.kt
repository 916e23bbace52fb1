/*
 * Room access for invoice line items: a per-invoice list that callers observe, and a batch write.
 */
package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torvanix.app.data.local.entity.InvoiceLineItemEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface InvoiceLineItemDao {
    @Query("SELECT * FROM invoice_line_items WHERE invoice_local_id = :invoiceId ORDER BY sort_order ASC")
    fun observeForInvoice(invoiceId: String): Flow<List<InvoiceLineItemEntity>>

    /**
     * REPLACE removes any existing row that conflicts before inserting, so writing the same row
     * again overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAll(rows: List<InvoiceLineItemEntity>)
}
