/*
 * Renders a technician's timesheet screen with three tabs over time entries held by
 * TimesheetViewModel. The view model's today list, week list and UI state are collected as Compose
 * state, and the selected tab index decides which of the daily list, weekly summary or history
 * list is drawn. The daily and history tabs share the loading, error and offline handling and use
 * refreshWeek for both retry and empty-state actions. The weekly tab's submit button calls
 * submitWeek and then shows a confirmation snackbar through a coroutine scope tied to this
 * composition.
 */
package com.torvanix.app.ui.screens.tech

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Tab
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.torvanix.app.data.local.entity.TimeEntryEntity
import com.torvanix.app.ui.components.ListStateContainer
import com.torvanix.app.ui.components.MiloFab
import com.torvanix.app.ui.components.StatRow
import com.torvanix.app.ui.components.rememberOfflineState
import com.torvanix.app.ui.viewmodels.tech.TimesheetViewModel
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimesheetScreen(nav: NavHostController) {
    val vm: TimesheetViewModel = hiltViewModel()
    val today by vm.today.collectAsState()
    val week by vm.week.collectAsState()
    val state by vm.uiState.collectAsState()
    val offline by rememberOfflineState()
    // Held in remember, so the chosen tab resets whenever this screen leaves composition; 0 is
    // Daily, 1 is Weekly, and any other value falls to History.
    var tabIndex by remember { mutableIntStateOf(0) }
    val tabs = listOf("Daily", "Weekly", "History")
    val snackbar = remember { SnackbarHostState() }
    // Needed because showSnackbar is a suspend function and button click handlers are not
    // coroutines.
    val scope = rememberCoroutineScope()

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Timesheet") },
            )
        },
        snackbarHost = { SnackbarHost(snackbar) },
    ) { padding ->
        Box(
            Modifier
                .fillMaxSize()
                .padding(padding),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
                ScrollableTabRow(
                    selectedTabIndex = tabIndex,
                    containerColor = MaterialTheme.colorScheme.surface,
                ) {
                    tabs.forEachIndexed { i, t ->
                        Tab(
                            selected = i == tabIndex,
                            onClick = { tabIndex = i },
                            text = { Text(t) },
                        )
                    }
                }
                Spacer(Modifier.height(8.dp))
                when (tabIndex) {
                    // The daily tab shows the today list but refreshes through refreshWeek, the
                    // same action the history tab uses.
                    0 -> DailyList(today, state.refreshing, state.error, offline, vm::refreshWeek)
                    1 -> WeeklySummary(week) {
                        vm.submitWeek()
                        // The message is launched right after submitWeek returns; nothing here
                        // waits on or checks that call's result.
                        scope.launch { snackbar.showSnackbar("Week marked as submitted") }
                    }
                    else -> HistoryList(week, state.refreshing, state.error, offline, vm::refreshWeek)
                }
            }
            // Declared after the Column inside the Box, so it is drawn on top of the tab content.
            MiloFab("timesheet")
        }
    }
}

@Composable
private fun DailyList(
    entries: List<TimeEntryEntity>,
    refreshing: Boolean,
    error: String?,
    offline: Boolean,
    onRefresh: () -> Unit,
) {
    // withZone lets the pattern format zone-less temporals such as Instant in the device's default
    // zone; the formatter is rebuilt on each recomposition and handed to every row.
    val fmt = DateTimeFormatter.ofPattern("h:mm a").withZone(ZoneId.systemDefault())
    // The loading indicator appears only while a refresh runs and nothing is cached yet; when
    // entries exist they stay visible during the refresh.
    ListStateContainer(
        items = entries,
        loading = refreshing && entries.isEmpty(),
        error = error,
        offline = offline,
        onRetry = onRefresh,
        emptyIcon = Icons.Outlined.Schedule,
        emptyTitle = "No entries today yet",
        emptyMessage = "Clock in from the dashboard or sync to load existing entries.",
        onEmptyAction = onRefresh,
    ) { list ->
        LazyColumn(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // Rows are keyed by entry id, so ids must be unique within the list, because
            // LazyColumn rejects duplicate keys.
            items(list, key = { it.id }) { e ->
                DailyEntryItem(e, fmt)
            }
        }
    }
}

@Composable
private fun WeeklySummary(entries: List<TimeEntryEntity>, onSubmit: () -> Unit) {
    // Each distinct date becomes one group, so entries dated Mon, Mon and Tue give 3 total entries
    // and 2 days with activity.
    val byDate = entries.groupBy { it.date }
    Column(Modifier) {
        StatRow("Total entries", entries.size.toString())
        StatRow("Days with activity", byDate.size.toString())
        Text(
            "Mobile can mark the week submitted locally. Final approval submission still happens in the web portal.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
        Spacer(Modifier.height(8.dp))
        Button(onClick = onSubmit, modifier = Modifier.fillMaxWidth()) {
            Text("Submit week")
        }
    }
}

@Composable
private fun HistoryList(
    entries: List<TimeEntryEntity>,
    refreshing: Boolean,
    error: String?,
    offline: Boolean,
    onRefresh: () -> Unit,
) {
    // groupBy keeps dates in the order they first appear in the week list, so history rows follow
    // that order rather than being sorted.
    val byDate = entries.groupBy { it.date }
    // Status of each day is taken from its first entry, "draft" when missing.
    val ordered = byDate.mapValues { (_, v) -> v.firstOrNull()?.let { it.status } ?: "draft" }.entries.toList()
    ListStateContainer(
        items = ordered,
        loading = refreshing && ordered.isEmpty(),
        error = error,
        offline = offline,
        onRetry = onRefresh,
        emptyIcon = Icons.Outlined.Schedule,
        emptyTitle = "No timesheet history",
        emptyMessage = "Past weeks appear here once you submit them.",
        onEmptyAction = onRefresh,
    ) { list ->
        LazyColumn(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // Each map entry is destructured into its date and status; the date doubles as the
            // list key and is unique because it came from a map key.
            items(list, key = { it.key }) { (date, status) ->
                HistoryRow(date = date, status = status)
            }
        }
    }
}
