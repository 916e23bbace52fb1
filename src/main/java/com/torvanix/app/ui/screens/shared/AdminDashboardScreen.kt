/*
 * Landing screen for the platform admin. It collects the auth state for the signed-in identity and
 * the unread count for the Notifications row. It then lists three shared destinations as rows,
 * each paired with its route, and puts a sign-out action in the top bar. GLOBAL_SEARCH supplies
 * the Search row's route, and a MiloFab is overlaid on the content.
 */
package com.torvanix.app.ui.screens.shared

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.torvanix.app.ui.auth.AuthViewModel
import com.torvanix.app.ui.common.navigation.Destinations
import com.torvanix.app.ui.components.MiloFab
import com.torvanix.app.ui.components.StatRow
import com.torvanix.app.ui.dashboard.DashboardSection
import com.torvanix.app.ui.dashboard.signOutIcon
import com.torvanix.app.ui.viewmodels.shared.UnreadBadgeViewModel

/** Route of the global search screen (no Destinations constant names it). */
const val GLOBAL_SEARCH = "global_search"

/**
 * Where RoleRouter lands the platform admin: who is signed in, and the shared screens that the
 * admin bottom bar does not carry (the unread count rides on Notifications).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AdminDashboardScreen(nav: NavHostController) {
    val auth: AuthViewModel = hiltViewModel()
    val badge: UnreadBadgeViewModel = hiltViewModel()
    val authState by auth.state.collectAsState()
    val unread by badge.unreadCount.collectAsState()
    val session = authState.session
    // Each section is paired with the route it opens. The list is rebuilt on every recomposition.
    val sections = listOf(
        DashboardSection("Notifications", "Alerts sent to this account") to Destinations.SHARED_NOTIFICATIONS,
        DashboardSection("Search", "Find records across the platform") to GLOBAL_SEARCH,
        DashboardSection("Help & Support", "FAQ, support e-mail and bug reports") to Destinations.SHARED_HELP,
    )

    // Sign-out calls logout, then navigates to LOGIN while popping ADMIN_DASHBOARD inclusively, so
    // Back cannot return to this screen.
    Scaffold(topBar = {
        TopAppBar(title = { Text("Platform Admin") }, actions = {
            IconButton(onClick = {
                auth.logout()
                nav.navigate(Destinations.LOGIN) { popUpTo(Destinations.ADMIN_DASHBOARD) { inclusive = true } }
            }) { signOutIcon() }
        })
    }) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // The heading falls back from name to email, and to an empty string when there is
                // no session.
                Text(session?.name ?: session?.email.orEmpty(), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleLarge)
                StatRow("Company", session?.companyName ?: "Signed-in tenant")
                StatRow("Role", session?.role?.rawId.orEmpty())
                sections.forEach { (section, route) ->
                    val count = if (route == Destinations.SHARED_NOTIFICATIONS && unread > 0) "$unread unread" else ""
                    WorkListRow(
                        title = section.title,
                        subtitle = section.subtitle,
                        trailing = count,
                        trailingIsTag = count.isNotEmpty(),
                        leadingEmoji = "›",
                        onClick = { nav.navigate(route) },
                    )
                }
            }
            // The FAB is the Box's second child, so it draws on top of the column.
            MiloFab("admin_dashboard")
        }
    }
}
