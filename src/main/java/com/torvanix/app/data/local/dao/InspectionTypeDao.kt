/*
 * Declares Room access to inspection_types: a bulk insert that replaces conflicting rows, a live
 * list, and a delete of every row.
 */
package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torvanix.app.data.local.entity.InspectionTypeEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface InspectionTypeDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAll(rows: List<InspectionTypeEntity>)

    /**
     * Rows sort by category, then by name within one category.
     */
    @Query("SELECT * FROM inspection_types ORDER BY category, name")
    fun observeAll(): Flow<List<InspectionTypeEntity>>

    @Query("DELETE FROM inspection_types")
    suspend fun clearAll()
}
