package com.torvanix.app.ui

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.torvanix.app.ui.common.navigation.Destinations as D
import com.torvanix.app.ui.screens.glasses.AIInspectionScreen
import com.torvanix.app.ui.screens.glasses.AI_INSPECTION_ROUTE
import com.torvanix.app.ui.screens.glasses.GlassesSetupScreen

internal fun NavGraphBuilder.glassesRoutes(nav: NavHostController) {
    // TorvanixCam (Settings, the admin bar): pairing and registering the glasses.
    composable(D.SHARED_GUSPORACAM) { GlassesSetupScreen(nav) }
    // Opened from the inspection workspace's glasses capture; AIInspectionViewModel reads both arguments.
    composable(
        "$AI_INSPECTION_ROUTE?inspectionId={inspectionId}&mode={mode}",
        listOf(
            navArgument("inspectionId") { type = NavType.LongType; defaultValue = 0L },
            navArgument("mode") { type = NavType.StringType; nullable = true; defaultValue = null },
        ),
    ) { AIInspectionScreen(nav) }
}
