/*
 * Builds the service-provider operations screens in Compose. The home dashboard collects
 * ServiceProviderOperationsViewModel state and derives its counts from the full inspection and
 * work-order lists. It then shows metric tiles and a short record list, or an error or empty card,
 * and both the toolbar and Retry call vm.refresh. Three static screens share
 * OperationsReadinessScreen, which renders each line as a card plus optional navigation buttons. A
 * separate screen reads AuthViewModel's session for roles with no mobile workspace and offers only
 * Settings and Log out.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.torvanix.app.ui.screens.sp

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.ReportProblem
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.VerifiedUser
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.torvanix.app.domain.model.Role
import com.torvanix.app.domain.model.Session
import com.torvanix.app.ui.auth.AuthViewModel
import com.torvanix.app.ui.common.theme.TorvanixGold
import com.torvanix.app.ui.common.theme.TorvanixGreen
import com.torvanix.app.ui.common.theme.TorvanixPurple
import com.torvanix.app.ui.common.theme.TorvanixRed
import com.torvanix.app.ui.components.EmptyState
import com.torvanix.app.ui.components.LastSyncedPill
import com.torvanix.app.ui.components.StatusBadge

/**
 * Recomposes on every state emission, so all the filtered lists and counts below are recomputed
 * from the latest lists each time.
 */
@Composable
fun OperationsHomeScreen(
    nav: NavHostController,
    vm: ServiceProviderOperationsViewModel = hiltViewModel(),
) {
    val s by vm.state.collectAsState()
    val session = s.session
    // Case-insensitive, so "Completed" or "COMPLETED" also count as closed; every other status
    // counts as open.
    val openInspections = s.inspections.filter { !it.status.equals("completed", true) }
    // Only these three statuses, ignoring case, count as active field work; any other status is
    // left out of the Field activity tile.
    val activeWork = s.workOrders.filter {
        it.status.equals("in_progress", true) || it.status.equals("assigned", true) || it.status.equals("scheduled", true)
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Column {
                        Text("Operations")
                        // listOfNotNull drops a null company name, but roleLabel never returns
                        // null, so the role always appears; with no company the line is just the
                        // role, with no separator.
                        Text(
                            listOfNotNull(session?.companyName, roleLabel(session)).joinToString(" · "),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                },
                actions = { IconButton(onClick = vm::refresh) { Icon(Icons.Filled.Refresh, contentDescription = "Refresh") } },
            )
        },
    ) { pad ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(pad),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Shows the last sync time and whether a refresh is in flight, and sits above the
            // error and empty branches, so it is visible in every case.
            item { LastSyncedPill(s.lastSyncedAt, s.refreshing) }
            item {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Counts come from the whole filtered lists, not the truncated rows shown
                    // further down, so a tile can exceed the number of visible records.
                    OpsMetric("Field activity", activeWork.size.toString(), TorvanixPurple, Modifier.weight(1f))
                    OpsMetric("Inspections", openInspections.size.toString(), TorvanixGreen, Modifier.weight(1f))
                }
            }
            item {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // An item matching both an inspection rule and a work-order rule cannot double
                    // count, because inspections and work orders are counted in separate lists.
                    OpsMetric("Needs attention", attentionCount(s).toString(), TorvanixRed, Modifier.weight(1f))
                    // The only tile with a click handler; it shows the fixed text "Open" instead
                    // of a count and navigates to the "ops_customers" route.
                    OpsMetric("Customers", "Open", TorvanixGold, Modifier.weight(1f)) {
                        nav.navigate("ops_customers")
                    }
                }
            }
            // An error wins over everything else: while it is set, no records are listed, even if
            // earlier lists are still in state.
            if (s.error != null) {
                item {
                    EmptyState(
                        title = "Operations failed to load",
                        detail = "${s.error}. Retry to reload today's company inspections and work orders.",
                        action = { OutlinedButton(onClick = vm::refresh) { Text("Retry") } },
                    )
                }
            } else if (!s.loading && s.inspections.isEmpty() && s.workOrders.isEmpty()) {
                item {
                    EmptyState(
                        title = "No company field records returned",
                        detail = "Tenant ${session?.tenantId ?: "unknown"} returned zero inspections and work orders for today. This is a server result, not a hidden dashboard.",
                        action = { OutlinedButton(onClick = vm::refresh) { Text("Retry") } },
                    )
                }
            } else {
                item { SectionTitle("Company schedule") }
                // Keys must be unique across the whole LazyColumn, so the prefixes keep an
                // inspection and a work order with the same id from clashing; only the first 8
                // inspections are shown.
                items(s.inspections.take(8), key = { "inspection-${it.id}" }) { inspection ->
                    OpsRecord(
                        title = inspection.inspectionType.replace('_', ' '),
                        subtitle = listOfNotNull(inspection.permitNumber, inspection.projectName, inspection.location)
                            .joinToString(" · ")
                            .ifBlank { "No permit/address linked" },
                        status = inspection.status,
                    )
                }
                // At most 6 work orders follow the inspections, and their badge shows priority
                // rather than status.
                items(s.workOrders.take(6), key = { "wo-${it.id}" }) { workOrder ->
                    OpsRecord(
                        title = workOrder.customerName ?: "Work order #${workOrder.id}",
                        subtitle = listOfNotNull(
                            workOrder.scheduledDate?.let { "Scheduled $it" },
                            workOrder.scope,
                            workOrder.customerAddress,
                        ).joinToString(" · ").ifBlank { "No schedule/address linked" },
                        status = workOrder.priority,
                        onClick = { nav.navigate("work_order_detail?id=${workOrder.id}") },
                    )
                }
            }
        }
    }
}

@Composable
fun OperationsFieldScreen(nav: NavHostController) {
    // Static content only; nothing here reads ViewModel state.
    OperationsReadinessScreen(
        title = "Field Monitor",
        icon = Icons.Filled.VerifiedUser,
        lines = listOf(
            "Review inspections and work orders returned by the company-scoped backend.",
            "Assignment mutation stays on web until the mobile dispatch contract is audited.",
            "Technician-only start/complete actions are not exposed here.",
        ),
    )
}

@Composable
fun OperationsReportsScreen(nav: NavHostController) {
    OperationsReadinessScreen(
        title = "Compliance Exceptions",
        icon = Icons.Filled.ReportProblem,
        lines = listOf(
            "Use this surface for report exceptions, overdue inspections, and open deficiencies.",
            "Financial reports and cost/margin views remain web-only in this mobile pass.",
            "Customer-visible reports remain sourced from captured field truth.",
        ),
    )
}

@Composable
fun OperationsMoreScreen(nav: NavHostController) {
    // The only readiness screen with actions; each pair maps a button label to a navigation route.
    OperationsReadinessScreen(
        title = "Operations More",
        icon = Icons.Filled.Settings,
        lines = listOf(
            "Sync diagnostics, notifications, and settings are available below.",
            "Business modules (CRM, proposals, invoices, payments, commissions, dispatch, expenses, inventory, fleet, social) open below.",
        ),
        actions = listOf(
            "CRM" to { nav.navigate("sp_crm") },
            "Proposals" to { nav.navigate("sp_proposals") },
            "Invoices" to { nav.navigate("sp_invoices") },
            "Payments" to { nav.navigate("sp_payments") },
            "Commissions" to { nav.navigate("sp_commissions") },
            "Dispatch" to { nav.navigate("sp_dispatch") },
            "Expenses" to { nav.navigate("sp_expenses") },
            "Inventory" to { nav.navigate("sp_inventory") },
            "Fleet" to { nav.navigate("sp_fleet") },
            "Social" to { nav.navigate("sp_social") },
            "Sync queue" to { nav.navigate("shared_sync_queue") },
            "Notifications" to { nav.navigate("shared_notifications") },
            "Settings" to { nav.navigate("shared_settings") },
        ),
    )
}

/**
 * Reads the session from AuthViewModel rather than the operations ViewModel, so it works for any
 * signed-in role.
 */
@Composable
fun MobileRoleNotEnabledScreen(
    nav: NavHostController,
    vm: AuthViewModel = hiltViewModel(),
) {
    val s by vm.state.collectAsState()
    val session = s.session
    Scaffold(topBar = { TopAppBar(title = { Text("Mobile access") }) }) { pad ->
        Column(
            modifier = Modifier.fillMaxSize().padding(pad).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Falls back to the title-cased raw role id, or "Unknown role" when there is no
            // session.
            Text(roleLabel(session), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.headlineSmall)
            Text(
                "This role is recognized by Torvanix, but its mobile workspace is not enabled in this APK pass. No fallback technician dashboard, finance surface, or placeholder workflow is exposed.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            ContextCard(
                title = "Tenant",
                detail = session?.companyName ?: "Signed-in tenant",
                meta = session?.tenantId?.let { "Tenant ID $it" },
            )
            ContextCard(
                title = "Allowed action",
                detail = "Use the web portal for this role until the mobile contract is implemented.",
                meta = null,
            )
            OutlinedButton(onClick = { nav.navigate("shared_settings") }, modifier = Modifier.fillMaxWidth()) {
                Text("Settings")
            }
            // logout is called before navigating to "login", inside the same click handler.
            OutlinedButton(onClick = { vm.logout(); nav.navigate("login") }, modifier = Modifier.fillMaxWidth()) {
                Text("Log out")
            }
        }
    }
}

/**
 * Shared layout: an icon, one card per line, then one full-width button per action, in list order.
 */
@Composable
private fun OperationsReadinessScreen(
    title: String,
    icon: ImageVector,
    lines: List<String>,
    actions: List<Pair<String, () -> Unit>> = emptyList(),
) {
    Scaffold(topBar = { TopAppBar(title = { Text(title) }) }) { pad ->
        Column(
            modifier = Modifier.fillMaxSize().padding(pad).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Icon(icon, contentDescription = null, tint = TorvanixPurple)
            // The card title is the text before the first period and the detail is the whole line.
            // A line without a period gets the whole line as its title, and a line that starts
            // with a period gets an empty title.
            lines.forEach { ContextCard(it.substringBefore('.'), it, null) }
            // Each Pair is destructured into its button label and click handler.
            actions.forEach { (label, onClick) ->
                OutlinedButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
                    Text(label)
                }
            }
        }
    }
}

/**
 * A bordered tile with a label above a large coloured value; it is clickable only when onClick is
 * non-null.
 */
@Composable
private fun OpsMetric(
    label: String,
    value: String,
    color: Color,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(MaterialTheme.colorScheme.surface)
            .border(1.dp, color.copy(alpha = 0.5f), RoundedCornerShape(8.dp))
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(12.dp),
    ) {
        Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelMedium)
        Spacer(Modifier.height(4.dp))
        Text(value, color = color, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
    }
}

@Composable
private fun OpsRecord(title: String, subtitle: String, status: String?, onClick: (() -> Unit)? = null) {
    // The border colour is fixed here rather than taken from the theme.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(MaterialTheme.colorScheme.surface)
            .border(1.dp, Color(0xFFE5E7EB), RoundedCornerShape(8.dp))
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f lets the text column take all remaining width, which keeps the status badge at
        // the row's end.
        Column(modifier = Modifier.weight(1f)) {
            Text(title, fontWeight = FontWeight.SemiBold)
            // A blank subtitle is skipped so no empty text line adds height.
            if (subtitle.isNotBlank()) {
                Text(
                    subtitle,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
        // A null status (e.g. a work order without priority) shows no badge.
        status?.let { StatusBadge(it) }
    }
}

@Composable
private fun ContextCard(title: String, detail: String, meta: String?) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
    ) {
        Column(Modifier.padding(14.dp)) {
            Text(title, fontWeight = FontWeight.SemiBold)
            Text(detail, color = MaterialTheme.colorScheme.onSurfaceVariant)
            // meta appears only when it is non-null and not blank; a blank string is hidden like
            // null.
            if (!meta.isNullOrBlank()) {
                Text(meta, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

@Composable
private fun SectionTitle(text: String) {
    Text(text, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
}

/**
 * Sums inspections whose status is pending_review or needs_review with work orders whose priority
 * is urgent or critical, all ignoring case. For example, 2 needs_review inspections and 1 "Urgent"
 * work order give 3.
 */
private fun attentionCount(state: OperationsUiState): Int =
    state.inspections.count { it.status.equals("pending_review", true) || it.status.equals("needs_review", true) } +
        state.workOrders.count { it.priority.equals("urgent", true) || it.priority.equals("critical", true) }

/**
 * Three roles get fixed labels. Any other role is title-cased from rawId by splitting on
 * underscores and uppercasing only each part's first character: "site_admin" becomes "Site Admin",
 * while "SITE_ADMIN" stays "SITE ADMIN". A null session or role gives "Unknown role".
 */
private fun roleLabel(session: Session?): String = when (session?.role) {
    Role.SP_OWNER -> "Service Provider Owner"
    Role.SP_MANAGER -> "Service Provider Manager"
    Role.AHJ_INSPECTOR -> "AHJ Inspector"
    else -> session?.role?.rawId?.split('_')?.joinToString(" ") { part ->
        part.replaceFirstChar { it.uppercaseChar() }
    } ?: "Unknown role"
}
