/*
 * Immutable customer screen state: search query, refresh-in-progress flag and optional error text.
 */
package com.torvanix.app.ui.viewmodels.tech

data class CustomerListUiState(
    val query: String = "",
    val refreshing: Boolean = false,
    val error: String? = null
)
