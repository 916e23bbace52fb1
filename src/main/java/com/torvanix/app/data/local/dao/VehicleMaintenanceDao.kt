/*
 * Room DAO for maintenance records: upsert replaces conflicting rows, and observeForVehicle emits
 * a vehicle's records again whenever the vehicle_maintenance table changes.
 */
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
     * Passing a row whose key already exists overwrites that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(row: VehicleMaintenanceEntity)

    /**
     * Newest service date first (service_date is yyyy-MM-dd text).
     */
    @Query("SELECT * FROM vehicle_maintenance WHERE vehicle_local_id = :vehicleId ORDER BY service_date DESC")
    fun observeForVehicle(vehicleId: String): Flow<List<VehicleMaintenanceEntity>>
}
