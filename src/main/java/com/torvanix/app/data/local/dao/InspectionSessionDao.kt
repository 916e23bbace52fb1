/*
 * Room access for inspection sessions and their event logs. A session points to a local inspection
 * and may also carry a remote session id. Events belong to a session through session_local_id and
 * are read in recorded_at order.
 */
package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.torvanix.app.data.local.entity.InspectionSessionEntity
import com.torvanix.app.data.local.entity.InspectionSessionEventEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface InspectionSessionDao {
    /**
     * Returns the new session's rowid. The default strategy aborts on a key conflict.
     */
    @Insert
    suspend fun insertSession(session: InspectionSessionEntity): Long

    @Update
    suspend fun updateSession(session: InspectionSessionEntity)

    @Query("SELECT * FROM inspection_sessions WHERE local_id = :sessionLocalId LIMIT 1")
    suspend fun getSessionById(sessionLocalId: Long): InspectionSessionEntity?

    @Query("SELECT * FROM inspection_sessions WHERE local_inspection_id = :localInspectionId ORDER BY start_timestamp_local DESC LIMIT 1")
    suspend fun getLatestSessionForInspection(localInspectionId: Long): InspectionSessionEntity?

    @Query("SELECT * FROM inspection_sessions WHERE remote_session_id = :remoteSessionId ORDER BY updated_at DESC LIMIT 1")
    suspend fun getLatestSessionForRemote(remoteSessionId: Int): InspectionSessionEntity?

    @Query("SELECT * FROM inspection_sessions WHERE sync_status IN ('pending', 'conflict', 'failed')")
    fun getActiveSessions(): Flow<List<InspectionSessionEntity>>

    @Insert
    suspend fun insertEvent(event: InspectionSessionEventEntity): Long

    /**
     * Inserts a batch of events under the default abort-on-conflict rule.
     */
    @Insert
    suspend fun insertEvents(events: List<InspectionSessionEventEntity>)

    /**
     * Oldest event first; events that share a recorded_at value come back in no defined order.
     */
    @Query("SELECT * FROM inspection_session_events WHERE session_local_id = :sessionLocalId ORDER BY recorded_at ASC")
    fun getEventsForSession(sessionLocalId: Long): Flow<List<InspectionSessionEventEntity>>

    /**
     * One-shot read with the same ordering.
     */
    @Query("SELECT * FROM inspection_session_events WHERE session_local_id = :sessionLocalId ORDER BY recorded_at ASC")
    suspend fun getEventsForSessionSync(sessionLocalId: Long): List<InspectionSessionEventEntity>
}
