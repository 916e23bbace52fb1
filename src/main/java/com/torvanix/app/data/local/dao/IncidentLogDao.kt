/*
 * Declares the incident-log DAO: a suspending upsert and an observable Flow of one incident's
 * entries.
 */
package com.torvanix.app.data.local.dao

import com.torvanix.app.data.local.entity.IncidentLogEntity

import kotlinx.coroutines.flow.Flow

interface IncidentLogDao {

    suspend fun upsert(row: IncidentLogEntity)

    /** Chronological — the live incident log. */
    fun observeForIncident(incidentId: String): Flow<List<IncidentLogEntity>>
}
