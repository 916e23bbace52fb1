package com.torvanix.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Apartment
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.torvanix.app.ui.common.navigation.BottomItem
import com.torvanix.app.ui.common.navigation.Destinations as D
import com.torvanix.app.ui.screens.ahj.ActivityLogScreen
import com.torvanix.app.ui.screens.ahj.AhjDashboardScreen
import com.torvanix.app.ui.screens.ahj.AhjMoreScreen
import com.torvanix.app.ui.screens.ahj.AnalyticsScreen
import com.torvanix.app.ui.screens.ahj.AssetsScreen
import com.torvanix.app.ui.screens.ahj.BuildingDetailScreen
import com.torvanix.app.ui.screens.ahj.BuildingsListScreen
import com.torvanix.app.ui.screens.ahj.CommunityConnectScreen
import com.torvanix.app.ui.screens.ahj.EmergencyResponseScreen
import com.torvanix.app.ui.screens.ahj.EnforcementScreen
import com.torvanix.app.ui.screens.ahj.HealthWellnessScreen
import com.torvanix.app.ui.screens.ahj.HydrantDetailScreen
import com.torvanix.app.ui.screens.ahj.HydrantListScreen
import com.torvanix.app.ui.screens.ahj.IncidentCommandScreen
import com.torvanix.app.ui.screens.ahj.IncidentsHubScreen
import com.torvanix.app.ui.screens.ahj.InspectionCaptureScreen
import com.torvanix.app.ui.screens.ahj.InvestigationsScreen
import com.torvanix.app.ui.screens.ahj.NfirsReportScreen
import com.torvanix.app.ui.screens.ahj.PreIncidentPlanScreen
import com.torvanix.app.ui.screens.ahj.ShiftScheduleScreen
import com.torvanix.app.ui.screens.ahj.SubmissionsInboxScreen
import com.torvanix.app.ui.screens.ahj.TrainingScreen

/** The AHJ portal's tabs; ahj_dashboard is where RoleRouter lands an AHJ user. */
internal val AHJ_BAR: List<BottomItem> = listOf(
    BottomItem(D.AHJ_DASHBOARD, "Home", Icons.Filled.Home),
    BottomItem(D.AHJ_BUILDINGS, "Buildings", Icons.Filled.Apartment),
    BottomItem(D.AHJ_SCHEDULE, "Schedule", Icons.Filled.CalendarToday),
    BottomItem(D.AHJ_MORE, "More", Icons.Filled.MoreHoriz),
)

/** AHJ inspection capture; trigger "complaint" makes a complaint inspection for the given reference. */
internal const val AHJ_INSPECTION_CAPTURE = "ahj_inspection_capture"

internal fun NavGraphBuilder.ahjRoutes(nav: NavHostController) {
    composable(D.AHJ_DASHBOARD) { AhjDashboardScreen(nav) }
    composable(D.AHJ_HOME) { AhjDashboardScreen(nav) }
    composable(D.AHJ_MORE) { AhjMoreScreen(nav) }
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
    composable(D.AHJ_ENFORCEMENT) { EnforcementScreen() }
    composable(D.AHJ_ACTIVITY_LOG) { ActivityLogScreen() }
    composable(D.AHJ_TRAINING) { TrainingScreen() }
    composable(D.AHJ_SCHEDULE) { ShiftScheduleScreen() }
    composable(D.AHJ_ASSETS) { AssetsScreen() }
    composable(D.AHJ_COMMUNITY) { CommunityConnectScreen(nav) }
    composable(D.AHJ_INVESTIGATIONS) { InvestigationsScreen() }
    composable(D.AHJ_HEALTH) { HealthWellnessScreen() }
    composable(D.AHJ_ANALYTICS) { AnalyticsScreen() }
    composable(
        "$AHJ_INSPECTION_CAPTURE?trigger={trigger}&complaint={complaint}",
        listOf(
            navArgument("trigger") { type = NavType.StringType; defaultValue = "routine" },
            navArgument("complaint") { type = NavType.StringType; nullable = true; defaultValue = null },
        ),
    ) { InspectionCaptureScreen(it.arguments?.getString("trigger") ?: "routine", it.arguments?.getString("complaint")) }
}
