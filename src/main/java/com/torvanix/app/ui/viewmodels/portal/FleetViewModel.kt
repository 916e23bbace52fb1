/*
 * Exposes one tenant's vehicles as a state stream and passes new maintenance and fuel entries to
 * the repository. The tenant id is read once from the saved session when the view model is built.
 * Without a positive id, the vehicle list stays empty and no refresh runs. Reads come from the
 * repository's local observation, while init pulls the server copy into that store. Writes are
 * launched in viewModelScope, so they are cancelled when the view model is cleared.
 */
package com.torvanix.app.ui.viewmodels.portal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torvanix.app.data.local.TokenStore
import com.torvanix.app.data.local.entity.FuelLogEntity
import com.torvanix.app.data.local.entity.VehicleEntity
import com.torvanix.app.data.local.entity.VehicleMaintenanceEntity
import com.torvanix.app.data.repository.PortalRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

// ─── Fleet ───────────────────────────────────────────────────────────────────

@HiltViewModel
class FleetViewModel @Inject constructor(
    private val tokenStore: TokenStore,
    private val repo: PortalRepository,
) : ViewModel() {
    /**
     * A value of -1 marks a missing session or tenant, and the vehicle stream and refresh check
     * for a positive id before using it.
     */
    val tenantId: Int = tokenStore.readSession()?.tenantId ?: -1

    /**
     * WhileSubscribed(5_000) keeps the query running for five seconds after the last collector
     * leaves, so a short gap does not restart it, and emptyList is shown until the first emission.
     */
    val vehicles: StateFlow<List<VehicleEntity>> =
        if (tenantId > 0) repo.observeVehicles(tenantId).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())
        else emptyFlowState(viewModelScope)

    init {
        // Pulls the server's fleet into the local table observed above; a failed pull leaves the
        // saved rows as they are.
        if (tenantId > 0) viewModelScope.launch { repo.refreshVehicles(tenantId) }
    }

    /**
     * Returned straight from the repository without stateIn, unlike vehicles.
     */
    fun observeMaintenance(vehicleId: String): Flow<List<VehicleMaintenanceEntity>> =
        repo.observeMaintenance(vehicleId)

    fun observeFuelLog(vehicleId: String): Flow<List<FuelLogEntity>> =
        repo.observeFuelLog(vehicleId)

    fun addMaintenance(
        vehicle: VehicleEntity,
        type: String,
        description: String?,
        cost: Double,
        vendor: String?,
        mileage: Int?,
        date: String,
    ) {
        // The call returns at once, and no result or error reaches the caller.
        viewModelScope.launch {
            repo.addMaintenance(tenantId, vehicle, type, description, cost, vendor, mileage, date)
        }
    }

    fun addFuel(
        vehicle: VehicleEntity,
        date: String,
        gallons: Double,
        cost: Double,
        mileage: Int,
        fuelType: String?,
    ) {
        viewModelScope.launch {
            repo.addFuelLog(tenantId, vehicle, date, gallons, cost, mileage, fuelType)
        }
    }
}
