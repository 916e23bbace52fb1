/*
 * Declares Room access to hydrants: one tenant's rows as a Flow, replacing inserts for one or many
 * rows, and a lookup by id.
 */
package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torvanix.app.data.local.entity.HydrantEntity
import kotlinx.coroutines.flow.Flow

@Dao
public interface HydrantDao {
  /**
   * There is no ORDER BY, so the row order is unspecified.
   */
  @Query(value = "SELECT * FROM hydrants WHERE tenant_id = :tenantId")
  public fun observeAll(tenantId: Int): Flow<List<HydrantEntity>>

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public suspend fun upsertAll(rows: List<HydrantEntity>)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public suspend fun upsert(row: HydrantEntity)

  /**
   * Returns null when no row has this id.
   */
  @Query(value = "SELECT * FROM hydrants WHERE id = :id")
  public suspend fun findById(id: String): HydrantEntity?
}
