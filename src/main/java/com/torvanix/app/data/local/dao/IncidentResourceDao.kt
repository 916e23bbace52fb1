/*
 * Room DAO that writes incident resource rows, replacing any row with the same key, and streams
 * the rows that belong to one local incident id.
 */
package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torvanix.app.data.local.entity.IncidentResourceEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface IncidentResourceDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(row: IncidentResourceEntity)

    /**
     * The filter uses the incident's local id, not a server id.
     */
    @Query("SELECT * FROM incident_resources WHERE incident_local_id = :incidentId")
    fun observeForIncident(incidentId: String): Flow<List<IncidentResourceEntity>>
}
