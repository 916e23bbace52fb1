package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.torvanix.app.data.local.entity.EvidenceCustodyLogEntity

import kotlinx.coroutines.flow.Flow

/**
 * Evidence custody log.
 * No @Delete or @Update operations are defined.
 */
@Dao
interface EvidenceCustodyLogDao {

    /**
     * REPLACE deletes a conflicting row and inserts this one, so a reused key overwrites that log
     * entry.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(row: EvidenceCustodyLogEntity)

    @Query("""
        SELECT * FROM evidence_custody_log 
        WHERE evidence_local_id = :id 
        ORDER BY transfer_date ASC
    """)
    /**
     * Entries come oldest first by transfer_date, and the list re-emits when the table changes.
     */
    fun observeForEvidence(id: String): Flow<List<EvidenceCustodyLogEntity>>
}
