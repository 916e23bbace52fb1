/*
 * Renders a technician's day dashboard. A Hilt-provided DashboardViewModel supplies a UI-state
 * flow and a jobs flow, and rememberOfflineState adds an offline flag. From these the screen
 * stacks a signed-in banner, a sync/clock row, job counts, a Quick Start button and the job list.
 * The refresh, clock-in and clock-out actions are handed to the view model, and every job card
 * routes through startInspection. The screen holds no mutable state of its own apart from what it
 * collects.
 */
package com.torvanix.app.ui.screens.tech

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Login
import androidx.compose.material.icons.filled.Logout
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Start
import androidx.compose.material.icons.outlined.CalendarToday
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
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
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.torvanix.app.ui.common.theme.TorvanixGreen
import com.torvanix.app.ui.components.LastSyncedPill
import com.torvanix.app.ui.components.ListStateContainer
import com.torvanix.app.ui.components.StatusBadge
import com.torvanix.app.ui.components.rememberOfflineState
import com.torvanix.app.ui.viewmodels.tech.DashboardJob
import com.torvanix.app.ui.viewmodels.tech.DashboardViewModel

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun DashboardScreen(nav: NavHostController) {
    // hiltViewModel returns the instance held by the nearest ViewModelStoreOwner, so
    // recompositions reuse the same view model and its flows instead of creating new ones.
    val vm: DashboardViewModel = hiltViewModel()
    // uiState and jobs are separate flows, so loading flags, sync time and the list can change
    // independently, and each emission recomposes the readers.
    val uiState by vm.uiState.collectAsState()
    val jobs by vm.jobs.collectAsState()
    val offline by rememberOfflineState()

    // The content lambda's padding is applied to the inner Box, which keeps the column from
    // drawing under the top app bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text("Today's Jobs", fontWeight = FontWeight.Bold)
                },
                actions = {
                    IconButton(onClick = { vm.refresh() }) {
                        // This does the same thing as the list's pull-to-refresh and retry
                        // actions: all three call vm.refresh.
                        Icon(Icons.Filled.Refresh, contentDescription = "Refresh")
                    }
                },
            )
        },
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp),
            ) {
                Spacer(Modifier.height(4.dp))

                // ---- Field context header (company / role) ----
                val name = vm.session?.name ?: vm.session?.email ?: "Signed-in technician"
                // Each banner field falls back on its own terms: a session without a name shows
                // its email, and a null session shows placeholder text for name, role and company
                // alike. A rawId of "lead_inspector" becomes "Lead Inspector" through roleLabel.
                val role = vm.session?.role?.rawId?.let { roleLabel(it) } ?: "Technician"
                val company = vm.session?.companyName ?: "Signed-in company"
                FieldContextHeader(name = name, role = role, company = company)

                Spacer(Modifier.height(8.dp))

                // ---- Header row: sync pill + clock button ----
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    LastSyncedPill(lastSyncedAt = uiState.lastSyncedAt, refreshing = uiState.refreshing)
                    // The weighted spacer takes all the free width, pushing the clock control to
                    // the row's right edge whatever the sync pill's width.
                    Spacer(Modifier.weight(1f))
                    ClockButton(
                        clockedIn = uiState.clockedIn,
                        onClockIn = vm::clockIn,
                        onClockOut = vm::clockOut,
                    )
                }

                Spacer(Modifier.height(12.dp))

                // ---- Quick stats ----
                QuickStatsBar(jobs = jobs)

                Spacer(Modifier.height(12.dp))

                // Navigation resolves the "quick_start" route string against the registered graph,
                // so that destination must exist there or navigate throws.
                Button(
                    onClick = { nav.navigate("quick_start") },
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Icon(Icons.Filled.Add, contentDescription = null)
                    Text("Quick Start inspection")
                }

                Spacer(Modifier.height(12.dp))

                // ---- Content ----
                ListStateContainer(
                    items = jobs,
                    loading = uiState.loading,
                    error = uiState.error,
                    offline = offline,
                    onRefresh = { vm.refresh() },
                    emptyIcon = Icons.Outlined.CalendarToday,
                    emptyTitle = "No jobs scheduled today",
                    emptyMessage = "Pull to refresh or sync to check for new assignments.",
                    onRetry = { vm.refresh() },
                ) { list ->
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        contentPadding = PaddingValues(bottom = 80.dp),
                    ) {
                        // Keying items by id keeps each card's composition tied to its job across
                        // list updates; LazyColumn requires these ids to be unique within the
                        // list.
                        items(list, key = { it.id }) { job ->
                            DashboardJobCard(
                                job = job,
                                onStart = { startInspection(nav, job) },
                            )
                        }
                    }
                }
            }
        }
    }
}

/** Banner showing who is signed in, their role, and which company. */
@Composable
private fun FieldContextHeader(name: String, role: String, company: String) {
    // Role and company share one smaller secondary line joined by a middle dot, under the name in
    // semibold.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(MaterialTheme.colorScheme.surface)
            .border(1.dp, Color(0xFFE5E7EB), RoundedCornerShape(8.dp))
            .padding(12.dp),
    ) {
        Text(name, fontWeight = FontWeight.SemiBold)
        Text(
            "$role · $company",
            fontSize = 12.sp,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}

/**
 * Splits on underscores and capitalizes only the first character of each piece, leaving the rest
 * as is, so "FIELD_tech" gives "FIELD Tech" and "a__b" gives "A  B" with a double space from the
 * empty piece.
 */
private fun roleLabel(raw: String): String {
    return raw.split('_').joinToString(" ") { it.replaceFirstChar { c -> c.uppercaseChar() } }
}

/**
 * Builds the detail route from the job's server id. A serverId of 42 navigates to
 * "tech_job_detail?inspectionId=42", and a null id returns without navigating, so both the card
 * tap and its button do nothing for such jobs.
 */
fun startInspection(nav: NavHostController, job: DashboardJob) {
    // Only jobs that have a server id can be opened.
    val serverId = job.serverId ?: return
    nav.navigate("tech_job_detail?inspectionId=$serverId")
}

@Composable
private fun ClockButton(
    clockedIn: Boolean,
    onClockIn: () -> Unit,
    onClockOut: () -> Unit,
) {
    // The clocked-in flag comes from the view model's state; this composable only picks which
    // button to show and raises the matching callback.
    if (clockedIn) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The Box has no content, so its 10dp height and 5dp padding on each side set a
            // roughly 10dp square, and the 999dp corner radius rounds it into a green dot beside
            // Clock Out.
            Box(
                modifier = Modifier
                    .height(10.dp)
                    .clip(RoundedCornerShape(999.dp))
                    .background(TorvanixGreen)
                    .padding(horizontal = 5.dp),
            )
            Spacer(Modifier.height(0.dp))
            OutlinedButton(onClick = onClockOut) {
                Icon(Icons.Filled.Logout, contentDescription = null)
                Text("Clock Out")
            }
        }
    } else {
        Button(onClick = onClockIn) {
            Icon(Icons.Filled.Login, contentDescription = null)
            Text(" Clock In")
        }
    }
}

@Composable
private fun QuickStatsBar(jobs: List<DashboardJob>) {
    // Status matches "completed" or "complete" ignoring case, and every other value, including
    // blank or unknown ones, counts as pending. For statuses Completed, scheduled and COMPLETE the
    // bar shows 3 jobs, 2 completed and 1 pending.
    val completed = jobs.count { it.status.equals("completed", true) || it.status.equals("complete", true) }
    val pending = jobs.size - completed
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .padding(12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // The total is the list size, so completed plus pending always equals it.
        StatCell(label = "Jobs today", value = jobs.size.toString())
        StatCell(label = "Completed", value = completed.toString())
        StatCell(label = "Pending", value = pending.toString())
    }
}

@Composable
private fun StatCell(label: String, value: String) {
    // Draws a large bold number above a small muted label, centred on each other.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(value, fontWeight = FontWeight.Bold, fontSize = 20.sp)
        Text(
            label,
            fontSize = 12.sp,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}

/**
 * The whole card and its Start button both call the same onStart, so either one opens the job.
 */
@Composable
fun DashboardJobCard(job: DashboardJob, onStart: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colorScheme.surface)
            .border(1.dp, Color(0xFFE5E7EB), RoundedCornerShape(12.dp))
            .clickable { onStart() }
            .padding(14.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(job.customerName, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            Spacer(Modifier.weight(1f))
            StatusBadge(job.status)
        }
        // Null and blank addresses both skip this line, which is why card heights vary from job to
        // job.
        job.customerAddress?.takeIf { it.isNotBlank() }?.let { addr ->
            Text(
                addr,
                fontSize = 13.sp,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        Spacer(Modifier.height(4.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                // Underscores become spaces but only the first letter is capitalized, so
                // "pest_control" shows as "Pest control". roleLabel, by contrast, capitalizes
                // every word.
                Text(
                    job.jobType.replace('_', ' ').replaceFirstChar { it.uppercase() },
                    fontSize = 12.sp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                // The time window follows the same rule as the address: it appears only when
                // present and not blank.
                job.timeWindow?.takeIf { it.isNotBlank() }?.let {
                    Text(
                        it,
                        fontSize = 12.sp,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }
            // The container and content colours override the tonal defaults, giving a green button
            // with white text and icon.
            FilledTonalButton(
                onClick = onStart,
                colors = ButtonDefaults.filledTonalButtonColors(
                    containerColor = TorvanixGreen,
                    contentColor = Color.White,
                ),
                contentPadding = PaddingValues(horizontal = 14.dp, vertical = 6.dp),
            ) {
                Icon(Icons.Filled.Start, contentDescription = null)
                Text("Start Inspection")
            }
        }
    }
}
