/*
 * Immutable snapshot of the operations screen: loading and refresh flags, an optional error
 * message, the last successful sync time, the fetched inspection and work order lists, and the
 * session.
 */
package com.torvanix.app.ui.screens.sp

import com.torvanix.app.data.model.InspectionDto
import com.torvanix.app.data.model.WorkOrderDto
import com.torvanix.app.domain.model.Session

data class OperationsUiState(
    val loading: Boolean = true,
    val refreshing: Boolean = false,
    val error: String? = null,
    val lastSyncedAt: Long? = null,
    val inspections: List<InspectionDto> = emptyList(),
    val workOrders: List<WorkOrderDto> = emptyList(),
    val session: Session? = null
)
