/*
 * Holds the dashboard screen state: a UI state with a refreshing flag, the last sync time, the
 * fetched dashboard and error text, plus three live counts for the signed-in tenant. The tenant id
 * is read once from the stored session when the view model is built. Without a positive id, each
 * count is fixed at 0 and the repository is not queried for it. Construction starts one fetch
 * through refresh, and the screen can call refresh again later.
 */
package com.torvanix.app.ui.viewmodels.ahj

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvanix.app.data.local.TokenStore
import com.torvanix.app.data.repository.AhjRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import com.torvanix.app.util.failureText

@HiltViewModel
class AhjDashboardViewModel @Inject constructor(
    private val tokenStore: TokenStore,
    private val repo: AhjRepository,
) : ViewModel() {

    private val _ui = MutableStateFlow(AhjDashboardUiState())
    val uiState: StateFlow<AhjDashboardUiState> = _ui.asStateFlow()

    /**
     * -1 stands for no session or no tenant id, which the count flows below check with tenantId >
     * 0.
     */
    val tenantId: Int = tokenStore.readSession()?.tenantId ?: -1

    /**
     * WhileSubscribed(5_000) keeps the repository flow running for five seconds after the last
     * collector leaves, so a brief gap does not restart it. Readers see 0 until the first value
     * arrives.
     */
    val newSubmissions: StateFlow<Int> = if (tenantId > 0) repo.observeNewSubmissionCount(tenantId)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), 0) else flowOf(0).stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    val overdueBuildings: StateFlow<Int> = if (tenantId > 0) repo.observeOverdueBuildings(tenantId)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), 0) else flowOf(0).stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    val openEnforcement: StateFlow<Int> = if (tenantId > 0) repo.observeOpenEnforcementCount(tenantId)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), 0) else flowOf(0).stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    init {
        refresh()
    }

    fun refresh() {
        // Calls are not serialized: two quick refreshes run side by side, and whichever finishes
        // last writes the final state.
        viewModelScope.launch {
            // Clearing the error here keeps an old message from showing while the new fetch runs.
            _ui.value = _ui.value.copy(refreshing = true, error = null)
            val result = repo.fetchDashboard()
            // The timestamp and dashboard are replaced only on success; a failure keeps the previous ones
            _ui.value = _ui.value.copy(
                refreshing = false,
                lastSyncedAt = if (result.isSuccess) System.currentTimeMillis() else _ui.value.lastSyncedAt,
                dashboard = result.getOrNull() ?: _ui.value.dashboard,
                error = result.failureText(),
            )
        }
    }
}
