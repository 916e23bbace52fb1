package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torvanix.app.data.local.entity.TrainingCourseEntity
import kotlinx.coroutines.flow.Flow

/** Read/write the on-device mirror of the training-course catalog. */
@Dao
interface TrainingCourseDao {
    /** Rows are sorted by title. */
    @Query("SELECT * FROM training_courses WHERE tenant_id = :tenantId ORDER BY title ASC")
    fun observeAll(tenantId: Int): Flow<List<TrainingCourseEntity>>

    /**
     * REPLACE overwrites existing rows that have the same key. An empty list writes nothing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAll(rows: List<TrainingCourseEntity>)
}
