/*
 * Shows a week of jobs as a row of day tabs above the list of jobs for the chosen day.
 * ScheduleScreen reads two flows from the Hilt-provided ScheduleViewModel: uiState gives the week
 * start and selected day, and weekJobs gives jobs grouped by date. The chevron buttons call
 * changeWeek with -1 or 1 and each tab calls selectDay, so the view model holds all the navigation
 * state and this screen only re-renders from the collected values. DayTab draws one day with its
 * highlight, today border and job-count badge.
 */
package com.torvanix.app.ui.screens.tech

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.torvanix.app.ui.common.DateUtils
import com.torvanix.app.ui.common.theme.TorvanixPurple
import com.torvanix.app.ui.components.EmptyState
import com.torvanix.app.ui.viewmodels.tech.ScheduleViewModel
import java.time.LocalDate

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScheduleScreen(nav: NavHostController) {
    val vm: ScheduleViewModel = hiltViewModel()
    val uiState by vm.uiState.collectAsState()
    // grouped maps each LocalDate to that day's jobs, and a missing key counts as zero jobs for
    // both the badge and the list.
    val grouped by vm.weekJobs.collectAsState()

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Schedule") },
                navigationIcon = {
                    IconButton(onClick = { vm.changeWeek(-1) }) { Icon(Icons.Default.ChevronLeft, null) }
                },
                actions = {
                    IconButton(onClick = { vm.changeWeek(1) }) { Icon(Icons.Default.ChevronRight, null) }
                }
            )
        }
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            Column(
                modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)
            ) {
                // This is computed inside composition, so it is rebuilt from the current weekStart
                // whenever this Column recomposes, for example after changeWeek.
                val days = DateUtils.weekDays(uiState.weekStart)

                // Day selector row
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(days) { day ->
                        val selected = day == uiState.selectedDay
                        // LocalDate.now() uses the system default time zone and is read during
                        // composition, so the today border only moves when the row recomposes.
                        val isToday = day == LocalDate.now()
                        // A day absent from the map gets a count of 0, which hides the badge in
                        // DayTab.
                        val jobCount = grouped[day]?.size ?: 0
                        DayTab(day, selected, isToday, jobCount) { vm.selectDay(day) }
                    }
                }

                Spacer(Modifier.height(12.dp))

                // Jobs for selected day
                val dayJobs = grouped[uiState.selectedDay] ?: emptyList()
                // A day with no map entry and a day with an empty list both reach the empty state,
                // whose message shows the LocalDate in its ISO year-month-day form.
                if (dayJobs.isEmpty()) {
                    EmptyState("Nothing scheduled", "No jobs on ${uiState.selectedDay}.")
                } else {
                    LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Keying by job id keeps item state tied to each job when the list
                        // changes. The ids must be unique within a day, or LazyColumn throws.
                        items(dayJobs, key = { it.id }) { job ->
                            JobCard(job) { startInspection(nav, job) }
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun DayTab(day: LocalDate, selected: Boolean, isToday: Boolean, badgeCount: Int, onClick: () -> Unit) {
    // Selection sets the fill and text colours, while the today flag only sets the border colour,
    // so one tab can show both states at once.
    val bg = if (selected) TorvanixPurple else MaterialTheme.colorScheme.surface
    // Modifier order matters here. The clip comes before the background so the fill is rounded,
    // and clickable comes before padding so the padded area is part of the touch target.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .background(bg)
            .border(1.dp, if (isToday) TorvanixPurple else Color(0xFFE5E7EB), RoundedCornerShape(12.dp))
            .clickable { onClick() }
            .padding(horizontal = 12.dp, vertical = 8.dp)
            .width(60.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Text(DateUtils.shortDay(day), color = if (selected) Color.White else MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
        Text("${day.dayOfMonth}", color = if (selected) Color.White else MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight.Bold)
        // The badge appears only for positive counts, and its colours invert on a selected tab so
        // it stays visible against the purple fill.
        if (badgeCount > 0) {
            Spacer(Modifier.height(2.dp))
            Box(
                modifier = Modifier.height(18.dp)
                    .clip(CircleShape)
                    .background(if (selected) Color.White else TorvanixPurple)
                    .padding(horizontal = 6.dp, vertical = 2.dp),
                contentAlignment = Alignment.Center
            ) {
                Text("$badgeCount", color = if (selected) TorvanixPurple else Color.White, fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
            }
        }
    }
}
