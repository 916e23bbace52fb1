/*
 * Keeps the tenant's invoice list and the last error message in two separate state flows, and
 * creates invoices on the server. Nothing loads at construction, so the list stays empty until
 * refresh is called.
 */
package com.torvanix.app.ui.viewmodels.portal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvanix.app.data.local.TokenStore
import com.torvanix.app.data.model.InvoiceLineItemPayload
import com.torvanix.app.data.model.InvoicePayload
import com.torvanix.app.data.remote.dto.InvoiceDto
import com.torvanix.app.data.repository.PortalRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import com.torvanix.app.util.failureText

@HiltViewModel
class SpInvoiceViewModel @Inject constructor(
    private val tokenStore: TokenStore,
    private val repo: PortalRepository,
) : ViewModel() {
    val tenantId: Int = tokenStore.readSession()?.tenantId ?: -1
    val viewer = tokenStore.viewer()
    val captureEvents get() = repo.captureEvents

    /** The tenant's invoices from the server, kept as last fetched when a refresh fails. */
    private val _invoices = MutableStateFlow<List<InvoiceDto>>(emptyList())
    val invoices: StateFlow<List<InvoiceDto>> = _invoices.asStateFlow()
    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    fun refresh() {
        viewModelScope.launch {
            val r = repo.fetchInvoices()
            // The list is only replaced on success. The error is set from the same result either
            // way, so each refresh overwrites any earlier message.
            r.getOrNull()?.let { _invoices.value = it }
            _error.value = r.failureText()
        }
    }

    /** Creates the invoice on the server; [onCreated] runs only once the server has it. */
    fun create(customerId: String?, dueDate: String?, lines: List<InvoiceLineItemPayload>, onCreated: () -> Unit) {
        // onCreated runs inside viewModelScope and is skipped if the view model is cleared before
        // the server answers. On failure the error takes the exception's message, which can be
        // null.
        viewModelScope.launch {
            repo.createInvoice(InvoicePayload(customerId, dueDate, line_items = lines))
                .onSuccess { _error.value = null; onCreated() }
                .onFailure { _error.value = it.message }
        }
    }
}
