package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

import com.torvanix.app.data.local.entity.EquipmentEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface EquipmentDao {

    // ── Reads ─────────────────────────────────────────────────────────────────

    /**
     * Observe all equipment for a customer, ordered by species then brand.
     * Filters out soft-deleted records.
     */
    @Query("""
        SELECT * FROM equipment 
        WHERE customerId = :customerId 
          AND is_deleted = 0
        ORDER BY species ASC, brand ASC
    """)
    /**
     * Re-emits on every change to the equipment table. Soft-deleted rows never appear.
     */
    fun getEquipmentByCustomer(customerId: String): Flow<List<EquipmentEntity>>

    /**
     * One-shot: get all equipment for a customer.
     */
    @Query("""
        SELECT * FROM equipment 
        WHERE customerId = :customerId 
          AND is_deleted = 0
    """)
    /**
     * There is no ORDER BY, so callers must not rely on row order.
     */
    suspend fun getEquipmentByCustomerSync(customerId: String): List<EquipmentEntity>

    /**
     * Find equipment by its barcode or QR scan value.
     * Scoped to customerId.
     */
    @Query("""
        SELECT * FROM equipment 
        WHERE customerId = :customerId 
          AND (barcode = :scanValue OR qrValue = :scanValue) 
          AND is_deleted = 0
        LIMIT 1
    """)
    /**
     * One value is matched against both barcode and qrValue. If several rows match, which one is
     * returned is unspecified.
     */
    suspend fun findEquipmentByScanValue(customerId: String, scanValue: String): EquipmentEntity?

    /**
     * Get equipment by serial number.
     */
    @Query("""
        SELECT * FROM equipment 
        WHERE serialNumber = :serial 
          AND is_deleted = 0 
        LIMIT 1
    """)
    /**
     * Not scoped by customerId, so a serial shared across customers returns any one of them.
     */
    suspend fun getEquipmentBySerial(serial: String): EquipmentEntity?

    @Query("SELECT * FROM equipment WHERE server_id = :id AND is_deleted = 0 LIMIT 1")
    suspend fun getEquipmentById(id: Int): EquipmentEntity?

    @Query("""
        SELECT * FROM equipment 
        WHERE sync_status IN ('pending', 'failed') 
          AND is_deleted = 0 
        ORDER BY local_updated_at ASC
    """)
    /**
     * Both pending and failed rows are returned, oldest local change first, so retries keep edit
     * order.
     */
    suspend fun getUnsyncedEquipment(): List<EquipmentEntity>

    // ── Writes ────────────────────────────────────────────────────────────────
    @Upsert
    suspend fun upsertEquipment(equipment: EquipmentEntity)

    /**
     * Inserts each row, or updates it when its primary key already exists.
     */
    @Upsert
    suspend fun upsertEquipmentList(equipment: List<EquipmentEntity>)

    // ── Deletes ───────────────────────────────────────────────────────────────

    @Query("DELETE FROM equipment WHERE server_id = :id")
    suspend fun deleteEquipmentById(id: Int)

    /**
     * Hard-deletes every row, including soft-deleted ones, for all customers.
     */
    @Query("DELETE FROM equipment")
    suspend fun deleteAllEquipment()
}
