/*
 * Two Compose screens for technician work orders, each getting a WorkOrderViewModel through Hilt
 * and collecting its workOrders flow. The list screen also reads uiState for the active filter,
 * refresh flag and error. It filters the collected orders on the client and passes the result to
 * ListStateContainer. Tapping a row navigates to "work_order/{id}". The detail screen finds that
 * order by id in the same collected list, without fetching it, and its buttons send status changes
 * back through markStatus; both screens overlay a MiloFab tagged with a screen name.
 */
package com.torvanix.app.ui.screens.tech

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Assignment
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.torvanix.app.ui.components.StatRow
import com.torvanix.app.ui.components.ListStateContainer
import com.torvanix.app.ui.components.MiloFab
import com.torvanix.app.ui.components.rememberOfflineState
import com.torvanix.app.ui.components.statusLabel
import com.torvanix.app.ui.viewmodels.tech.WorkOrderViewModel

/**
 * List screen. The selected filter lives in the view model's uiState, so the chips and the
 * filtering below both follow ui.filter, not local state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WorkOrderListScreen(nav: NavHostController) {
    val vm: WorkOrderViewModel = hiltViewModel()
    val ui by vm.uiState.collectAsState()
    val orders by vm.workOrders.collectAsState()
    val isOffline by rememberOfflineState()
    // These labels are both the text shown and the values passed to setFilter and matched against
    // ui.filter in the when below, so renaming one changes which branch it hits; "All", or any
    // unmatched value, falls to else and shows every order.
    val filters = listOf("All", "Assigned", "In Progress", "Completed")
    Scaffold(topBar = { TopAppBar(title = { Text("Work Orders") }) }, content = { pad ->
        Box(Modifier.fillMaxSize().padding(pad)) {
            Column(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
                Row(
                    Modifier.padding(vertical = 6.dp),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    // A chip counts as selected only when its label equals ui.filter exactly.
                    // Tapping calls setFilter, and the highlight changes once uiState emits the
                    // new filter and the screen recomposes.
                    filters.forEach { f ->
                        val sel = f == ui.filter
                        // A corner radius far larger than the chip's height rounds the ends fully,
                        // giving a pill shape.
                        Box(
                            Modifier
                                .clip(RoundedCornerShape(999.dp))
                                .background(if (sel) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceVariant)
                                .clickable { vm.setFilter(f) }
                                .padding(horizontal = 12.dp, vertical = 6.dp),
                        ) {
                            Text(
                                f,
                                fontSize = 12.sp,
                                color = if (sel) Color.White else MaterialTheme.colorScheme.onSurface,
                            )
                        }
                    }
                }
                // The "Assigned" tab also covers scheduled orders.
                val filtered = when (ui.filter) {
                    "In Progress" -> orders.filter { it.status == "in_progress" }
                    "Assigned" -> orders.filter { it.status in listOf("assigned", "scheduled") }
                    "Completed" -> orders.filter { it.status == "completed" }
                    else -> orders
                }
                // The spinner shows only while refreshing with nothing cached. With 3 cached
                // orders and refreshing true, loading is false and the list stays visible during
                // the refresh.
                ListStateContainer(
                    items = filtered,
                    loading = ui.refreshing && orders.isEmpty(),
                    error = ui.error,
                    offline = isOffline,
                    onRefresh = { vm.refresh() },
                    emptyIcon = Icons.Outlined.Assignment,
                    emptyTitle = if (ui.filter == "All") "No work orders" else "No ${ui.filter.lowercase()} work orders",
                    emptyMessage = "Pull to refresh or sync to load assignments.",
                    onRetry = { vm.refresh() },
                ) { list ->
                    LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Rows are keyed by id so each row keeps its identity when the list
                        // changes or is reordered; LazyColumn requires these keys to be unique.
                        items(list, key = { it.id }) { wo ->
                            Row(
                                Modifier
                                    .fillMaxWidth()
                                    .clickable { nav.navigate("work_order/${wo.id}") }
                                    .padding(vertical = 8.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // weight(1f) lets the id and date column take the remaining width,
                                // keeping the status label at the right edge.
                                Column(Modifier.weight(1f)) {
                                    Text(
                                        "WO-${wo.id}",
                                        fontWeight = FontWeight.Bold,
                                        color = MaterialTheme.colorScheme.onSurface,
                                    )
                                    // A missing scheduled_date is shown as a dash instead of an
                                    // empty line.
                                    Text(
                                        wo.scheduled_date ?: "—",
                                        fontSize = 12.sp,
                                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    )
                                }
                                // The raw status string from the order goes through statusLabel
                                // for display.
                                Text(statusLabel(wo.status), fontSize = 12.sp)
                            }
                        }
                    }
                }
            }
            // MiloFab is placed after the Column inside the Box, so it draws on top of the list.
            MiloFab(screen = "work_order_list")
        }
    })
}

/**
 * Detail screen for one order, shown with whatever data the view model has already loaded.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WorkOrderDetailScreen(nav: NavHostController, workOrderId: Int) {
    val vm: WorkOrderViewModel = hiltViewModel()
    val orders by vm.workOrders.collectAsState()
    // Keyed on orders and workOrderId, so the lookup runs again each time the flow emits a new
    // list. find returns the first order with a matching id, or null.
    val wo = remember(orders, workOrderId) { orders.find { it.id == workOrderId } }
    var notes by remember { mutableStateOf<String?>(null) }
    Scaffold(topBar = { TopAppBar(title = { Text("Work Order") }) }, content = { pad ->
        Box(Modifier.fillMaxSize().padding(pad)) {
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(16.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // wo is null when the id is not in the collected list, for example before the
                // orders have loaded. The message then stays until a later emission contains the
                // order.
                if (wo == null) {
                    Text("Work order not found locally.")
                } else {
                    Text("WO-${wo.id}", fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
                    StatRow("Status", statusLabel(wo.status))
                    StatRow("Scheduled", wo.scheduled_date ?: "—")
                    StatRow("Customer", wo.customer_id)
                    Text(wo.notes ?: "—")
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Each button passes the wo captured in this composition together with a
                        // fixed status string. The new status appears only after workOrders emits
                        // a changed list and the lookup above runs again.
                        OutlinedButton(
                            onClick = { vm.markStatus(wo, "in_progress") },
                            modifier = Modifier.weight(1f),
                        ) { Text("Start") }
                        OutlinedButton(
                            onClick = { vm.markStatus(wo, "paused") },
                            modifier = Modifier.weight(1f),
                        ) { Text("Pause") }
                        Button(
                            onClick = { vm.markStatus(wo, "completed") },
                            modifier = Modifier.weight(1f),
                        ) { Text("Complete") }
                    }
                }
            }
            // The id is passed to MiloFab as a string, along with a screen name that differs from
            // the list screen's.
            MiloFab(screen = "work_order_detail", recordId = workOrderId.toString())
        }
    })
}
