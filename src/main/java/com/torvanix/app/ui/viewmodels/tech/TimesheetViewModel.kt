/*
 * Exposes the signed-in employee's time entries as two repository-backed StateFlows, one for today
 * and one for the current week, plus a separate uiState for refresh progress. The tenant and
 * employee ids are read once from the stored session at construction. When either id is invalid,
 * both lists become a constant empty flow and refreshWeek and submitWeek return without doing
 * anything. init starts a week refresh as soon as the ViewModel is built.
 */
package com.torvanix.app.ui.viewmodels.tech

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvanix.app.data.local.TokenStore
import com.torvanix.app.data.local.entity.TimeEntryEntity
import com.torvanix.app.data.repository.TimeEntryRepository
import com.torvanix.app.ui.common.DateUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import com.torvanix.app.util.failureText

@HiltViewModel
class TimesheetViewModel @Inject constructor(
    private val tokenStore: TokenStore,
    private val timeEntryRepository: TimeEntryRepository
) : ViewModel() {

    private val _ui = MutableStateFlow(TimesheetUiState())
    val uiState: StateFlow<TimesheetUiState> = _ui.asStateFlow()

    private val session = tokenStore.readSession()
    /**
     * -1 marks a missing value. Every guard below tests for a value above 0, so a stored id of 0
     * or below counts as missing too.
     */
    val tenantId: Int = session?.tenantId ?: -1
    /**
     * A userId that does not parse as an Int, such as "abc", becomes -1 here.
     */
    val employeeId: Int = session?.userId?.toIntOrNull() ?: -1

    // Today entries
    val today: StateFlow<List<TimeEntryEntity>> =
        if (tenantId > 0 && employeeId > 0) {
            // todayIso() is evaluated only once, so this flow stays on the day the ViewModel was
            // created. WhileSubscribed(5_000) stops the upstream 5 seconds after the last
            // collector leaves.
            timeEntryRepository.observeForDay(tenantId, employeeId, DateUtils.todayIso())
                .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())
        } else {
            // This source emits a single empty list, so starting it eagerly costs nothing.
            kotlinx.coroutines.flow.flowOf(emptyList<TimeEntryEntity>())
                .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
        }

    val week: StateFlow<List<TimeEntryEntity>> =
        if (tenantId > 0 && employeeId > 0) {
            // The week bounds are fixed at construction, while refreshWeek and submitWeek compute
            // them again on each call.
            timeEntryRepository.observeForRange(
                tenantId, employeeId,
                DateUtils.startOfWeek().toString(), DateUtils.endOfWeek().toString()
            )
                .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())
        } else {
            kotlinx.coroutines.flow.flowOf(emptyList<TimeEntryEntity>())
                .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
        }

    /**
     * Property initializers and init run in textual order, so the ids are already set when
     * refreshWeek reads them.
     */
    init { refreshWeek() }

    fun refreshWeek() {
        if (tenantId <= 0 || employeeId <= 0) return
        viewModelScope.launch {
            // Mark as refreshing, keep the current error
            _ui.value = _ui.value.copy(true)
            // Only employeeId is passed here. Unlike the observe calls, the tenant is not passed.
            val r = timeEntryRepository.refreshForRange(
                employeeId,
                DateUtils.startOfWeek().toString(), DateUtils.endOfWeek().toString()
            )
            // failureText() is null on success, so a successful refresh passes null as the
            // second argument.
            _ui.value = _ui.value.copy(false, r.failureText())
        }
    }

    /**
     * Nothing is written to _ui: no refreshing flag is set and no error is reported.
     */
    fun submitWeek() {
        if (tenantId <= 0 || employeeId <= 0) return
        viewModelScope.launch {
            timeEntryRepository.submitWeek(
                tenantId, employeeId,
                DateUtils.startOfWeek().toString(), DateUtils.endOfWeek().toString()
            )
        }
    }
}
