package com.torvanix.app.ui.viewmodels.shared

import com.torvanix.app.data.model.SearchResultsDto

/**
 * Global search state. results is null until a search has returned (or after the query is cleared).
 */
data class SearchUiState(
    val query: String = "",
    val suggestions: List<LocalSearchHit> = emptyList(),
    val results: SearchResultsDto? = null,
    val loading: Boolean = false,
)
