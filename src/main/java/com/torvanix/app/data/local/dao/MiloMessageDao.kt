/*
 * Room access to milo_messages: an insert replaces any conflicting row, and observeAll streams
 * every row oldest first, emitting again when the table changes.
 */
package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.torvanix.app.data.local.entity.MiloMessageEntity

import kotlinx.coroutines.flow.Flow

@Dao
public interface MiloMessageDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public suspend fun insert(row: MiloMessageEntity)

  @Query(value = "SELECT * FROM milo_messages ORDER BY timestamp ASC")
  public fun observeAll(): Flow<List<MiloMessageEntity>>

  /**
   * Stores the flag as 1 or 0; an id with no matching row changes nothing.
   */
  @Query(value = "UPDATE milo_messages SET synced = :synced WHERE id = :id")
  public suspend fun markSynced(id: String, synced: Boolean)
}
