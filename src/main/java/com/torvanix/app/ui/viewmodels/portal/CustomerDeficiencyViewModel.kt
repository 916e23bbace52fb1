/*
 * Holds the customer's portfolio deficiencies fetched from the server, plus the last error text,
 * and forwards proposal acceptance to the repository. refresh runs once at construction and can be
 * called again. Each run overwrites the error but replaces the list only on success.
 */
package com.torvanix.app.ui.viewmodels.portal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvanix.app.data.model.PortalDeficiencyDto
import com.torvanix.app.data.repository.PortalRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import com.torvanix.app.util.failureText

/** Lets the customer accept a proposal for a deficiency. */
@HiltViewModel
class CustomerDeficiencyViewModel @Inject constructor(private val repo: PortalRepository) : ViewModel() {
    /** The portfolio's deficiencies from the server, kept as last fetched when a refresh fails. */
    private val _deficiencies = MutableStateFlow<List<PortalDeficiencyDto>>(emptyList())
    val deficiencies: StateFlow<List<PortalDeficiencyDto>> = _deficiencies.asStateFlow()
    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    init {
        refresh()
    }

    fun refresh() {
        viewModelScope.launch {
            val r = repo.fetchPortalDeficiencies()
            r.getOrNull()?.let { _deficiencies.value = it }
            // Set on every run, success or failure, from the result's failureText.
            _error.value = r.failureText()
        }
    }

    /**
     * The deficiencies list is not refetched after this call; only refresh updates it.
     */
    fun acceptProposal(deficiencyId: Int, tier: String?) {
        viewModelScope.launch { repo.acceptProposalForDeficiency(deficiencyId, tier) }
    }
}
