/*
 * Runs a quick-start flow that searches backend customers, loads a chosen customer's sites and
 * equipment, and creates an inspection from the selections. All screen data sits in one `State`
 * held by a private `MutableStateFlow` and exposed read-only as `state`. Each pick clears the
 * selections below it: a query clears customer, site and asset; a customer clears site and asset.
 * Network work runs in three cancellable jobs, and each loader calls `ensureActive` after its
 * request so a superseded call never writes results. `start` needs a type, a customer and a site;
 * the asset is optional.
 */
package com.torvanix.app.ui.screens.tech

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvanix.app.data.remote.TorvanixApi
import com.torvanix.app.data.remote.dto.CustomerDto
import com.torvanix.app.data.remote.dto.InspectionDto
import com.torvanix.app.data.remote.dto.QuickStartEquipmentDto
import com.torvanix.app.data.remote.dto.QuickStartServiceAddressDto
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class QuickStartViewModel @Inject constructor(
    private val api: TorvanixApi
) : ViewModel() {

    /**
     * `customerSource` carries a status message about the customer list, separate from `error`.
     * Customer ids are strings while the site id is an `Int`, which is converted to a string when
     * sent to the API.
     */
    data class State(
        val query: String = "",
        val customers: List<CustomerDto> = emptyList(),
        val customerSource: String = "Enter at least 2 characters to search backend customers.",
        val selectedCustomerId: String? = null,
        val serviceAddresses: List<QuickStartServiceAddressDto> = emptyList(),
        val selectedServiceAddressId: Int? = null,
        val assets: List<QuickStartEquipmentDto> = emptyList(),
        val selectedAssetId: String? = null,
        val selectedInspectionType: String = "",
        val loadingCustomers: Boolean = false,
        val loadingSites: Boolean = false,
        val loadingAssets: Boolean = false,
        val creating: Boolean = false,
        val error: String? = null
    )

    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()
    /**
     * Kept so that a newer query can cancel the search still running for an older one.
     */
    private var customerSearchJob: Job? = null
    private var customerDetailJob: Job? = null
    /**
     * Set both by `pickServiceAddress` and by `loadCustomerDetail`, so the most recent site choice
     * always replaces an earlier equipment load.
     */
    private var equipmentJob: Job? = null

    fun setQuery(q: String) {
        // The customer list itself is left as is until the new search finishes or is rejected. The
        // chosen inspection type survives a new query.
        _state.update {
            it.copy(
                query = q,
                selectedCustomerId = null,
                serviceAddresses = emptyList(),
                selectedServiceAddressId = null,
                assets = emptyList(),
                selectedAssetId = null,
                error = null
            )
        }

        // The cancel happens before the length check, so an in-flight search cannot overwrite the
        // emptied list after a short query. For example, "ab " trims to "ab" (length 2) and
        // searches, while " a" trims to "a" and only resets.
        customerSearchJob?.cancel()
        val normalized = q.trim()
        if (normalized.length < 2) {
            _state.update {
                it.copy(
                    customers = emptyList(),
                    customerSource = "Enter at least 2 characters to search backend customers.",
                    loadingCustomers = false
                )
            }
            return
        }

        customerSearchJob = viewModelScope.launch {
            searchBackendCustomers(normalized)
        }
    }

    /**
     * No validation happens here; a blank type is only rejected later by `start`.
     */
    fun pickType(type: String) {
        _state.update {
            it.copy(
                selectedInspectionType = type,
                error = null
            )
        }
    }

    fun pickCustomer(customer: CustomerDto) {
        val id = customer.id
        // A null or blank id leaves every selection unchanged and only sets `error`.
        if (id.isNullOrBlank()) {
            _state.update { it.copy(error = "Selected customer is missing an id") }
            return
        }

        // Both loading flags go up because `loadCustomerDetail` fills the sites and may then start
        // the equipment load.
        _state.update {
            it.copy(
                selectedCustomerId = id,
                serviceAddresses = emptyList(),
                selectedServiceAddressId = null,
                assets = emptyList(),
                selectedAssetId = null,
                loadingSites = true,
                loadingAssets = true,
                error = null
            )
        }

        // The equipment job is cancelled too, so assets from the previous customer's site cannot
        // land after the switch.
        customerDetailJob?.cancel()
        equipmentJob?.cancel()
        customerDetailJob = viewModelScope.launch {
            loadCustomerDetail(id)
        }
    }

    fun pickServiceAddress(site: QuickStartServiceAddressDto) {
        val serviceAddressId = site.id
        if (serviceAddressId == null) {
            _state.update { it.copy(error = "Selected site is missing an id") }
            return
        }

        // `assets` is not cleared, so the previous site's list stays visible until `loadEquipment`
        // replaces it or empties it on failure.
        _state.update {
            it.copy(
                selectedServiceAddressId = serviceAddressId,
                selectedAssetId = null,
                loadingAssets = true,
                error = null
            )
        }
        equipmentJob?.cancel()
        equipmentJob = viewModelScope.launch {
            // The customer id is read from the current state when the coroutine runs, and it is
            // passed through even if it is null.
            loadEquipment(_state.value.selectedCustomerId, serviceAddressId)
        }
    }

    /**
     * The asset id is not checked here; a null `idString` is stored as the selection.
     */
    fun pickAsset(asset: QuickStartEquipmentDto) {
        _state.update {
            it.copy(
                selectedAssetId = asset.idString,
                error = null
            )
        }
    }

    fun start(onCreated: (Int) -> Unit) {
        // One snapshot feeds both the checks and the request, so later state changes cannot alter
        // what is sent. The checks run in order (type, then customer, then site), and only the
        // first failure is reported.
        val snapshot = state.value
        if (snapshot.selectedInspectionType.isBlank()) {
            _state.update { it.copy(error = "Pick an inspection type") }
            return
        }
        if (snapshot.selectedCustomerId.isNullOrBlank()) {
            _state.update { it.copy(error = "Select a backend customer before starting") }
            return
        }
        if (snapshot.selectedServiceAddressId == null) {
            _state.update { it.copy(error = "Select a backend site before starting") }
            return
        }

        _state.update { it.copy(creating = true, error = null) }
        viewModelScope.launch {
            // The asset is looked up by `idString` and only appears in the free-text notes. For
            // example, an asset named "Pump" with id "42" yields "Quick Start selected asset: Pump
            // (42)".
            val selectedEquipment = snapshot.assets.firstOrNull { it.idString == snapshot.selectedAssetId }
            val result = runCatching {
                api.createInspection(
                    InspectionDto(
                        customerId = snapshot.selectedCustomerId,
                        serviceAddressId = snapshot.selectedServiceAddressId.toString(),
                        inspectionType = snapshot.selectedInspectionType,
                        mode = "phone",
                        notes = selectedEquipment?.let {
                            "Quick Start selected asset: ${it.displayName}" +
                                (it.idString?.let { id -> " ($id)" } ?: "")
                        }
                    )
                )
            }
            val response = result.getOrNull()
            // Success needs three things: no thrown exception, a non-null response, and a 2xx
            // status.
            if (result.isSuccess && response != null && response.isSuccessful) {
                val created = response.body()
                val inspectionId = created?.id
                if (created == null || inspectionId == null) {
                    _state.update {
                        it.copy(creating = false, error = "Server did not return an inspection id")
                    }
                    return@launch
                }
                // At this point the server has already created the inspection, but `onCreated` is
                // withheld when the returned record lacks customer or site linkage.
                if (created.customerId.isNullOrBlank()) {
                    _state.update {
                        it.copy(
                            creating = false,
                            error = "Server created the inspection without customer linkage"
                        )
                    }
                    return@launch
                }
                if (created.serviceAddressId.isNullOrBlank()) {
                    _state.update {
                        it.copy(
                            creating = false,
                            error = "Server created the inspection without site linkage"
                        )
                    }
                    return@launch
                }
                _state.update { it.copy(creating = false, error = null) }
                onCreated(inspectionId)
            } else {
                // The error text is chosen in order: the exception message, then the HTTP code (a
                // 500 gives "HTTP 500"), then a generic text.
                val message = result.exceptionOrNull()?.message
                    ?: response?.let { "HTTP ${it.code()}" }
                    ?: "Failed to start inspection"
                _state.update { it.copy(creating = false, error = message) }
            }
        }
    }

    /**
     * Tries the filtered company-customer endpoint first (25 active rows, page 1). If that
     * endpoint throws or returns a non-2xx status, it falls back to the plain customer list.
     */
    private suspend fun searchBackendCustomers(query: String) {
        _state.update {
            it.copy(
                customerSource = "Searching backend customers...",
                loadingCustomers = true,
                error = null
            )
        }

        val companySearch = runCatching { api.getCompanyCustomers(25, 1, query, "active") }.getOrNull()
        // `runCatching` absorbs whatever the suspended call throws, so this check is what stops a
        // cancelled search from writing stale rows.
        currentCoroutineContext().ensureActive()
        if (companySearch?.isSuccessful == true) {
            val rows = companySearch.body()?.customers ?: emptyList()
            _state.update {
                it.copy(
                    customers = rows,
                    customerSource = if (rows.isEmpty()) {
                        "Backend returned no matching customers."
                    } else {
                        "Backend customer results."
                    },
                    loadingCustomers = false
                )
            }
            return
        }

        // Fall back to the general customer list and filter it locally.
        val customersResponse = runCatching { api.getCustomers(100, 1) }.getOrNull()
        currentCoroutineContext().ensureActive()
        if (customersResponse?.isSuccessful == true) {
            // Only the first 100 customers are searched, matching on name or address without
            // regard to case. For example, "oak" matches "Oak Street Plumbing".
            val rows = customersResponse.body()?.customers.orEmpty().filter {
                it.displayName.contains(query, ignoreCase = true) ||
                    it.address.orEmpty().contains(query, ignoreCase = true)
            }
            _state.update {
                it.copy(
                    customers = rows,
                    customerSource = if (rows.isEmpty()) {
                        "Backend returned no matching customers."
                    } else {
                        "Backend customer results."
                    },
                    loadingCustomers = false
                )
            }
            return
        }

        // The company-search status code wins when both attempts produced a response. For example,
        // a 403 from the first call followed by an exception from the fallback gives "Customer
        // search HTTP 403".
        val message = companySearch?.let { "Customer search HTTP ${it.code()}" }
            ?: customersResponse?.let { "Customer search HTTP ${it.code()}" }
            ?: "Customer search failed"

        _state.update {
            it.copy(
                customers = emptyList(),
                customerSource = "Customer search failed. Pull fresh auth and retry.",
                loadingCustomers = false,
                error = message
            )
        }
    }

    /**
     * Fetches one customer's detail record, which supplies both the site list and an initial
     * equipment list.
     */
    private suspend fun loadCustomerDetail(customerId: String) {
        val detailResponse = runCatching { api.getCompanyCustomerDetail(customerId) }.getOrNull()
        currentCoroutineContext().ensureActive()
        // Any failure here empties both sites and assets and clears both loading flags.
        if (detailResponse == null || !detailResponse.isSuccessful) {
            val message = detailResponse?.let { "Customer detail HTTP ${it.code()}" }
                ?: "Customer detail failed"
            _state.update {
                it.copy(
                    serviceAddresses = emptyList(),
                    assets = emptyList(),
                    loadingSites = false,
                    loadingAssets = false,
                    error = message
                )
            }
            return
        }

        val body = detailResponse.body()
        // Only sites explicitly marked inactive are dropped; a null `active` keeps the site.
        val sites = body?.serviceAddresses.orEmpty().filter { it.active != false }
        val equipment = body?.equipment.orEmpty()

        // The first remaining site is picked automatically, and the detail equipment is filtered
        // to it so assets show at once. With no sites, all of the equipment is shown instead.
        val selectedServiceAddressId = sites.firstOrNull()?.id
        val assets = if (selectedServiceAddressId == null) {
            equipment
        } else {
            equipment.filter { it.serviceAddressId == selectedServiceAddressId }
        }

        // `loadingAssets` stays true only when a follow-up equipment load is about to start, and
        // it is cleared by that load.
        _state.update {
            it.copy(
                serviceAddresses = sites,
                selectedServiceAddressId = selectedServiceAddressId,
                assets = assets,
                loadingSites = false,
                loadingAssets = selectedServiceAddressId != null,
                error = if (sites.isEmpty()) "Backend returned no sites for this customer." else null
            )
        }

        if (selectedServiceAddressId != null) {
            // This replaces any equipment load started by an earlier site pick.
            equipmentJob?.cancel()
            equipmentJob = viewModelScope.launch {
                loadEquipment(customerId, selectedServiceAddressId)
            }
        }
    }

    /**
     * Requests the first 75 pieces of equipment for the site. A null customer id is passed to the
     * API unchanged.
     */
    private suspend fun loadEquipment(customerId: String?, serviceAddressId: Int) {
        val equipmentResponse = runCatching {
            api.searchEquipmentPage(
                customerId = customerId,
                serviceAddressId = serviceAddressId.toString(),
                limit = 75,
                page = 1
            )
        }.getOrNull()
        // Stops here if a newer site or customer pick cancelled this job, so its result is
        // discarded.
        currentCoroutineContext().ensureActive()

        // On success the asset list is replaced outright, and any earlier error is cleared.
        if (equipmentResponse?.isSuccessful == true) {
            _state.update {
                it.copy(
                    assets = equipmentResponse.body()?.equipment.orEmpty(),
                    loadingAssets = false,
                    error = null
                )
            }
            return
        }

        // On failure the previous assets are dropped, so the list never shows equipment from
        // another site.
        val message = equipmentResponse?.let { "Asset search HTTP ${it.code()}" }
            ?: "Asset search failed"
        _state.update {
            it.copy(
                assets = emptyList(),
                loadingAssets = false,
                error = message
            )
        }
    }
}
