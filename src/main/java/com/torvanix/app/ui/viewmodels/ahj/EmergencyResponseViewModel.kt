/*
 * Backs the emergency response screen: loadPlanFor fetches a building's pre-incident plan into one
 * UI state flow, and startIncident creates an incident straight through the repository. Both use a
 * tenant id read once from the stored session and do nothing without it.
 */
package com.torvanix.app.ui.viewmodels.ahj

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvanix.app.data.local.TokenStore
import com.torvanix.app.data.local.entity.IncidentEntity
import com.torvanix.app.data.repository.AhjRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Pre-incident plan panel + Start Incident action for Emergency Response. */
@HiltViewModel
class EmergencyResponseViewModel @Inject constructor(
    private val tokenStore: TokenStore,
    private val repo: AhjRepository
) : ViewModel() {

    private val _ui = MutableStateFlow(EmergencyResponseUiState())
    val uiState: StateFlow<EmergencyResponseUiState> = _ui.asStateFlow()

    /**
     * Read once at construction and -1 without a session, so a later sign-in is not seen by this
     * instance.
     */
    val tenantId: Int = tokenStore.readSession()?.tenantId ?: -1

    private var loadJob: Job? = null

    fun loadPlanFor(buildingId: Int, buildingName: String?) {
        if (tenantId <= 0) return
        // Cancelling first stops a slower earlier load from finishing late and overwriting the
        // newly chosen building's plan.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // A fresh state rather than a copy, so the previous plan and error are cleared while
            // loading.
            _ui.value = EmergencyResponseUiState(loading = true, buildingName = buildingName)
            val plan = repo.loadPreIncidentPlan(tenantId, buildingId)
            // copy keeps the building name set above.
            _ui.value = _ui.value.copy(loading = false, plan = plan)
        }
    }

    /** Creates a new incident at the given address. Returns null when no tenant is set. */
    suspend fun startIncident(address: String, type: String?): IncidentEntity? {
        if (tenantId <= 0) return null
        return repo.createIncident(tenantId, address, type)
    }
}
