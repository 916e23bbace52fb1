/*
 * Renders a notification feed: it reads notifications from NotificationViewModel and the signed-in
 * role from AuthViewModel, drops finance-related items for technicians and inspectors, then
 * narrows the rest by the selected filter chip. Each recomposition recomputes the visible list
 * from the collected state, so new notifications, read flags and the chosen filter take effect
 * together. Tapping a row goes through routeDeepLink, which tries the notification's explicit
 * route against a fixed allowlist before falling back to a type-to-route table. Filter labels are
 * plain strings shared by notificationFilters and matchesFilter, so a renamed label must change in
 * both.
 */
package com.torvanix.app.ui.screens.shared

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AttachMoney
import androidx.compose.material.icons.filled.Assignment
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Security
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.torvanix.app.data.local.entity.NotificationEntity
import com.torvanix.app.domain.model.Role
import com.torvanix.app.ui.auth.AuthViewModel
import com.torvanix.app.ui.common.theme.TorvanixPurple
import com.torvanix.app.ui.components.EmptyState
import com.torvanix.app.ui.components.MiloFab
import com.torvanix.app.ui.viewmodels.shared.NotificationViewModel
import java.util.concurrent.TimeUnit

/** In-app notification center — filterable feed with role-aware filters. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotificationCenterScreen(nav: NavHostController) {
    // Both view models come from Hilt, so this screen only reads their state and calls
    // markAllRead; it holds no notification data itself.
    val vm: NotificationViewModel = hiltViewModel()
    val auth: AuthViewModel = hiltViewModel()
    val all by vm.notifications.collectAsState()
    val authState by auth.state.collectAsState()
    // The selected filter is kept with remember, so it survives recomposition but resets to "All"
    // when the screen leaves composition.
    var filter by remember { mutableStateOf("All") }
    // A null session gives a null role, which neither role check matches, so such users get the
    // full filter list and no finance hiding.
    val activeRole = authState.session?.role
    val allowedFilters = notificationFilters(activeRole)
    // Role hiding runs before the filter, so for a technician an "invoice_paid" item is gone even
    // under "All" or "Unread".
    val items = all
        .filterNot { hidesFinanceNotification(activeRole, it) }
        .filter { matchesFilter(it, filter) }

    Scaffold(topBar = {
        TopAppBar(title = { Text("Notifications") }, actions = {
            TextButton(onClick = { vm.markAllRead() }) { Text("Mark all read") }
        })
    }) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            Column(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
                Row(Modifier.padding(vertical = 6.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    // Chips come from allowedFilters, so technicians and inspectors never see an
                    // "Approvals" chip.
                    allowedFilters.forEach { f ->
                        val sel = f == filter
                        // The 999.dp corner radius exceeds half the chip height, giving fully
                        // rounded pill ends.
                        Box(
                            Modifier
                                .clip(RoundedCornerShape(999.dp))
                                .background(if (sel) TorvanixPurple else MaterialTheme.colorScheme.surfaceVariant)
                                .clickable { filter = f }
                                .padding(horizontal = 10.dp, vertical = 5.dp),
                        ) { Text(f, fontSize = 11.sp, color = if (sel) Color.White else MaterialTheme.colorScheme.onSurface) }
                    }
                }
                // The empty state covers both having no notifications at all and a filter that
                // matches none.
                if (items.isEmpty()) EmptyState("No notifications", "You're all caught up.")
                else LazyColumn(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    // Keying by id keeps row identity stable when items are inserted, removed or
                    // reordered after a read change.
                    items(items, key = { it.id }) { n -> NotificationRow(n) { vm.markRead(n); routeDeepLink(nav, n) } }
                }
            }
            // MiloFab comes after the Column inside the Box, so it draws above the list.
            MiloFab("shared_notifications")
        }
    }
}

/**
 * Unread rows get a faint purple tint, a semibold title and a trailing dot; read rows get a flat
 * grey background and normal weight.
 */
@Composable
private fun NotificationRow(n: NotificationEntity, onClick: () -> Unit) {
    val bg = if (n.is_read) Color(0xFFF3F4F6) else TorvanixPurple.copy(alpha = 0.08f)
    Row(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp)).background(bg)
            .clickable(onClick = onClick).padding(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Box(
            Modifier.size(36.dp).clip(CircleShape).background(TorvanixPurple.copy(alpha = 0.15f)),
            contentAlignment = Alignment.Center,
        ) { Icon(iconForType(n.type), contentDescription = null, tint = TorvanixPurple) }
        Spacer(Modifier.size(10.dp))
        Column(Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Weight 1f gives the title the remaining width so the timestamp stays at the
                // right edge.
                Text(n.title, Modifier.weight(1f), fontWeight = if (n.is_read) FontWeight.Normal else FontWeight.SemiBold)
                Text(relativeTime(n.created_at), fontSize = 10.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            // Null, empty or whitespace-only bodies produce no body line at all.
            n.body?.takeIf { it.isNotBlank() }?.let {
                Text(it, fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 2)
            }
        }
        if (!n.is_read) {
            Spacer(Modifier.size(6.dp))
            Box(Modifier.size(8.dp).clip(CircleShape).background(TorvanixPurple))
        }
    }
}

/**
 * Matches exact type strings; any type not listed, including a differently cased one, falls to the
 * generic bell icon.
 */
private fun iconForType(type: String): ImageVector = when (type) {
    "milo" -> Icons.Filled.Chat
    "inspection", "inspection_submitted" -> Icons.Filled.Assignment
    "approval", "proposal_accepted" -> Icons.Filled.CheckCircle
    "deficiency", "deficiency_created" -> Icons.Filled.Warning
    "invoice", "invoice_paid", "invoice_overdue" -> Icons.Filled.AttachMoney
    "schedule", "job_assigned" -> Icons.Filled.CalendarToday
    "enforcement", "enforcement_response" -> Icons.Filled.Security
    "work_order_complete" -> Icons.Filled.Build
    "message", "message_received" -> Icons.Filled.Chat
    "sync_failed", "system" -> Icons.Filled.Settings
    else -> Icons.Filled.Notifications
}

/**
 * Uses case-sensitive substring checks, so "inspection_submitted" counts under "Inspections" and
 * "deficiency_created" under "Alerts"; "All" and any unknown label accept everything.
 */
private fun matchesFilter(n: NotificationEntity, filter: String): Boolean = when (filter) {
    "Unread" -> !n.is_read
    "Inspections" -> n.type.contains("inspection")
    "Approvals" -> n.type.contains("approval") || n.type.contains("proposal")
    "Alerts" -> n.type.contains("deficiency") || n.type.contains("enforcement") || n.type.contains("sync_failed")
    else -> true
}

/**
 * TimeUnit truncates each unit and the first bucket that fits wins: 90 minutes gives mins 90 and
 * hours 1, shown as "1h"; 10 days gives "1w" since 10 / 7 is 1. A timestamp later than now makes
 * diff negative, so mins is below 1 and it reads "just now".
 */
private fun relativeTime(epochMillis: Long): String {
    val diff = System.currentTimeMillis() - epochMillis
    val mins = TimeUnit.MILLISECONDS.toMinutes(diff)
    val hours = TimeUnit.MILLISECONDS.toHours(diff)
    val days = TimeUnit.MILLISECONDS.toDays(diff)
    return when {
        mins < 1 -> "just now"
        mins < 60 -> "${mins}m"
        hours < 24 -> "${hours}h"
        days < 7 -> "${days}d"
        else -> "${days / 7}w"
    }
}

/**
 * An explicit deep_link_route wins only when it passes the allowlist; if it is blank or rejected,
 * the type table decides. runCatching drops any exception from navigate so a tap cannot crash the
 * screen.
 */
private fun routeDeepLink(nav: NavHostController, n: NotificationEntity) {
    // Prefer an explicit deep link route when it is on the allowlist
    if (!n.deep_link_route.isNullOrBlank()) {
        val route = safeMobileDeepLink(n.deep_link_route)
        if (route != null) {
            runCatching { nav.navigate(route) }
            // Returning here after an allowed explicit route, even if navigate threw, keeps the
            // type fallback from also firing.
            return
        }
    }
    // Fall back to the type-based routing map
    val type = n.deep_link_type ?: n.type
    // Types with no entry yield null and the elvis returns, so the tap does nothing. Several
    // types, such as invoices and messages, map to "shared_notifications", this screen's own
    // route.
    val route = when (type) {
        "inspection", "job_assigned", "inspection_submitted", "schedule" -> "tech_schedule"
        "approval", "proposal_accepted", "message", "message_received", "milo", "invoice", "invoice_paid" -> "shared_notifications"
        "deficiency", "deficiency_created" -> "cust_deficiencies"
        "enforcement", "enforcement_response" -> "ahj_enforcement"
        "work_order_complete" -> "work_order_list"
        "invoice_overdue" -> "shared_notifications"
        "sync_failed", "system" -> "shared_conflicts"
        else -> null
    } ?: return
    runCatching { nav.navigate(route) }
}

// Returns the trimmed route only if its base (before any query) is an allowed mobile route
private fun safeMobileDeepLink(template: String): String? {
    val route = template.trim()
    // For "work_order_detail?id=7" the base is "work_order_detail", which is allowed, so the whole
    // trimmed string including its query is returned; only the base is checked, never the query
    // values.
    val base = route.substringBefore('?')
    return route.takeIf { base in mobileDeepLinkAllowedRoutes }
}

/**
 * Bases must match an entry exactly, so a route with a path argument such as "tech_job_detail/5"
 * is rejected.
 */
private val mobileDeepLinkAllowedRoutes = setOf(
    "tech_home",
    "tech_schedule",
    "tech_job_detail",
    "tech_customers",
    "tech_more",
    "tech_dvir",
    "inspection_workspace",
    "customer_detail",
    "work_order_list",
    "work_order_detail",
    "gps_check_in",
    "barcode_scanner",
    "timesheet",
    "quick_start",
    "camera_capture",
    "cust_home",
    "cust_properties",
    "cust_building_detail",
    "cust_reports",
    "cust_deficiencies",
    "cust_documents",
    "cust_contractors",
    "cust_more",
    "ahj_home",
    "ahj_submissions",
    "ahj_buildings",
    "ahj_building_detail",
    "ahj_incidents",
    "ahj_incident_command",
    "ahj_emergency_response",
    "ahj_pre_plan",
    "ahj_hydrants",
    "ahj_hydrant_detail",
    "ahj_nfirs",
    "ahj_schedule",
    "ahj_training",
    "ahj_investigations",
    "ahj_health",
    "ahj_community",
    "ahj_enforcement",
    "ahj_analytics",
    "ahj_assets",
    "ahj_activity_log",
    "ahj_more",
    "ops_home",
    "ops_field",
    "ops_customers",
    "ops_reports",
    "ops_more",
    "shared_notifications",
    "shared_sync_queue",
    "shared_conflicts",
    "shared_settings",
    "shared_gusporacam",
    "shared_help",
)

/**
 * Technicians and inspectors lose only "Approvals"; every other role and a null role get all five
 * labels, always starting with "All".
 */
private fun notificationFilters(role: Role?): List<String> =
    if (role == Role.TECHNICIAN || role == Role.INSPECTOR) {
        listOf("All", "Unread", "Inspections", "Alerts")
    } else {
        listOf("All", "Unread", "Inspections", "Approvals", "Alerts")
    }

/**
 * Applies only to technicians and inspectors; lowercasing the type first makes the keyword check
 * case-insensitive, so "Invoice_Paid" or "proposal_accepted" is hidden.
 */
private fun hidesFinanceNotification(role: Role?, n: NotificationEntity): Boolean {
    if (role != Role.TECHNICIAN && role != Role.INSPECTOR) return false
    val type = n.type.lowercase()
    return "invoice" in type || "payment" in type || "commission" in type || "proposal" in type
}
