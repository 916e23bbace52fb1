package com.torvanix.app.ui.screens.tech

import com.torvanix.app.data.model.RouteGraphResponse
import com.torvanix.app.data.remote.dto.InspectionDto

/**
 * UI state for the technician job detail screen.
 */
data class JobDetailUiState(
    val loading: Boolean = false,
    val error: String? = null,
    val inspection: InspectionDto? = null,
    val routeGraph: RouteGraphResponse? = null
)
