/*
 * Exposes the tenant's inventory items as a state stream, refreshes them from the server on
 * creation, and passes stock adjustments to the repository. The tenant id is read once from the
 * saved session. Without a positive id, the items stay empty and no refresh runs.
 */
package com.torvanix.app.ui.viewmodels.portal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torvanix.app.data.local.TokenStore
import com.torvanix.app.data.local.entity.InventoryItemEntity
import com.torvanix.app.data.local.entity.TruckStockEntity
import com.torvanix.app.data.repository.PortalRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

// ─── Inventory ───────────────────────────────────────────────────────────────

@HiltViewModel
class InventoryViewModel @Inject constructor(
    private val tokenStore: TokenStore,
    private val repo: PortalRepository,
) : ViewModel() {
    val tenantId: Int = tokenStore.readSession()?.tenantId ?: -1

    val items: StateFlow<List<InventoryItemEntity>> =
        if (tenantId > 0) repo.observeInventory(tenantId).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())
        else emptyFlowState(viewModelScope)

    init {
        // Pulls the server's inventory into the local table observed above; a failed pull leaves the
        // saved rows as they are.
        if (tenantId > 0) viewModelScope.launch { repo.refreshInventory(tenantId) }
    }

    /**
     * Truck stock is looked up by tenant and vehicle, whereas the fleet's per-vehicle streams take
     * only the vehicle id.
     */
    fun observeTruckStock(vehicleId: String): Flow<List<TruckStockEntity>> =
        repo.observeTruckStock(tenantId, vehicleId)

    /**
     * The delta and reason go to the repository unchanged, and the call returns before the
     * adjustment finishes, with no outcome reported here.
     */
    fun adjust(item: InventoryItemEntity, delta: Int, reason: String) {
        viewModelScope.launch { repo.adjustInventory(item, delta, reason) }
    }
}
