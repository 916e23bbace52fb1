package com.torvanix.app.ui.viewmodels.portal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvanix.app.data.local.TokenStore
import com.torvanix.app.data.local.entity.CustomerBuildingEntity
import com.torvanix.app.data.remote.dto.PortalInvoiceDto
import com.torvanix.app.data.repository.PortalRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import com.torvanix.app.util.failureText

@HiltViewModel
class PortfolioDashboardViewModel @Inject constructor(
    private val tokenStore: TokenStore,
    private val repo: PortalRepository
) : ViewModel() {

    /**
     * refreshing, dashboard, error and lastSyncedAt all live in this one state object, so each update
     * copies the latest value rather than replacing it.
     */
    private val _ui = MutableStateFlow(PortalDashboardUiState())
    val uiState: StateFlow<PortalDashboardUiState> = _ui.asStateFlow()

    // -1 when there is no session or the id is missing / not numeric
    val tenantId: Int = tokenStore.readSession()?.tenantId ?: -1
    val userId: Int = tokenStore.readSession()?.userId?.toIntOrNull() ?: -1
    val viewer = tokenStore.viewer()
    val captureEvents get() = repo.captureEvents

    /** The owner's invoices from the server, kept as last fetched when a refresh fails. */
    private val _invoices = MutableStateFlow<List<PortalInvoiceDto>>(emptyList())
    val invoices: StateFlow<List<PortalInvoiceDto>> = _invoices.asStateFlow()

    /**
     * Buildings are observed only when both ids are positive; otherwise the list comes from
     * emptyFlowState and no repository query is made.
     */
    val buildings: StateFlow<List<CustomerBuildingEntity>> = if (tenantId > 0 && userId > 0) {
        repo.observeCustomerBuildings(tenantId, userId).stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            emptyList()
        )
    } else {
        emptyFlowState(viewModelScope)
    }

    init {
        refresh()
    }

    fun refresh() {
        viewModelScope.launch {
            // The old error is cleared but old data stays visible while loading.
            _ui.value = _ui.value.copy(refreshing = true, error = null)
            val r = repo.fetchPortalDashboard()
            // lastSyncedAt is stamped only on success; a failure keeps the previous dashboard.
            _ui.value = _ui.value.copy(
                refreshing = false,
                dashboard = r.getOrNull() ?: _ui.value.dashboard,
                lastSyncedAt = if (r.isSuccess) System.currentTimeMillis() else _ui.value.lastSyncedAt,
                error = r.failureText()
            )
        }
    }

    fun refreshInvoices() {
        viewModelScope.launch { repo.fetchPortalInvoices().getOrNull()?.let { _invoices.value = it } }
    }
}
