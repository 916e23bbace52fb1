/*
 * Gives an incident-command screen the tenant's incidents plus per-incident resource and log
 * streams, and launches log appends and incident closing through the repository. The tenant id
 * comes from the stored session once, at construction, and is passed to log appends, while closing
 * uses only the incident entity.
 */
package com.torvanix.app.ui.viewmodels.ahj

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvanix.app.data.local.TokenStore
import com.torvanix.app.data.local.entity.IncidentEntity
import com.torvanix.app.data.local.entity.IncidentLogEntity
import com.torvanix.app.data.local.entity.IncidentResourceEntity
import com.torvanix.app.data.repository.AhjRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Per-incident command surface: resource assignments, the live action log,
 * and closing the incident.
 */
@HiltViewModel
class IncidentCommandViewModel @Inject constructor(
    private val tokenStore: TokenStore,
    private val repo: AhjRepository,
) : ViewModel() {

    /**
     * Holds -1 when no session is stored, and incidents then never starts the repository query.
     */
    val tenantId = tokenStore.readSession()?.tenantId ?: -1

    /** The department's incidents, newest first; empty without a tenant. */
    val incidents: StateFlow<List<IncidentEntity>> =
        if (tenantId > 0) repo.observeIncidents(tenantId).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())
        else emptyFlowState(viewModelScope)

    /**
     * Returned straight from the repository rather than cached or shared by this ViewModel.
     */
    fun observeResources(incidentId: String): Flow<List<IncidentResourceEntity>> =
        repo.observeIncidentResources(incidentId)

    fun observeLog(incidentId: String): Flow<List<IncidentLogEntity>> =
        repo.observeIncidentLog(incidentId)

    fun appendLog(incidentId: String, author: String, text: String) {
        // Runs in viewModelScope, so the append is cancelled if the ViewModel is cleared before it
        // completes.
        viewModelScope.launch {
            repo.appendIncidentLog(tenantId, incidentId, author, text)
        }
    }

    fun closeIncident(incident: IncidentEntity) {
        viewModelScope.launch { repo.closeIncident(incident) }
    }
}
