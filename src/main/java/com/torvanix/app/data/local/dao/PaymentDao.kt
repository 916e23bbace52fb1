/*
 * Declares Room access to the payments table: a replacing insert and two Flow queries that list
 * payments newest first, either by tenant or by an invoice's local id.
 */
package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.torvanix.app.data.local.entity.PaymentEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface PaymentDao {

    /**
     * On a key clash REPLACE deletes the old row and inserts this one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(row: PaymentEntity)

    /**
     * The newest payment_date comes first.
     */
    @Query("SELECT * FROM payments WHERE tenant_id = :tenantId ORDER BY payment_date DESC")
    fun observeAll(tenantId: Int): Flow<List<PaymentEntity>>

    /**
     * Filters on invoice_local_id alone, with no tenant_id condition.
     */
    @Query("SELECT * FROM payments WHERE invoice_local_id = :invoiceId ORDER BY payment_date DESC")
    fun observeForInvoice(invoiceId: String): Flow<List<PaymentEntity>>
}
