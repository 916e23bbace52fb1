/*
 * Exposes one tenant's dispatch jobs from the repository as screen state, and passes job moves and
 * technician assignments to the repository. Neither action returns anything, so changes reach the
 * screen only through the observed flow.
 */
package com.torvanix.app.ui.viewmodels.portal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvanix.app.data.local.TokenStore
import com.torvanix.app.data.local.entity.DispatchJobEntity
import com.torvanix.app.data.repository.PortalRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class DispatchViewModel @Inject constructor(
    private val tokenStore: TokenStore,
    private val repo: PortalRepository,
) : ViewModel() {
    /**
     * This is read once, when the view model is built. If there is no session, the value is -1,
     * and any value of 0 or below skips both the observation and the refresh.
     */
    val tenantId: Int = tokenStore.readSession()?.tenantId ?: -1

    val jobs: StateFlow<List<DispatchJobEntity>> = if (tenantId > 0)
        /**
         * Upstream collection stops 5 seconds after the last subscriber leaves, so a quick
         * rotation does not restart it. Until the first emission, the list is empty.
         */
        repo.observeDispatchJobs(tenantId).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())
    else emptyFlowState(viewModelScope)

    init {
        // Pulls the server's dispatch board into the local table observed above; a failed pull leaves the
        // saved rows as they are.
        if (tenantId > 0) viewModelScope.launch { repo.refreshDispatchJobs(tenantId) }
    }

    /**
     * The call runs in viewModelScope, so it is cancelled if the view model is cleared before it
     * finishes.
     */
    fun moveJob(job: DispatchJobEntity, newStatus: String) {
        viewModelScope.launch { repo.moveJob(job, newStatus) }
    }

    fun assign(job: DispatchJobEntity, techId: Int) {
        viewModelScope.launch { repo.assignJob(job, techId) }
    }
}
