/*
 * Dashboard screen state, where the defaults mean idle, nothing loaded, never synced and no error.
 */
package com.torvanix.app.ui.viewmodels.portal

import com.torvanix.app.data.model.PortalDashboardDto

data class PortalDashboardUiState(
    val refreshing: Boolean = false,
    val dashboard: PortalDashboardDto? = null,
    val lastSyncedAt: Long? = null,
    val error: String? = null,
)
