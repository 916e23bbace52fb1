/*
 * Immutable schedule screen state: the shown week, the selected day, refresh progress and the last
 * error.
 */
package com.torvanix.app.ui.viewmodels.tech

import com.torvanix.app.ui.common.DateUtils
import java.time.LocalDate

data class ScheduleUiState(
    val weekStart: LocalDate = DateUtils.startOfWeek(),
    val selectedDay: LocalDate = LocalDate.now(),
    val refreshing: Boolean = false,
    val error: String? = null
)
