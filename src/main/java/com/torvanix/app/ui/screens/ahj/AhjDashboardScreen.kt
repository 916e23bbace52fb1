/*
 * Builds the AHJ dashboard from the dashboard view model's state, its three count flows and the
 * auth session. It turns them into six DashboardCard values, each opening a navigation route on
 * tap, and shows them in a two-column grid above a recent-activity list. The top-bar refresh
 * button calls vm.refresh(), and the sync pill reflects lastSyncedAt and refreshing. The header's
 * role text comes from a private extension that names two known roles and title-cases any other
 * raw id.
 */
package com.torvanix.app.ui.screens.ahj

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.torvanix.app.domain.model.Role
import com.torvanix.app.ui.auth.AuthViewModel
import com.torvanix.app.ui.common.theme.TorvanixPurple
import com.torvanix.app.ui.common.theme.TorvanixRed
import com.torvanix.app.ui.components.LastSyncedPill
import com.torvanix.app.ui.components.MiloFab
import com.torvanix.app.ui.viewmodels.ahj.AhjDashboardViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AhjDashboardScreen(nav: NavHostController) {
    val vm: AhjDashboardViewModel = hiltViewModel()
    val auth: AuthViewModel = hiltViewModel()
    // Each collectAsState read recomposes the screen on every emission, so the cards list below is
    // rebuilt from the latest values each time.
    val state by vm.uiState.collectAsState()
    val authState by auth.state.collectAsState()

    val newSubs by vm.newSubmissions.collectAsState()
    val overdueBldgs by vm.overdueBuildings.collectAsState()
    val openEnf by vm.openEnforcement.collectAsState()

    val session = authState.session

    // Only two cards can turn urgent, with different thresholds. Pending Submissions stays normal
    // at 7 and turns red at 8, while Overdue Inspections turns red at any count above 0. Before
    // the dashboard loads, Buildings shows "—", deficiencies show "0 LS · 0 C" and On Duty shows
    // "0".
    val cards = listOf(
        DashboardCard(
            title    = "Pending Submissions",
            value    = newSubs.toString(),
            subtitle = null,
            urgent   = newSubs > 7,
            onClick  = { nav.navigate("ahj_submissions") }
        ),
        DashboardCard(
            title   = "Buildings",
            value   = state.dashboard?.buildingsTracked?.toString() ?: "—",
            urgent  = false,
            onClick = { nav.navigate("ahj_buildings") }
        ),
        DashboardCard(
            title   = "Open Deficiencies",
            value   = "${state.dashboard?.openDeficienciesLifeSafety ?: 0} LS · ${state.dashboard?.openDeficienciesCritical ?: 0} C",
            urgent  = false,
            onClick = { nav.navigate("ahj_buildings") }
        ),
        DashboardCard(
            title   = "Enforcement",
            value   = openEnf.toString(),
            urgent  = false,
            onClick = { nav.navigate("ahj_enforcement") }
        ),
        DashboardCard(
            title    = "On Duty",
            value    = state.dashboard?.onDutyPersonnel?.toString() ?: 0.toString(),
            subtitle = state.dashboard?.shiftPatternLabel,
            urgent   = false,
            onClick  = { nav.navigate("ahj_schedule") }
        ),
        DashboardCard(
            title   = "Overdue Inspections",
            value   = overdueBldgs.toString(),
            urgent  = overdueBldgs > 0,
            onClick = { nav.navigate("ahj_buildings") }
        ),
    )

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Column {
                        Text("TORVANIX", fontWeight = FontWeight.ExtraBold, fontSize = 18.sp, color = TorvanixPurple)
                        Text("AHJ — Harbor Point Advisory", color = Color.Gray,
                            fontSize = 12.sp, fontWeight = FontWeight.Medium)
                    }
                },
                actions = {
                    IconButton(onClick = { vm.refresh() }) {
                        Icon(Icons.Default.Refresh, contentDescription = "Refresh",
                            tint = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                }
            )
        }
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            Column(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
                LastSyncedPill(state.lastSyncedAt, state.refreshing)
                // The company name wins when present. Without it, a tenantId of 42 gives "Tenant
                // 42 · …". With no session at all the line reads "Tenant unknown · Role not
                // resolved", because a null role falls through to displayLabel's else branch.
                Text(
                    "${session?.companyName ?: "Tenant ${session?.tenantId ?: "unknown"}" } · ${session?.role.displayLabel()}",
                    fontSize = 13.sp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
                Spacer(Modifier.height(12.dp))
                LazyVerticalGrid(
                    columns               = GridCells.Fixed(2),
                    verticalArrangement   = Arrangement.spacedBy(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // Cards are keyed by title, so titles must stay unique, because lazy layouts
                    // reject duplicate keys.
                    items(cards, key = { it.title }) { card -> DashboardCardView(card) }
                }

                // Recent activity feed
                Spacer(Modifier.height(16.dp))
                Text("Recent activity", fontWeight = FontWeight.SemiBold)
                Spacer(Modifier.height(8.dp))
                // A null dashboard is treated like an empty feed, so the placeholder text also
                // shows before the first load completes.
                val activity = state.dashboard?.recentActivity ?: emptyList()
                if (activity.isEmpty()) {
                    Text("No recent activity.", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp)
                } else {
                    LazyColumn(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                        // Items are keyed by timestamp plus position, so entries that share a
                        // timestamp still get distinct keys.
                        itemsIndexed(activity, key = { index, it -> "${it.timestamp}#$index" }) { _, item ->
                            RecentActivityItem(item)
                        }
                    }
                }
            }
            // As the last child of the Box, the FAB is drawn above the column content, and its
            // placement is left to MiloFab itself.
            MiloFab(screen = "ahj_dashboard")
        }
    }
}

/**
 * A null receiver reaches the else branch, where the safe calls yield null and the elvis supplies
 * the fallback text.
 */
private fun Role?.displayLabel(): String = when (this) {
    Role.AHJ_INSPECTOR -> "AHJ Inspector"
    Role.FIRE_CHIEF    -> "Fire Chief"
    // Convert snake_case raw ids to Title Case
    // e.g. "field_inspector" -> "Field Inspector"
    else -> this?.rawId?.split("_")?.joinToString(" ") { word ->
        word.replaceFirstChar { it.titlecase() }
    } ?: "Role not resolved"
}

@Composable
fun DashboardCardView(card: DashboardCard) {
    // Urgent cards use red for both the border and the value, and other cards get a light gray
    // border with a purple value.
    val borderColor = if (card.urgent) TorvanixRed else Color(0xFFE5E7EB)
    val valueColor  = if (card.urgent) TorvanixRed else TorvanixPurple
    // Modifier order matters here. Clip comes before background so the fill follows the rounded
    // corners, and clickable comes before padding so the padded area is part of the touch target.
    Column(
        Modifier.clip(RoundedCornerShape(14.dp))
            .background(MaterialTheme.colorScheme.surface)
            .border(1.dp, borderColor, RoundedCornerShape(14.dp))
            .clickable { card.onClick() }
            .padding(14.dp)
            .fillMaxWidth()
    ) {
        Text(card.title, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
        Spacer(Modifier.height(4.dp))
        Text(card.value, fontSize = 22.sp, fontWeight = FontWeight.Bold, color = valueColor)
        // Only the On Duty card passes a subtitle, and it is null whenever the dashboard or its
        // shiftPatternLabel is missing. Cards without one skip both the spacer and the text and
        // end up shorter.
        if (card.subtitle != null) {
            Spacer(Modifier.height(2.dp))
            Text(card.subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp)
        }
    }
}
