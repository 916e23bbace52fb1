/*
 * Drives the technician work order screen. workOrders streams every stored work order for the
 * session's tenant, and uiState holds a filter label together with refresh progress and any error.
 * The filter is only stored; workOrders is not filtered here. The ids are read from the session
 * once, and -1 is used when an id is absent or not numeric. refresh runs from init, and markStatus
 * passes status changes to the repository without reporting a result.
 */
package com.torvanix.app.ui.viewmodels.tech

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvanix.app.data.local.TokenStore
import com.torvanix.app.data.local.entity.WorkOrderEntity
import com.torvanix.app.data.repository.WorkOrderRepository
import com.torvanix.app.ui.routing.RoleRouter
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
class WorkOrderViewModel @Inject constructor(
    private val tokenStore: TokenStore,
    private val workOrderRepository: WorkOrderRepository
) : ViewModel() {

    private val _ui = MutableStateFlow(WorkOrderUiState())
    val uiState: StateFlow<WorkOrderUiState> = _ui.asStateFlow()

    // Session (tenant & tech id)
    private val session = tokenStore.readSession()
    private val tenantId: Int = session?.tenantId ?: -1
    private val technicianId: Int = session?.userId?.toIntOrNull() ?: -1

    // All work orders of the tenant
    val workOrders: StateFlow<List<WorkOrderEntity>> = if (tenantId > 0)
        /**
         * Only the tenant is checked here. A session with a non-numeric userId therefore still
         * shows these rows, but refresh will never run.
         */
        workOrderRepository.observeAll(tenantId)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())
    else
        kotlinx.coroutines.flow.flowOf(emptyList<WorkOrderEntity>())
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    init {
        refresh()
    }

    /**
     * The value is free-form and is stored as given, with no check.
     */
    fun setFilter(f: String) { _ui.value = _ui.value.copy(filter = f) }

    fun refresh() {
        if (tenantId <= 0 || technicianId <= 0) return
        viewModelScope.launch {
            // The previous error is cleared at the start of each refresh.
            _ui.value = _ui.value.copy(refreshing = true, error = null)
            // An owner or manager opens the company's work orders from the operations home, so the
            // company's rows (-1) are fetched for them; a technician fetches their own.
            val scope = if (session?.role?.let(RoleRouter::spDestination) == "sp_operations") -1 else technicianId
            // The second argument is either -1 for company-wide rows or the technician's id.
            val r = workOrderRepository.refresh(tenantId, scope)
            _ui.value = _ui.value.copy(refreshing = false, error = r.failureText())
        }
    }

    /**
     * Unlike refresh, there is no session check here, and the outcome is not written to uiState.
     */
    fun markStatus(wo: WorkOrderEntity, newStatus: String, notes: String? = null) {
        viewModelScope.launch {
            workOrderRepository.markStatus(wo, newStatus, notes)
        }
    }
}
