/*
 * Runs a debounced server search for the typed query. setQuery stores the text. Queries of two or
 * more characters schedule a search, and its result fills results and is saved as a recent search.
 * Shorter queries cancel any pending search and clear the output. Recent searches stream from the
 * repository.
 */
package com.torvanix.app.ui.viewmodels.shared

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvanix.app.data.local.TokenStore
import com.torvanix.app.data.local.entity.RecentSearchEntity
import com.torvanix.app.data.repository.SharedRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class GlobalSearchViewModel @Inject constructor(
    private val tokenStore: TokenStore,
    private val repo: SharedRepository
) : ViewModel() {

    private val _ui = MutableStateFlow(SearchUiState())
    val uiState: StateFlow<SearchUiState> = _ui.asStateFlow()

    val recent: StateFlow<List<RecentSearchEntity>> = repo.observeRecentSearches()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /**
     * This is read once at construction. With no session, "unknown" is sent to searchServer.
     */
    val role = tokenStore.readSession()?.role?.rawId ?: "unknown"

    /**
     * Holds the in-flight search so that each new query cancels the previous one.
     */
    private var job: Job? = null

    fun setQuery(q: String) {
        _ui.value = _ui.value.copy(query = q)
        // For example, "a" clears suggestions and results, while "ab" schedules a search.
        if (q.length >= 2) run(q) else {
            job?.cancel()
            _ui.value = _ui.value.copy(suggestions = emptyList(), results = null, loading = false)
        }
    }

    private fun run(q: String) {
        job?.cancel()
        // A cancel during the delay drops that search. So only a query left unchanged for 300 ms
        // reaches the server.
        job = viewModelScope.launch {
            // debounce 300ms
            delay(300)
            _ui.value = _ui.value.copy(loading = true)

            // A failed search gives null results, the same as no search, with no error state.
            val server = repo.searchServer(q, role).getOrNull()
            _ui.value = _ui.value.copy(loading = false, results = server)
            // The query is recorded even when the server call failed.
            repo.recordSearch(q)
        }
    }

    fun clearRecent() {
        viewModelScope.launch { repo.clearRecentSearches() }
    }
}
