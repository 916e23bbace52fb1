/*
 * Lists the tenant's enforcement cases as a state flow and forwards case creation and stage
 * changes to the repository without returning results.
 */
package com.torvanix.app.ui.viewmodels.ahj

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvanix.app.data.local.TokenStore
import com.torvanix.app.data.local.entity.EnforcementCaseEntity
import com.torvanix.app.data.repository.AhjRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** Enforcement: open cases, advance their stages. */
@HiltViewModel
class EnforcementViewModel @Inject constructor(
    private val tokenStore: TokenStore,
    private val repo: AhjRepository
) : ViewModel() {

    /**
     * Read once when the ViewModel is built; -1 without a session.
     */
    val tenantId: Int = tokenStore.readSession()?.tenantId ?: -1
    /**
     * Collection starts with the first subscriber and stops 5 seconds after the last leaves, so a
     * quick configuration change reuses it; the value is an empty list until data arrives.
     */
    val cases: StateFlow<List<EnforcementCaseEntity>> = if (tenantId > 0)
        repo.observeEnforcementCases(tenantId).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList<EnforcementCaseEntity>())
    else emptyFlowState(viewModelScope)

    fun createCase(buildingId: Int?, violationType: String) {
        viewModelScope.launch { repo.createEnforcementCase(tenantId, buildingId, violationType) }
    }

    /**
     * Runs in viewModelScope, so it is cancelled if the ViewModel is cleared first.
     */
    fun advance(case_: EnforcementCaseEntity, nextStage: String) {
        viewModelScope.launch { repo.advanceEnforcementStage(case_, nextStage) }
    }
}
