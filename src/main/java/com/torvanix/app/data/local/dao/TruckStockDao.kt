/*
 * Unlike the replacing inserts in the training DAOs, @Upsert updates a conflicting row in place.
 * observeForVehicle lists one vehicle's stock for a tenant, most recently updated first.
 */
package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.torvanix.app.data.local.entity.TruckStockEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface TruckStockDao {
    @Upsert
    suspend fun upsert(row: TruckStockEntity)

    @Query("SELECT * FROM truck_stock WHERE tenant_id = :tenantId AND vehicle_local_id = :vehicleId ORDER BY local_updated_at DESC")
    fun observeForVehicle(tenantId: Int, vehicleId: String): Flow<List<TruckStockEntity>>
}
