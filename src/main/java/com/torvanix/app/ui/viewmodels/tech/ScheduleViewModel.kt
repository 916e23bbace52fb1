/*
 * Builds a technician's weekly schedule: every change to the UI state reopens a repository query
 * for that week's range, joins it with all customers, and turns each row into a DashboardJob
 * grouped by date. Changing the week moves the selection and asks the repository to refresh that
 * range, and progress and errors are written back into the same state. Without a positive tenant
 * id and a numeric user id in the stored session, the job map stays empty and refresh does
 * nothing.
 */
package com.torvanix.app.ui.viewmodels.tech

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvanix.app.data.local.TokenStore
import com.torvanix.app.data.local.dao.CustomerDao
import com.torvanix.app.data.repository.ScheduleRepository
import com.torvanix.app.domain.model.Session
import com.torvanix.app.ui.common.DateUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class ScheduleViewModel @Inject constructor(
    private val tokenStore: TokenStore,
    private val scheduleRepository: ScheduleRepository,
    private val customerDao: CustomerDao
) : ViewModel() {

    private val _uiState = MutableStateFlow(ScheduleUiState())
    val uiState: StateFlow<ScheduleUiState> = _uiState.asStateFlow()

    val session: Session? = tokenStore.readSession()
    /**
     * A missing session or a non-numeric user id gives -1, which weekJobs and refresh treat as no
     * access. These fields must stay above weekJobs, because property initialisers run in order
     * and weekJobs reads them.
     */
    private val tenantId = session?.tenantId ?: -1
    private val technicianId = session?.userId?.toIntOrNull() ?: -1

    val weekJobs: StateFlow<Map<LocalDate, List<DashboardJob>>> = if (tenantId > 0 && technicianId > 0) {
        // flatMapLatest cancels the previous range query on every state emission, including
        // changes to selectedDay or refreshing, not only week changes.
        _uiState
            .flatMapLatest { state ->
                val weekStart = state.weekStart
                val endDate = DateUtils.endOfWeek(weekStart)
                scheduleRepository.observeForRange(
                    tenantId = tenantId,
                    technicianId = technicianId,
                    startIsoDate = weekStart.toString(),
                    endIsoDate = endDate.toString()
                ).combine(customerDao.getAllCustomers()) { schedules, customers ->
                    val customerMap = customers.associateBy { it.id }
                    // Rows are keyed by the date part of scheduled_date, so days with no rows have
                    // no key at all.
                    val grouped = schedules.groupBy { parseScheduledDate(it.scheduled_date) }
                    grouped.mapValues { (_, schedulesForDay) ->
                        schedulesForDay.map { schedule ->
                            val customer = schedule.customer_id?.let { customerMap[it] }
                            // The name falls back to the literal "Customer" when customer_id is
                            // null or matches no customer, and only the start of the time window
                            // is kept.
                            DashboardJob(
                                id = schedule.id,
                                serverId = schedule.server_id,
                                customerId = schedule.customer_id,
                                customerName = customer?.businessName ?: "Customer",
                                customerAddress = customer?.address,
                                jobType = schedule.job_type,
                                timeWindow = schedule.time_window_start,
                                status = schedule.status
                            )
                        }
                    }
                }
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyMap())
    } else {
        // A constant empty map, shared eagerly, so the screen gets a value without querying the
        // database.
        kotlinx.coroutines.flow.flowOf(emptyMap<LocalDate, List<DashboardJob>>()).stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())
    }

    init {
        refresh()
    }

    fun selectDay(date: LocalDate) {
        _uiState.value = _uiState.value.copy(selectedDay = date)
    }

    /**
     * offsetWeeks may be negative: -1 moves weekStart back seven days, and the refresh then loads
     * the new range.
     */
    fun changeWeek(offsetWeeks: Int) {
        val newStart = _uiState.value.weekStart.plusWeeks(offsetWeeks.toLong())
        // Select today when the new week contains it, otherwise the first day of the week
        _uiState.value = _uiState.value.copy(
            weekStart = newStart,
            selectedDay = if (!newStart.isAfter(LocalDate.now()) && !DateUtils.endOfWeek(newStart).isBefore(LocalDate.now())) LocalDate.now() else newStart
        )
        refresh()
    }

    fun refresh() {
        if (tenantId <= 0 || technicianId <= 0) return
        viewModelScope.launch {
            // The range is captured when the coroutine starts, so a week change during the call
            // does not change what this refresh requests.
            val weekStart = _uiState.value.weekStart
            val weekEnd = DateUtils.endOfWeek(weekStart)
            // Any earlier error is cleared before the call, and both outcomes below reset
            // refreshing. On failure the stored message may be null.
            _uiState.value = _uiState.value.copy(refreshing = true, error = null)
            val result = scheduleRepository.refresh(
                tenantId = tenantId,
                technicianId = technicianId,
                startIsoDate = weekStart.toString(),
                endIsoDate = weekEnd.toString()
            )
            result.onFailure { error ->
                _uiState.value = _uiState.value.copy(refreshing = false, error = error.message)
            }.onSuccess {
                _uiState.value = _uiState.value.copy(refreshing = false, error = null)
            }
        }
    }

    /**
     * Keeps the text before the first T, so an ISO date-time gives its date and a bare date parses
     * as is. Any other format throws DateTimeParseException.
     */
    private fun parseScheduledDate(value: String): LocalDate = LocalDate.parse(value.substringBefore("T"))
}
