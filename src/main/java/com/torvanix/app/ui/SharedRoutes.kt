/*
 * Registers the screens that any workspace can reach, such as notifications, settings, sync
 * conflicts, the sync queue, help, role switching and search, and defines the admin workspace's
 * bottom bar. TorvanixApp chooses ADMIN_BAR when the landing route is one of its tabs. It keeps
 * only the tabs whose routes exist on the graph, so the bar depends on these registrations and on
 * glassesRoutes.
 */
package com.torvanix.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudUpload
import androidx.compose.material.icons.filled.Dashboard
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.SyncProblem
import androidx.compose.material.icons.filled.Videocam
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.torvanix.app.ui.common.navigation.BottomItem
import com.torvanix.app.ui.common.navigation.Destinations as D
import com.torvanix.app.ui.screens.shared.AdminDashboardScreen
import com.torvanix.app.ui.screens.shared.ConflictResolutionScreen
import com.torvanix.app.ui.screens.shared.GLOBAL_SEARCH
import com.torvanix.app.ui.screens.shared.GlobalSearchScreen
import com.torvanix.app.ui.screens.shared.HelpSupportScreen
import com.torvanix.app.ui.screens.shared.NotificationCenterScreen
import com.torvanix.app.ui.screens.shared.RoleSwitcherScreen
import com.torvanix.app.ui.screens.shared.SettingsScreen
import com.torvanix.app.ui.screens.shared.SyncQueueScreen

/**
 * The first item counts as the bar's home: when ADMIN_DASHBOARD becomes the current route,
 * TorvanixApp switches to this bar. The SHARED_GUSPORACAM tab is registered by glassesRoutes, not
 * by sharedRoutes.
 */
internal val ADMIN_BAR: List<BottomItem> = listOf(
    BottomItem(D.ADMIN_DASHBOARD, "Dashboard", Icons.Filled.Dashboard),
    BottomItem(D.SHARED_CONFLICTS, "Conflicts", Icons.Filled.SyncProblem),
    BottomItem(D.SHARED_SYNC_QUEUE, "Sync", Icons.Filled.CloudUpload),
    BottomItem(D.SHARED_GUSPORACAM, "TorvanixCam", Icons.Filled.Videocam),
    BottomItem(D.SHARED_SETTINGS, "Settings", Icons.Filled.Settings),
)

internal fun NavGraphBuilder.sharedRoutes(nav: NavHostController) {
    composable(D.SHARED_NOTIFICATIONS) { NotificationCenterScreen(nav) }
    // SHARED_SETTINGS and SETTINGS open the same screen. Only SHARED_SETTINGS is an admin tab, so
    // the bar appears and its Settings item is selected only on that route.
    composable(D.SHARED_SETTINGS) { SettingsScreen(nav) }
    composable(D.SETTINGS) { SettingsScreen(nav) }
    composable(D.SHARED_CONFLICTS) { ConflictResolutionScreen(nav) }
    composable(D.SHARED_HELP) { HelpSupportScreen(nav) }
    composable(D.SHARED_SYNC_QUEUE) { SyncQueueScreen(nav) }
    composable(D.ROLE_SWITCHER) { RoleSwitcherScreen(nav) }
    composable(D.ADMIN_DASHBOARD) { AdminDashboardScreen(nav) }
    // GLOBAL_SEARCH is imported from the search screen's own package rather than read from
    // Destinations.
    composable(GLOBAL_SEARCH) { GlobalSearchScreen(nav) }
}
