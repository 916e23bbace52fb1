/*
 * Declares evidence-row access: a suspending upsert, and a Flow of evidence rows for one
 * investigation id.
 */
package com.torvanix.app.data.local.dao

import com.torvanix.app.data.local.entity.InvestigationEvidenceEntity
import kotlinx.coroutines.flow.Flow

interface InvestigationEvidenceDao {
    suspend fun upsert(row: InvestigationEvidenceEntity)

    fun observeForInvestigation(id: String): Flow<List<InvestigationEvidenceEntity>>
}
