/*
 * Declares the Room contract for fuel_log: a replacing single-row insert and a Flow of one
 * vehicle's entries, with date strings in descending order.
 */
package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torvanix.app.data.local.entity.FuelLogEntity
import kotlinx.coroutines.flow.Flow

@Dao
public interface FuelLogDao {
  /**
   * REPLACE overwrites a row that conflicts on a unique key instead of failing.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public suspend fun upsert(row: FuelLogEntity)

  @Query(value = "SELECT * FROM fuel_log WHERE vehicle_local_id = :vehicleId ORDER BY date DESC")
  public fun observeForVehicle(vehicleId: String): Flow<List<FuelLogEntity>>
}
