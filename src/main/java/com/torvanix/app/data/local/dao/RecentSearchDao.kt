/*
 * Declares Room access to stored recent searches. Upsert replaces rows that conflict on a key,
 * observeRecent streams every row newest searched_at first, and the two deletes remove a single id
 * or all rows.
 */
package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torvanix.app.data.local.entity.RecentSearchEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface RecentSearchDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(row: RecentSearchEntity)

    @Query("SELECT * FROM recent_searches ORDER BY searched_at DESC")
    fun observeRecent(): Flow<List<RecentSearchEntity>>

    /**
     * An id that matches no row deletes nothing and raises no error.
     */
    @Query("DELETE FROM recent_searches WHERE id = :id")
    suspend fun delete(id: String)

    @Query("DELETE FROM recent_searches")
    suspend fun clear()
}
