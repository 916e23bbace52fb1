/*
 * Backs the health and wellness screen: the signed-in member's exposure log and the department's
 * medication log are streamed as state flows, and new exposures are written through the
 * repository. Tenant and member ids are read from the session once, at construction.
 */
package com.torvanix.app.ui.viewmodels.ahj

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvanix.app.data.local.TokenStore
import com.torvanix.app.data.local.entity.ExposureLogEntity
import com.torvanix.app.data.local.entity.MedicationLogEntity
import com.torvanix.app.data.repository.AhjRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

// ─── Fire-Service Health & Wellness (post-exposure log) ───────────

@HiltViewModel
class HealthWellnessViewModel @Inject constructor(
    tokenStore: TokenStore,
    private val repo: AhjRepository
) : ViewModel() {

    val tenantId: Int = tokenStore.readSession()?.tenantId ?: -1
    /**
     * userId is text; an absent or non-numeric value becomes -1, so "abc" gives -1 while "42"
     * gives 42.
     */
    val memberId: Int = tokenStore.readSession()?.userId?.toIntOrNull() ?: -1

    /**
     * Both ids must be positive: tenant 3 with member -1 takes the fallback branch instead of
     * querying the repository.
     */
    val exposures: StateFlow<List<ExposureLogEntity>> = if (tenantId > 0 && memberId > 0)
        repo.observeExposures(tenantId, memberId)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList<ExposureLogEntity>())
    else emptyFlowState(viewModelScope)

    /** The department's medication administration log, newest first; empty without a tenant. */
    val medicationLog: StateFlow<List<MedicationLogEntity>> = if (tenantId > 0)
        /**
         * Depends only on the tenant, so it still loads when the user id is not numeric.
         */
        repo.observeMedicationLog(tenantId)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList<MedicationLogEntity>())
    else emptyFlowState(viewModelScope)

    fun logExposure(date: String, hazard: String, minutes: Int, ppe: String?, decon: String?, notes: String?) {
        // No result or error reaches the caller, and the write is cancelled if the ViewModel is
        // cleared.
        viewModelScope.launch {
            repo.logExposure(tenantId, memberId, date, hazard, minutes, ppe, decon, notes)
        }
    }
}
