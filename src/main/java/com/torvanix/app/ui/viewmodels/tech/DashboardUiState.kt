/*
 * Immutable dashboard screen state whose defaults start loading, with no jobs, no error, no
 * timestamps and not clocked in.
 */
package com.torvanix.app.ui.viewmodels.tech

data class DashboardUiState(
    val loading: Boolean = true,
    val refreshing: Boolean = false,
    val jobs: List<DashboardJob> = emptyList(),
    val lastSyncedAt: Long? = null,
    val clockedIn: Boolean = false,
    val clockedInAt: Long? = null,
    val error: String? = null
)
