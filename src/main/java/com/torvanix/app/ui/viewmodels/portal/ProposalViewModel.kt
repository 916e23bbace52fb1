/*
 * Shows the signed-in tenant's proposals from the local store and hands draft saves and sends to
 * the repository. The tenant id is read once from the session; the observed list and the startup
 * pull only run when it is positive.
 */
package com.torvanix.app.ui.viewmodels.portal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvanix.app.data.local.TokenStore
import com.torvanix.app.data.local.entity.ProposalEntity
import com.torvanix.app.data.local.entity.ProposalLineItemEntity
import com.torvanix.app.data.model.ProposalLineItemPayload
import com.torvanix.app.data.repository.PortalRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class ProposalViewModel @Inject constructor(
    private val tokenStore: TokenStore,
    private val repo: PortalRepository
) : ViewModel() {

    val tenantId: Int = tokenStore.readSession()?.tenantId ?: -1

    /**
     * The upstream stays collected for 5 seconds after the last subscriber leaves. Collectors see
     * an empty list until the first emission.
     */
    val proposals: StateFlow<List<ProposalEntity>> = if (tenantId > 0) {
        repo.observeProposals(tenantId).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())
    } else {
        emptyFlowState(viewModelScope)
    }

    init {
        // Pulls the server's proposals into the local table observed above; a failed pull leaves the
        // saved rows as they are.
        if (tenantId > 0) viewModelScope.launch { repo.refreshProposals(tenantId) }
    }

    /**
     * This returns the repository's flow directly, with no sharing or caching in this view model.
     */
    fun observeLines(proposalId: String): Flow<List<ProposalLineItemEntity>> =
        repo.observeProposalLines(proposalId)

    fun saveDraft(
        customerId: String?,
        title: String,
        lines: List<ProposalLineItemPayload>,
        deficiencyId: Int?,
        tiered: Boolean
    ) {
        // The call is launched and not awaited, and the repository's result is not read, so the
        // caller gets no success or failure signal. tenantId is passed as read, -1 included.
        viewModelScope.launch {
            repo.saveProposalDraft(tenantId, customerId, title, lines, deficiencyId, tiered)
        }
    }

    fun send(proposal: ProposalEntity) {
        // This uses the same fire-and-forget launch as saveDraft, and the entity is passed on
        // unchanged.
        viewModelScope.launch {
            repo.sendProposal(proposal)
        }
    }
}
