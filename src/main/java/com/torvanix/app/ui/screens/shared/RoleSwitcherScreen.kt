/*
 * Lets a session holding several roles choose one. The roles are derived from the auth session and
 * shown one per row, with the current role tagged "Active". Picking a row asks AuthViewModel to
 * switch. In its callback the screen stores the chosen role through SettingsViewModel, then
 * navigates to the start destination RoleRouter computes. Any auth error shows under the list.
 */
package com.torvanix.app.ui.screens.shared

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.torvanix.app.domain.model.Role
import com.torvanix.app.domain.model.Workspace
import com.torvanix.app.ui.auth.AuthViewModel
import com.torvanix.app.ui.routing.RoleRouter
import com.torvanix.app.ui.viewmodels.shared.SettingsViewModel

/**
 * Where RoleRouter sends a session that spans several workspaces: one row per role the session
 * holds; picking one remembers it as the last role, switches the session to it and opens that role's landing screen.
 */
@Composable
fun RoleSwitcherScreen(nav: NavHostController) {
    val auth: AuthViewModel = hiltViewModel()
    val settings: SettingsViewModel = hiltViewModel()
    val authState by auth.state.collectAsState()
    val session = authState.session
    // Roles with UNKNOWN removed, deduplicated in first-seen order, so [A, UNKNOWN, A] becomes
    // [A]. If nothing is left, the list falls back to the session's current role. A null session
    // yields no rows.
    val roles = session?.let { s -> s.roles.filter { it != Role.UNKNOWN }.distinct().ifEmpty { listOf(s.role) } }.orEmpty()

    Scaffold(topBar = { TorvanixTopBar(title = "Choose a workspace") }) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(
                "${session?.email.orEmpty()} can work in more than one workspace.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            roles.forEach { role ->
                WorkListRow(
                    title = workspaceLabel(role.workspace),
                    subtitle = role.rawId.split('_').joinToString(" ") { w -> w.replaceFirstChar { it.uppercaseChar() } },
                    trailing = if (role == session?.role) "Active" else "",
                    trailingIsTag = role == session?.role,
                    leadingEmoji = "🏢",
                    onClick = {
                        auth.switchRole(role) { switched ->
                            settings.setLastRole(role.rawId)
                            // The last role is saved before navigating. The switched session is
                            // narrowed to its single role, so RoleRouter resolves the start
                            // destination from the chosen role alone.
                            nav.navigate(RoleRouter.resolveStartDestination(switched.copy(roles = listOf(switched.role))))
                        }
                    },
                )
            }
            // The auth error appears below the rows, for example when a switch fails.
            authState.error?.let { Text(it.message, color = MaterialTheme.colorScheme.error) }
        }
    }
}

/**
 * The when is an expression with no else branch, so adding a Workspace value stops compilation
 * here until that value gets a label.
 */
private fun workspaceLabel(workspace: Workspace): String = when (workspace) {
    Workspace.SP -> "Service Provider"
    Workspace.CUSTOMER -> "Customer Portal"
    Workspace.AHJ -> "Fire Authority (AHJ)"
    Workspace.ADMIN -> "Platform Admin"
}
