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
     * Observe all equipment for a customer, ordered by type then manufacturer.
     */
    @Query("""
        SELECT * FROM equipment 
        WHERE customerId = :customerId 
        ORDER BY type ASC, manufacturer ASC
    """)
    /**
     * Re-emits on every change to the equipment table.
     */
    fun getEquipmentByCustomer(customerId: String): Flow<List<EquipmentEntity>>

    /**
     * One-shot: get all equipment for a customer.
     */
    @Query("""
        SELECT * FROM equipment 
        WHERE customerId = :customerId 
    """)
    /**
     * There is no ORDER BY, so callers must not rely on row order.
     */
    suspend fun getEquipmentByCustomerSync(customerId: String): List<EquipmentEntity>

    /**
     * Find equipment by its barcode or serial number scan value.
     * Scoped to customerId.
     */
    @Query("""
        SELECT * FROM equipment 
        WHERE customerId = :customerId 
          AND (barcode = :scanValue OR serialNumber = :scanValue) 
        LIMIT 1
    """)
    /**
     * One value is matched against both barcode and serialNumber. If several rows match, which one is
     * returned is unspecified.
     */
    suspend fun findEquipmentByScanValue(customerId: String, scanValue: String): EquipmentEntity?

    /**
     * Get equipment by serial number.
     */
    @Query("""
        SELECT * FROM equipment 
        WHERE serialNumber = :serial 
        LIMIT 1
    """)
    /**
     * Not scoped by customerId, so a serial shared across customers returns any one of them.
     */
    suspend fun getEquipmentBySerial(serial: String): EquipmentEntity?

    @Query("SELECT * FROM equipment WHERE id = :id LIMIT 1")
    suspend fun getEquipmentById(id: Int): EquipmentEntity?

    @Query("""
        SELECT * FROM equipment 
        WHERE syncedAt IS NULL 
    """)
    /**
     * Every row that has not been synced yet is returned. There is no ORDER BY, so callers must
     * not rely on row order.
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

    @Query("DELETE FROM equipment WHERE id = :id")
    suspend fun deleteEquipmentById(id: Int)

    /**
     * Deletes every row, for all customers.
     */
    @Query("DELETE FROM equipment")
    suspend fun deleteAllEquipment()
}
