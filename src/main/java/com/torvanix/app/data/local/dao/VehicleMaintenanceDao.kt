package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torvanix.app.data.local.entity.VehicleMaintenanceEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface VehicleMaintenanceDao {
    /**
     * REPLACE deletes a clashing row and inserts the new one, so every field is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(row: VehicleMaintenanceEntity)

    /**
     * With no ORDER BY, row order in the emitted list is not guaranteed.
     */
    @Query("SELECT * FROM vehicle_maintenance WHERE vehicle_id = :vehicleId")
    fun observeForVehicle(vehicleId: String): Flow<List<VehicleMaintenanceEntity>>
}
