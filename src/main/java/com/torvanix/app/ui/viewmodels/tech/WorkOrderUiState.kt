/*
 * Work order screen state: a filter label that defaults to "All", a refreshing flag and an error.
 */
package com.torvanix.app.ui.viewmodels.tech

data class WorkOrderUiState(
    val filter: String = "All",
    val refreshing: Boolean = false,
    val error: String? = null
)
