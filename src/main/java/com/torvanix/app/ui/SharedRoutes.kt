package com.torvanix.app.ui

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.torvanix.app.ui.common.navigation.BottomItem
import com.torvanix.app.ui.common.navigation.Destinations as D
import com.torvanix.app.ui.screens.shared.ConflictResolutionScreen
import com.torvanix.app.ui.screens.shared.HelpSupportScreen
import com.torvanix.app.ui.screens.shared.NotificationCenterScreen
import com.torvanix.app.ui.screens.shared.SettingsScreen

internal val ADMIN_BAR: List<BottomItem> = emptyList()

internal fun NavGraphBuilder.sharedRoutes(nav: NavHostController) {
    composable(D.SHARED_NOTIFICATIONS) { NotificationCenterScreen(nav) }
    composable(D.SHARED_SETTINGS) { SettingsScreen(nav) }
    composable(D.SETTINGS) { SettingsScreen(nav) }
    composable(D.SHARED_CONFLICTS) { ConflictResolutionScreen(nav) }
    composable(D.SHARED_HELP) { HelpSupportScreen(nav) }
}
