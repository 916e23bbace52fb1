/*
 * Backs a CRM pipeline screen. Opportunities for the session's tenant are observed as a state flow
 * and pulled from the server on start. They are changed through create, stage-move and activity
 * calls, each of which launches one repository call in the view model scope. Activities are
 * observed per opportunity on demand.
 */
package com.torvanix.app.ui.viewmodels.portal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvanix.app.data.local.TokenStore
import com.torvanix.app.data.local.entity.CrmActivityEntity
import com.torvanix.app.data.local.entity.CrmOpportunityEntity
import com.torvanix.app.data.repository.PortalRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class CrmViewModel @Inject constructor(
    private val tokenStore: TokenStore,
    private val repo: PortalRepository
) : ViewModel() {
    val tenantId = tokenStore.readSession()?.tenantId ?: -1

    val opportunities: StateFlow<List<CrmOpportunityEntity>> = if (tenantId > 0)
        repo.observeOpportunities(tenantId).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())
    else emptyFlowState(viewModelScope)

    init {
        // Pulls the server's CRM pipeline into the local table observed above; a failed pull leaves the
        // saved rows as they are.
        if (tenantId > 0) viewModelScope.launch { repo.refreshOpportunities(tenantId) }
    }

    /**
     * The repository flow is returned as is, with no stateIn, so it is not shared or kept here and
     * the caller must collect it.
     */
    fun observeActivities(opportunityId: String): Flow<List<CrmActivityEntity>> = repo.observeCrmActivities(opportunityId)

    /**
     * Uses the tenantId read at construction. The repository result is not kept, and the call is
     * cancelled if the view model is cleared before it finishes.
     */
    fun create(prospectName: String, company: String?, phone: String?, email: String?, source: String?, value: Double, probability: Int) {
        viewModelScope.launch { repo.createOpportunity(tenantId, prospectName, company, phone, email, source, value, probability) }
    }

    fun moveStage(opportunity: CrmOpportunityEntity, newStage: String) {
        viewModelScope.launch { repo.moveOpportunity(opportunity, newStage) }
    }

    fun addActivity(opportunity: CrmOpportunityEntity, type: String, note: String, followUp: String?) {
        viewModelScope.launch { repo.addCrmActivity(opportunity, type, note, followUp) }
    }
}
