/*
 * Room DAO over the sync_queue table. SyncManager inserts rows through insert and empties the
 * table through clear. peek, remove and recordFailure support replay: they read the oldest rows,
 * delete each row once sent, and count failed attempts.
 */
package com.torvanix.app.data.sync

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface SyncQueueDao {

    @Insert
    suspend fun insert(row: SyncQueueEntity): Long

    /** Oldest rows first, so writes replay in the order they were made. */
    @Query("SELECT * FROM sync_queue ORDER BY created_at ASC, id ASC LIMIT :limit")
    suspend fun peek(limit: Int): List<SyncQueueEntity>

    @Query("DELETE FROM sync_queue WHERE id = :id")
    suspend fun remove(id: Long)

    /**
     * attempts is incremented in SQL, so the row need not be read first. last_error is
     * overwritten, so only the newest message is kept.
     */
    @Query("UPDATE sync_queue SET attempts = attempts + 1, last_error = :error WHERE id = :id")
    suspend fun recordFailure(id: Long, error: String)

    @Query("SELECT * FROM sync_queue ORDER BY created_at ASC, id ASC")
    fun observe(): Flow<List<SyncQueueEntity>>

    @Query("DELETE FROM sync_queue")
    suspend fun clear()
}
