/*
 * Loads analytics for a window ending today and starting three months earlier, then exposes the
 * latest result and a refreshing flag. Construction starts one load, and later refresh calls
 * repeat it. A failed load never clears data that was already loaded.
 */
package com.torvanix.app.ui.viewmodels.ahj

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvanix.app.data.api.AhjApi
import com.torvanix.app.data.model.AhjAnalyticsDto
import java.time.LocalDate
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AnalyticsViewModel @Inject constructor(
    private val api: AhjApi,
) : ViewModel() {
    private val _state = MutableStateFlow<AhjAnalyticsDto?>(null)
    val analytics: StateFlow<AhjAnalyticsDto?> = _state.asStateFlow()
    private val _refreshing = MutableStateFlow(false)
    val refreshing: StateFlow<Boolean> = _refreshing.asStateFlow()

    init { refresh() }

    fun refresh() {
        viewModelScope.launch {
            _refreshing.value = true
            // LocalDate.toString gives ISO year-month-day text. minusMonths moves back to the last
            // valid day when the day does not exist, so the 31st can map to the 30th or earlier.
            val end = LocalDate.now().toString()
            val start = LocalDate.now().minusMonths(3).toString()
            // A thrown exception, an unsuccessful response and a null body all leave the previous
            // analytics in place. No error is exposed; only the flag resets.
            runCatching { api.getAnalytics(start, end) }
                .getOrNull()?.takeIf { it.isSuccessful }?.body()?.let { _state.value = it }
            _refreshing.value = false
        }
    }
}
