/*
 * Backs a fire-investigation screen with a tenant-wide case list, case creation, per-case evidence
 * streams and per-item custody streams, and writes custody transfers through the repository.
 * Streams are observed by id, while writes launch in viewModelScope and carry the tenant id read
 * once from the session.
 */
package com.torvanix.app.ui.viewmodels.ahj

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvanix.app.data.local.TokenStore
import com.torvanix.app.data.local.entity.EvidenceCustodyLogEntity
import com.torvanix.app.data.local.entity.InvestigationEntity
import com.torvanix.app.data.local.entity.InvestigationEvidenceEntity
import com.torvanix.app.data.repository.AhjRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** Fire-investigation cases list + per-case evidence/custody view. */
@HiltViewModel
class InvestigationViewModel @Inject constructor(
    private val tokenStore: TokenStore,
    private val repo: AhjRepository,
) : ViewModel() {

    /**
     * Read once and set to -1 when no session is stored, in which case cases is not backed by a
     * repository query.
     */
    val tenantId = tokenStore.readSession()?.tenantId ?: -1

    /**
     * Shared with a five-second WhileSubscribed window and an empty initial list.
     */
    val cases: StateFlow<List<InvestigationEntity>> =
        if (tenantId > 0) repo.observeInvestigations(tenantId)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())
        else emptyFlowState(viewModelScope)

    fun createInvestigation(address: String) {
        viewModelScope.launch { repo.createInvestigation(tenantId, address) }
    }

    fun observeEvidence(investigationId: String): Flow<List<InvestigationEvidenceEntity>> =
        repo.observeEvidence(investigationId)

    fun observeCustodyLog(evidenceId: String): Flow<List<EvidenceCustodyLogEntity>> = repo.observeCustodyLog(evidenceId)

    /**
     * signatureHash is passed through unchanged, and this method neither computes nor checks it.
     */
    fun recordTransfer(evidenceId: String, from: String, to: String, purpose: String?, signatureHash: String) {
        viewModelScope.launch {
            repo.recordCustodyTransfer(tenantId, evidenceId, from, to, purpose, signatureHash)
        }
    }
}
