package com.torvanix.app.ui

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.torvanix.app.ui.common.navigation.BottomItem
import com.torvanix.app.ui.common.navigation.Destinations as D
import com.torvanix.app.ui.screens.ahj.AhjDashboardScreen
import com.torvanix.app.ui.screens.ahj.BuildingDetailScreen
import com.torvanix.app.ui.screens.ahj.BuildingsListScreen
import com.torvanix.app.ui.screens.ahj.EmergencyResponseScreen
import com.torvanix.app.ui.screens.ahj.HydrantDetailScreen
import com.torvanix.app.ui.screens.ahj.HydrantListScreen
import com.torvanix.app.ui.screens.ahj.IncidentCommandScreen
import com.torvanix.app.ui.screens.ahj.IncidentsHubScreen
import com.torvanix.app.ui.screens.ahj.NfirsReportScreen
import com.torvanix.app.ui.screens.ahj.PreIncidentPlanScreen
import com.torvanix.app.ui.screens.ahj.SubmissionsInboxScreen

internal val AHJ_BAR: List<BottomItem> = emptyList()

internal fun NavGraphBuilder.ahjRoutes(nav: NavHostController) {
    composable(D.AHJ_DASHBOARD) { AhjDashboardScreen(nav) }
    composable(D.AHJ_SUBMISSIONS) { SubmissionsInboxScreen(nav) }
    composable(D.AHJ_BUILDINGS) { BuildingsListScreen(nav) }
    composable("${D.AHJ_BUILDING_DETAIL}/{buildingId}", listOf(navArgument("buildingId") { type = NavType.IntType })) {
        BuildingDetailScreen(nav, it.arguments?.getInt("buildingId") ?: 0)
    }
    composable(
        "${D.AHJ_PRE_PLAN}?buildingId={buildingId}",
        listOf(navArgument("buildingId") { type = NavType.IntType; defaultValue = 0 }),
    ) { PreIncidentPlanScreen(nav, it.arguments?.getInt("buildingId") ?: 0) }
    composable(D.AHJ_EMERGENCY_RESPONSE) { EmergencyResponseScreen(nav) }
    composable("${D.AHJ_INCIDENT_COMMAND}/{incidentId}") {
        IncidentCommandScreen(nav, it.arguments?.getString("incidentId").orEmpty())
    }
    composable(D.AHJ_INCIDENTS) { IncidentsHubScreen(nav) }
    composable(D.AHJ_HYDRANTS) { HydrantListScreen(nav) }
    composable("${D.AHJ_HYDRANT_DETAIL}/{hydrantId}") {
        HydrantDetailScreen(nav, it.arguments?.getString("hydrantId").orEmpty())
    }
    composable(D.AHJ_NFIRS) { NfirsReportScreen(nav) }
}
