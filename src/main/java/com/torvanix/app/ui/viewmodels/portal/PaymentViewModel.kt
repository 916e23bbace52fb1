/*
 * Shows the tenant's payments, refreshes them from the server on creation, and records new
 * payments through the repository. It also exposes the signed-in viewer and the repository's
 * capture events to the screen. The tenant id and viewer are both read from the session once, at
 * construction.
 */
package com.torvanix.app.ui.viewmodels.portal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torvanix.app.data.local.TokenStore
import com.torvanix.app.data.local.entity.PaymentEntity
import com.torvanix.app.data.repository.PortalRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

// ─── Payments ────────────────────────────────────────────────────────────────

@HiltViewModel
class PaymentViewModel @Inject constructor(
    private val tokenStore: TokenStore,
    private val repo: PortalRepository,
) : ViewModel() {
    val tenantId: Int = tokenStore.readSession()?.tenantId ?: -1
    /**
     * This is null without a session, and it is built only once, so later session changes are not
     * seen here.
     */
    val viewer = tokenStore.viewer()
    /**
     * A getter, so each access reads repo.captureEvents rather than a copy held in a field.
     */
    val captureEvents get() = repo.captureEvents

    val payments: StateFlow<List<PaymentEntity>> =
        if (tenantId > 0) repo.observePayments(tenantId).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())
        else emptyFlowState(viewModelScope)

    init {
        // Pulls the server's payments into the local table observed above; a failed pull leaves the
        // saved rows as they are.
        if (tenantId > 0) viewModelScope.launch { repo.refreshPayments(tenantId) }
    }

    fun record(
        invoiceLocalId: String,
        invoiceServerId: Int?,
        amount: Double,
        method: String,
        checkNumber: String?,
        date: String,
        notes: String?,
    ) {
        // The invoice is named by its local id and an optional server id, and the payment's
        // outcome is not returned to the caller.
        viewModelScope.launch {
            repo.recordPayment(tenantId, invoiceLocalId, invoiceServerId, amount, method, checkNumber, date, notes)
        }
    }
}
