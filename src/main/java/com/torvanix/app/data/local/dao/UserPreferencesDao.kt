/*
 * Room access to user_preferences rows: a replacing insert writes one row, and lookups by user_id
 * return a single row, either once or as a Flow.
 */
package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torvanix.app.data.local.entity.UserPreferencesEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface UserPreferencesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(row: UserPreferencesEntity)

    /**
     * Returns null when no row matches; with no ORDER BY, LIMIT 1 returns an unspecified row if
     * several share the user_id.
     */
    @Query("SELECT * FROM user_preferences WHERE user_id = :userId LIMIT 1")
    suspend fun findForUser(userId: Int): UserPreferencesEntity?

    @Query("SELECT * FROM user_preferences WHERE user_id = :userId LIMIT 1")
    fun observeForUser(userId: Int): Flow<UserPreferencesEntity?>
}
