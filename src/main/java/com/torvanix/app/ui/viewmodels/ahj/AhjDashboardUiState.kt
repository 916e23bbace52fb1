/*
 * Holds dashboard screen state: a refresh flag, the last sync time, the loaded dashboard and an
 * error, each empty by default.
 */
package com.torvanix.app.ui.viewmodels.ahj

import com.torvanix.app.data.model.AhjDashboardDto

data class AhjDashboardUiState(
    val refreshing: Boolean = false,
    val lastSyncedAt: Long? = null,
    val dashboard: AhjDashboardDto? = null,
    val error: String? = null,
)
