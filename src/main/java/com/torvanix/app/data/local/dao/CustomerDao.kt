package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torvanix.app.data.local.entity.CustomerEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface CustomerDao {

    // ── Read ──────────────────────────────────────────────────────────────────

    @Query("SELECT * FROM customers ORDER BY businessName ASC")
    fun getAllCustomers(): Flow<List<CustomerEntity>>

    @Query("SELECT * FROM customers WHERE id = :id LIMIT 1")
    suspend fun getCustomerById(id: String): CustomerEntity?

    @Query("SELECT * FROM customers ORDER BY businessName ASC")
    suspend fun getAllCustomersSync(): List<CustomerEntity>

    /**
     * The pattern is a substring match on any of the three fields. SQLite LIKE ignores case only
     * for ASCII letters. A '%' or '_' typed into query acts as a wildcard. An empty query matches
     * every row, since businessName is never NULL.
     */
    @Query("""
        SELECT * FROM customers
        WHERE businessName LIKE '%' || :query || '%'
        OR email LIKE '%' || :query || '%'
        OR phone LIKE '%' || :query || '%'
        ORDER BY businessName ASC
    """)
    fun searchCustomers(query: String): Flow<List<CustomerEntity>>

    // ── Write ─────────────────────────────────────────────────────────────────

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertCustomer(customer: CustomerEntity)

    /**
     * Behaves the same as upsertAll: each row replaces any row with the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertCustomers(customers: List<CustomerEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAll(customers: List<CustomerEntity>)

    /**
     * The row is matched by primary key only. If no row matches, nothing is deleted.
     */
    @Delete
    suspend fun deleteCustomer(customer: CustomerEntity)

    /**
     * This removes every customer row with no filter.
     */
    @Query("DELETE FROM customers")
    suspend fun deleteAllCustomers()

    // ── Sync helpers ──────────────────────────────────────────────────────────

    @Query("SELECT * FROM customers WHERE syncedAt IS NULL")
    suspend fun getUnsyncedCustomers(): List<CustomerEntity>

    /** Count of local customers. */
    @Query("SELECT COUNT(*) FROM customers")
    suspend fun getCustomerCount(): Int
}
