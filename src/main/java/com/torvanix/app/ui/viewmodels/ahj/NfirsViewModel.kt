package com.torvanix.app.ui.viewmodels.ahj

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvanix.app.data.local.TokenStore
import com.torvanix.app.data.local.entity.NfirsReportEntity
import com.torvanix.app.data.repository.AhjRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

// ── NFIRS ViewModel ──────────────────────────────────────────────────────────

@HiltViewModel
class NfirsViewModel @Inject constructor(
    private val tokenStore: TokenStore,
    private val repo: AhjRepository,
) : ViewModel() {
    /**
     * Falls back to -1 when there is no session, so every check below treats non-positive ids as
     * "no tenant".
     */
    val tenantId = tokenStore.readSession()?.tenantId ?: -1
    /**
     * Without a tenant, no repository query is made; WhileSubscribed(5000) keeps the source alive
     * for 5 seconds after the last collector leaves.
     */
    val reports: StateFlow<List<NfirsReportEntity>> = if (tenantId > 0) repo.observeNfirsReports(tenantId).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList()) else emptyFlowState(viewModelScope)
    fun validate(modules: Map<String, Map<String, Any?>>): List<String> = repo.validateNfirs(modules)
    fun saveDraft(incidentNumber: String, reportDate: String, typeCode: String, modules: Map<String, Map<String, Any?>>) {
        // Runs in viewModelScope, so the save is cancelled if the ViewModel is cleared first.
        viewModelScope.launch { repo.saveNfirsDraft(tenantId, incidentNumber, reportDate, typeCode, modules) }
    }
}
