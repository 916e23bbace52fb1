package com.torvanix.app.ui.viewmodels.tech

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvanix.app.data.local.TokenStore
import com.torvanix.app.data.local.entity.CustomerEntity
import com.torvanix.app.data.local.entity.EquipmentEntity
import com.torvanix.app.data.repository.CustomerRepository
import com.torvanix.app.data.repository.EquipmentRepository
import com.torvanix.app.domain.model.Session
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import com.torvanix.app.util.failureText

/**
 * Backs both the customer list screen and the customer detail screen.
 *
 * The list streams from the customer repository; detail equipment streams from the
 * equipment repository via [observeEquipment].
 */
@HiltViewModel
class CustomerViewModel @Inject constructor(
    private val tokenStore: TokenStore,
    private val customerRepository: CustomerRepository,
    private val equipmentRepository: EquipmentRepository
) : ViewModel() {

    private val _ui = MutableStateFlow(CustomerListUiState())
    val uiState: StateFlow<CustomerListUiState> = _ui.asStateFlow()

    /**
     * Read once at construction, so a session saved later is not seen by this instance.
     */
    private val session: Session? = tokenStore.readSession()

    /**
     * -1 marks "no tenant"; every tenant check below requires a positive id.
     */
    val tenantId: Int = session?.tenantId ?: -1

    /** Full customer list for the current tenant; empty when no tenant is known. */
    val customers: StateFlow<List<CustomerEntity>> =
        if (tenantId > 0) {
            // WhileSubscribed(5_000) keeps the upstream alive for 5 seconds after the last
            // collector leaves, so a brief resubscribe reuses it.
            customerRepository.observeAll(tenantId)
                .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())
        } else {
            // Without a tenant the list stays empty and never queries the repository.
            kotlinx.coroutines.flow.flowOf(emptyList<CustomerEntity>())
                .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
        }

    fun setQuery(q: String) { _ui.value = _ui.value.copy(query = q) }

    /** Re-syncs the customer list; any previous error stays until the sync finishes. */
    fun refresh() {
        viewModelScope.launch {
            _ui.value = _ui.value.copy(refreshing = true)
            val res = customerRepository.syncCustomers()
            // A successful sync yields a null message, which clears any earlier error.
            _ui.value = _ui.value.copy(refreshing = false, error = res.failureText())
        }
    }

    // ─── Detail support ────────────────────────────────────────────────────────

    /** Equipment for a customer; empty when no tenant is known. */
    fun observeEquipment(customerId: String): Flow<List<EquipmentEntity>> =
        if (tenantId > 0) equipmentRepository.observeForCustomer(tenantId, customerId)
        else kotlinx.coroutines.flow.flowOf(emptyList())

    /**
     * Refresh for the detail view: re-syncs the customer list, then the customer's equipment.
     * The customer sync error is reported first, otherwise the equipment error.
     */
    fun refreshDetail(customerId: String) {
        viewModelScope.launch {
            // Unlike refresh, the old error is cleared as soon as this starts.
            _ui.value = _ui.value.copy(refreshing = true, error = null)
            val custRes = customerRepository.syncCustomers()
            // Runs even when the customer sync failed; the two syncs run one after the other.
            val eqRes = equipmentRepository.refreshForCustomer(customerId)
            // If both syncs fail, only the customer sync message is kept.
            _ui.value = _ui.value.copy(
                refreshing = false,
                error = custRes.failureText() ?: eqRes.failureText()
            )
        }
    }

    /**
     * Refreshes a customer's equipment without touching [uiState]; the result is ignored.
     */
    fun refreshEquipment(customerId: String) {
        viewModelScope.launch { equipmentRepository.refreshForCustomer(customerId) }
    }
}
