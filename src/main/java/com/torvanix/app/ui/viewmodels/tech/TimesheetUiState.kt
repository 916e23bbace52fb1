/*
 * Immutable timesheet screen state: refresh progress and the last error message.
 */
package com.torvanix.app.ui.viewmodels.tech

data class TimesheetUiState(
    val refreshing: Boolean = false,
    val error: String? = null
)
