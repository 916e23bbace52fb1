/*
 * Shows commission data for the signed-in tenant: a summary fetched once into a state holder, and
 * a list of rules observed from the repository. The tenant id is read from the saved session at
 * construction. The rules flow and the rules pull need a positive id, but the summary fetch runs
 * regardless.
 */
package com.torvanix.app.ui.viewmodels.portal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvanix.app.data.local.TokenStore
import com.torvanix.app.data.local.entity.CommissionRuleEntity
import com.torvanix.app.data.model.CommissionSummaryDto
import com.torvanix.app.data.repository.PortalRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class CommissionViewModel @Inject constructor(
    tokenStore: TokenStore,
    private val repo: PortalRepository
) : ViewModel() {
    /**
     * A missing session gives -1, which fails every tenantId > 0 check below.
     */
    val tenantId = tokenStore.readSession()?.tenantId ?: -1
    private val _summary = MutableStateFlow<CommissionSummaryDto?>(null)
    val summary: StateFlow<CommissionSummaryDto?> = _summary.asStateFlow()
    /**
     * WhileSubscribed(5_000) keeps the upstream running for five seconds after the last collector
     * stops, so a quick resubscribe reuses it.
     */
    val rules: StateFlow<List<CommissionRuleEntity>> = if (tenantId > 0) repo.observeCommissionRules(tenantId).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList()) else emptyFlowState(viewModelScope)

    /**
     * getOrNull turns a failed fetch into null, so summary stays null; the argument passed is
     * null.
     */
    init { viewModelScope.launch { _summary.value = repo.fetchCommissionSummary(null).getOrNull() } }

    /** The rules are pulled from the server as the screen opens, as the other SP lists are. */
    init { if (tenantId > 0) viewModelScope.launch { repo.refreshCommissionRules(tenantId) } }
}
