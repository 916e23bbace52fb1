/*
 * Drives a technician's dashboard for today's date. The stored session is read once, when the
 * ViewModel is built, to get the tenant and technician ids. If either id is missing or not
 * positive, jobs stays empty, refresh only shows a sign-in error, and clocking does nothing.
 * Otherwise jobs joins today's schedule rows with customer rows, and refresh asks the schedule
 * repository to reload today's range while it updates the loading, error and sync fields. A
 * collector started in init works out the clocked-in state from today's time entries, and that
 * state is also written directly by clockIn and clockOut.
 */
package com.torvanix.app.ui.viewmodels.tech

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvanix.app.data.local.TokenStore
import com.torvanix.app.data.local.dao.CustomerDao
import com.torvanix.app.data.repository.ScheduleRepository
import com.torvanix.app.data.repository.TimeEntryRepository
import com.torvanix.app.domain.model.Session
import com.torvanix.app.ui.common.DateUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class DashboardViewModel @Inject constructor(
    private val tokenStore: TokenStore,
    private val scheduleRepository: ScheduleRepository,
    private val timeEntryRepository: TimeEntryRepository,
    private val customerDao: CustomerDao
) : ViewModel() {

    private val _uiState = MutableStateFlow(DashboardUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Read only once, so the ids below do not change if the user signs in again while this
     * ViewModel is alive.
     */
    val session: Session? = tokenStore.readSession()
    val tenantId: Int = session?.tenantId ?: -1
    /**
     * userId is held as text. A value that is not a number becomes -1, so it is treated the same
     * as having no session.
     */
    val technicianId: Int = session?.userId?.toIntOrNull() ?: -1

    /**
     * WhileSubscribed(5_000) keeps both sources collected for 5 seconds after the last subscriber
     * leaves, then stops them until someone collects again.
     */
    val jobs: StateFlow<List<DashboardJob>> = if (tenantId > 0 && technicianId > 0) {
        combine(
            scheduleRepository.observeForDay(tenantId, technicianId, DateUtils.todayIso()),
            customerDao.getAllCustomers()
        ) { schedules, customers ->
            val customersById = customers.associateBy { it.id }
            // Customers are indexed by id once per emission. A schedule with no customer_id, or
            // one whose customer is not stored, shows "Customer" and has no address.
            schedules.map { s ->
                val c = s.customer_id?.let { customersById[it] }
                DashboardJob(
                    id = s.id,
                    serverId = s.server_id,
                    customerId = s.customer_id,
                    customerName = c?.businessName ?: "Customer",
                    customerAddress = c?.address,
                    jobType = s.job_type,
                    timeWindow = formatWindow(s.time_window_start, s.time_window_end),
                    status = s.status
                )
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())
    } else {
        // No session/tenant — return empty flow
        kotlinx.coroutines.flow.flowOf(emptyList<DashboardJob>())
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    }

    init {
        refresh()
        // Clocked in while today's latest clock entry in Room is a clock-in, whichever screen wrote it.
        if (tenantId > 0 && technicianId > 0) viewModelScope.launch {
            // The date is fixed when this collection starts, so it keeps watching that day even
            // after midnight passes.
            timeEntryRepository.observeForDay(tenantId, technicianId, DateUtils.todayIso()).collect { entries ->
                val last = entries.filter { it.job_type == "clock_in" || it.job_type == "clock_out" }
                    .maxByOrNull { it.start_time ?: it.end_time ?: 0L }
                val clockIn = last?.takeIf { it.job_type == "clock_in" }
                _uiState.value = _uiState.value.copy(clockedIn = clockIn != null, clockedInAt = clockIn?.start_time)
            }
        }
    }

    fun refresh() {
        // Without valid ids there is nothing to fetch. Loading is cleared so the screen shows the
        // error instead of a spinner.
        if (tenantId <= 0 || technicianId <= 0) {
            // We don't have valid identity — surface a clear banner.
            Log.w(TAG, "Dashboard refresh skipped — tenantId=$tenantId technicianId=$technicianId")
            _uiState.value = _uiState.value.copy(
                loading = false,
                refreshing = false,
                error = "You're not signed in. Please sign in again."
            )
            return
        }
        viewModelScope.launch {
            // ── Diagnostic: log what will be sent ──
            val token = tokenStore.readAccessTokenBlocking()
            Log.d(TAG, "Dashboard refresh → tenant=$tenantId tech=$technicianId " +
                "token=${if (token.isNullOrBlank()) "NULL" else "PRESENT"}")

            // Clears any earlier error before the call, so a success leaves no stale banner.
            _uiState.value = _uiState.value.copy(refreshing = true, error = null)
            val today = DateUtils.todayIso()
            // Returns a Result and does not throw. Its failure is mapped to text below.
            val r = scheduleRepository.refresh(tenantId, technicianId, today, today)
            val refreshError = r.exceptionOrNull()?.let { humanizeNetworkError(it) }
            if (refreshError != null) {
                Log.w(TAG, "Dashboard refresh failed: $refreshError", r.exceptionOrNull())
            }
            // lastSyncedAt is stamped only when the refresh succeeded.
            _uiState.value = _uiState.value.copy(
                loading = false,
                refreshing = false,
                lastSyncedAt = if (r.isSuccess) System.currentTimeMillis() else _uiState.value.lastSyncedAt,
                error = refreshError
            )
        }
    }

    /** Convert a Throwable into a short, human message. Falls back to the simple class name. */
    private fun humanizeNetworkError(t: Throwable): String {
        // Uses the message first, then the class name, so the result is never empty.
        val msg = t.message ?: t::class.simpleName ?: "Unknown error"
        // The first match wins. For example, "Failed to connect after timeout" gives the
        // connection message, not the timeout one.
        return when {
            msg.contains("401") -> "Your session has expired. Sign in again."
            msg.contains("Unable to resolve host") -> "Couldn't reach the server. Check your connection."
            msg.lowercase().contains("failed to connect") -> "Couldn't reach the server. Check your connection."
            msg.lowercase().contains("timeout") -> "The server took too long to respond."
            else -> msg
        }
    }

    fun clockIn() {
        if (tenantId <= 0 || technicianId <= 0) return
        viewModelScope.launch {
            timeEntryRepository.clockIn(tenantId, technicianId, DateUtils.todayIso())
            // Sets the flag as soon as the call returns. clockedInAt stays unchanged until the
            // init collector sees the stored entry.
            _uiState.value = _uiState.value.copy(clockedIn = true)
        }
    }

    fun clockOut() {
        if (tenantId <= 0 || technicianId <= 0) return
        viewModelScope.launch {
            timeEntryRepository.clockOut(tenantId, technicianId, DateUtils.todayIso())
            _uiState.value = _uiState.value.copy(clockedIn = false)
        }
    }

    /**
     * For example, ("9:00", "11:00") gives "9:00 – 11:00", ("9:00", null) gives "at 9:00", and
     * (null, "11:00") gives "by 11:00".
     */
    private fun formatWindow(start: String?, end: String?): String? = when {
        start != null && end != null -> "$start – $end"
        start != null -> "at $start"
        end != null -> "by $end"
        else -> null
    }

    companion object { private const val TAG = "TorvanixAuth" }
}
