/*
 * Keeps the pre-incident plan of one building: load copies the repository's plan into plan, and
 * save writes the given data and then reloads it. Both calls return at once when the session has
 * no tenant id above zero, which leaves plan unchanged, and it starts as null.
 */
package com.torvanix.app.ui.viewmodels.ahj

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvanix.app.data.local.TokenStore
import com.torvanix.app.data.local.entity.PreIncidentPlanEntity
import com.torvanix.app.data.repository.AhjRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PreIncidentPlanViewModel @Inject constructor(
    private val tokenStore: TokenStore,
    private val repo: AhjRepository,
) : ViewModel() {
    /**
     * Read once at construction, so a later sign-in is not picked up; it is -1 when there is no
     * session or no tenant id.
     */
    val tenantId = tokenStore.readSession()?.tenantId ?: -1
    private val _plan = MutableStateFlow<PreIncidentPlanEntity?>(null)
    val plan: StateFlow<PreIncidentPlanEntity?> = _plan.asStateFlow()
    fun load(buildingId: Int) {
        if (tenantId <= 0) return
        viewModelScope.launch { _plan.value = repo.loadPreIncidentPlan(tenantId, buildingId) }
    }
    fun save(buildingId: Int, planData: Map<String, Any?>) {
        if (tenantId <= 0) return
        viewModelScope.launch {
            repo.savePreIncidentPlan(tenantId, buildingId, planData)
            // Reloading after the save, in the same coroutine, makes plan show the written data.
            _plan.value = repo.loadPreIncidentPlan(tenantId, buildingId)
        }
    }
}
