/*
 * Holds the inspection reports fetched from the server, a refreshing flag and the last error text.
 * refresh runs at construction and on demand. Each run raises the flag and fetches, replaces the
 * list only when the fetch succeeds, sets the error from the result, then lowers the flag.
 */
package com.torvanix.app.ui.viewmodels.portal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvanix.app.data.model.PortalReportDto
import com.torvanix.app.data.repository.PortalRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import com.torvanix.app.util.failureText

@HiltViewModel
class CustomerReportsViewModel @Inject constructor(private val repo: PortalRepository) : ViewModel() {
    private val _refreshing = MutableStateFlow(false)
    val refreshing: StateFlow<Boolean> = _refreshing.asStateFlow()

    /** The inspection reports from the server, kept as last fetched when a refresh fails. */
    private val _reports = MutableStateFlow<List<PortalReportDto>>(emptyList())
    val reports: StateFlow<List<PortalReportDto>> = _reports.asStateFlow()
    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    init {
        refresh()
    }

    fun refresh() {
        viewModelScope.launch {
            // Raised before the fetch suspends, so a collector sees true for the whole time the
            // request is pending.
            _refreshing.value = true
            val r = repo.fetchPortalReports()
            r.getOrNull()?.let { _reports.value = it }
            _error.value = r.failureText()
            _refreshing.value = false
        }
    }
}
