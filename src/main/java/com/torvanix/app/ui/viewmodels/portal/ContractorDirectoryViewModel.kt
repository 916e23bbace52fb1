/*
 * Lists the contractors tied to the signed-in customer, as rows observed from the repository for a
 * tenant and user pair. Both ids come from the saved session at construction. The observed flow
 * and the server pull are set up only when both are positive.
 */
package com.torvanix.app.ui.viewmodels.portal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvanix.app.data.local.TokenStore
import com.torvanix.app.data.local.entity.CustomerContractorEntity
import com.torvanix.app.data.repository.PortalRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class ContractorDirectoryViewModel @Inject constructor(
    tokenStore: TokenStore,
    private val repo: PortalRepository
) : ViewModel() {
    val tenantId = tokenStore.readSession()?.tenantId ?: -1
    /**
     * The session's userId is text; a missing session or a value that is not a whole number gives
     * -1.
     */
    val userId = tokenStore.readSession()?.userId?.toIntOrNull() ?: -1
    val contractors: StateFlow<List<CustomerContractorEntity>> = if (tenantId > 0 && userId > 0) repo.observeCustomerContractors(tenantId, userId).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList()) else emptyFlowState(viewModelScope)

    init {
        // Pulls the server's contractors into the local table that [contractors] observes; a failed
        // pull leaves the saved rows as they are.
        if (tenantId > 0 && userId > 0) viewModelScope.launch { repo.refreshCustomerContractors(tenantId, userId) }
    }
}
