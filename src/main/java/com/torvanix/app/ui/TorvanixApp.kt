package com.torvanix.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Assessment
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material.icons.filled.DirectionsCar
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Map
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material.icons.filled.People
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.torvanix.app.domain.model.Session
import com.torvanix.app.ui.auth.AuthGateScreen
import com.torvanix.app.ui.auth.AuthViewModel
import com.torvanix.app.ui.auth.LoginScreen
import com.torvanix.app.ui.auth.MagicLinkScreen
import com.torvanix.app.ui.auth.MfaScreen
import com.torvanix.app.ui.common.navigation.BottomItem
import com.torvanix.app.ui.common.navigation.ComposableSingletons
import com.torvanix.app.ui.common.navigation.Destinations as D
import com.torvanix.app.ui.common.theme.TorvanixTheme
import com.torvanix.app.ui.routing.RoleRouter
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
import com.torvanix.app.ui.screens.shared.ConflictResolutionScreen
import com.torvanix.app.ui.screens.shared.HelpSupportScreen
import com.torvanix.app.ui.screens.shared.NotificationCenterScreen
import com.torvanix.app.ui.screens.shared.SettingsScreen
import com.torvanix.app.ui.screens.sp.MobileRoleNotEnabledScreen
import com.torvanix.app.ui.screens.sp.OperationsFieldScreen
import com.torvanix.app.ui.screens.sp.OperationsHomeScreen
import com.torvanix.app.ui.screens.sp.OperationsMoreScreen
import com.torvanix.app.ui.screens.sp.OperationsReportsScreen
import com.torvanix.app.ui.screens.tech.CustomerDetailScreen
import com.torvanix.app.ui.screens.tech.CustomerListScreen
import com.torvanix.app.ui.screens.tech.DashboardScreen
import com.torvanix.app.ui.screens.tech.GpsCheckInScreen
import com.torvanix.app.ui.screens.tech.JobDetailScreen
import com.torvanix.app.ui.screens.tech.ScheduleScreen
import com.torvanix.app.ui.screens.tech.TechMoreScreen
import com.torvanix.app.ui.screens.tech.TimesheetScreen
import com.torvanix.app.ui.screens.tech.WorkOrderDetailScreen
import com.torvanix.app.ui.screens.tech.WorkOrderListScreen
import com.torvanix.app.ui.screens.tech.inspection.InspectionWorkspaceScreen

/** Bottom bars per workspace; a bar shows while its own tab is on screen. */
private val TECH_BAR = listOf(
    BottomItem(D.SP_DASHBOARD, "Home", Icons.Filled.Home),
    BottomItem(D.TECH_SCHEDULE, "Schedule", Icons.Filled.CalendarToday),
    BottomItem(D.TECH_CUSTOMERS, "Customers", Icons.Filled.People),
    BottomItem(D.TECH_DVIR, "DVIR", Icons.Filled.DirectionsCar),
    BottomItem(D.TECH_MORE, "More", Icons.Filled.MoreHoriz),
)
private val OPS_BAR = listOf(
    BottomItem(D.SP_OPERATIONS, "Home", Icons.Filled.Home),
    BottomItem(D.OPS_CUSTOMERS, "Customers", Icons.Filled.People),
    BottomItem(D.OPS_FIELD, "Field", Icons.Filled.Map),
    BottomItem(D.OPS_REPORTS, "Reports", Icons.Filled.Assessment),
    BottomItem(D.OPS_MORE, "More", Icons.Filled.MoreHoriz),
)
private val BARS = listOf(TECH_BAR, OPS_BAR)

/**
 * The app shell: one NavHost over every screen, started at the route RoleRouter gives the stored
 * session, with the bottom bar of the session's workspace.
 */
@Composable
fun TorvanixApp() {
    TorvanixTheme {
        val nav = rememberNavController()
        val auth: AuthViewModel = hiltViewModel()
        // The signed-in user's landing route; it picks the bottom bar and changes at each sign-in.
        var home by remember { mutableStateOf(auth.state.value.session?.let(RoleRouter::resolveStartDestination)) }
        val start = remember { home ?: D.AUTH_GATE }
        val bar = BARS.firstOrNull { items -> items.any { it.route == home } }.orEmpty()
        val onSignedIn: (Session) -> Unit = { session ->
            val route = RoleRouter.resolveStartDestination(session)
            home = route
            nav.navigate(route) { popUpTo(nav.graph.id) { inclusive = true } }
        }
        val current = nav.currentBackStackEntryAsState().value?.destination?.route
        Scaffold(
            bottomBar = {
                // The graph exists once NavHost has composed, which is when there is a current route.
                val shown = if (current == null) emptyList() else bar.filter { nav.graph.findNode(it.route) != null }
                if (shown.any { it.route == current }) {
                    NavigationBar {
                        shown.forEach { item ->
                            NavigationBarItem(
                                selected = item.route == current,
                                onClick = { nav.navigateToTab(item.route) },
                                icon = { Icon(item.icon, contentDescription = null) },
                                label = { Text(item.label) },
                            )
                        }
                    }
                }
            },
        ) { padding ->
            NavHost(nav, startDestination = start, modifier = Modifier.padding(padding)) {
                authRoutes(nav, onSignedIn)
                techRoutes(nav)
                spRoutes(nav)
                ahjRoutes(nav)
                sharedRoutes(nav)
            }
        }
    }
}

private fun NavGraphBuilder.authRoutes(nav: NavHostController, onSignedIn: (Session) -> Unit) {
    composable(D.AUTH_GATE) {
        AuthGateScreen(hiltViewModel(), onSignedIn, onSignedOut = {
            nav.navigate(D.LOGIN) { popUpTo(D.AUTH_GATE) { inclusive = true } }
        })
    }
    composable(D.LOGIN) {
        LoginScreen(
            hiltViewModel(), onSignedIn,
            onMfaRequired = { nav.navigate(D.MFA) },
            onMagicLink = { nav.navigate(D.MAGIC_LINK) },
        )
    }
    // The MFA step continues the login screen's sign-in, so it shares that screen's ViewModel.
    composable(D.MFA) { entry ->
        val login = remember(entry) { nav.getBackStackEntry(D.LOGIN) }
        MfaScreen(hiltViewModel(login), onSignedIn)
    }
    composable(D.MAGIC_LINK) { MagicLinkScreen(hiltViewModel(), onSignedIn, onBack = { nav.popBackStack() }) }
}

private fun NavHostController.navigateToTab(route: String) = navigate(route) {
    popUpTo(graph.findStartDestination().id) { saveState = true }
    launchSingleTop = true
    restoreState = true
}

private fun NavGraphBuilder.techRoutes(nav: NavHostController) {
    composable(D.SP_DASHBOARD) { DashboardScreen(nav) }
    composable(D.TECH_HOME) { DashboardScreen(nav) }
    composable(D.TECH_SCHEDULE) { ScheduleScreen(nav) }
    composable(D.TECH_CUSTOMERS) { CustomerListScreen(nav) }
    composable(D.CUSTOMER_LIST) { CustomerListScreen(nav) }
    composable("${D.CUSTOMER_DETAIL}/{customerId}") {
        CustomerDetailScreen(nav, it.arguments?.getString("customerId").orEmpty())
    }
    composable(
        "${D.TECH_JOB_DETAIL}?inspectionId={inspectionId}",
        listOf(navArgument("inspectionId") { type = NavType.IntType; defaultValue = 0 }),
    ) { JobDetailScreen(nav, it.arguments?.getInt("inspectionId") ?: 0) }
    composable(
        "${D.INSPECTION_WORKSPACE}?inspectionId={inspectionId}",
        listOf(navArgument("inspectionId") { type = NavType.LongType; defaultValue = 0L }),
    ) {
        val id = it.arguments?.getLong("inspectionId") ?: 0L
        if (id > 0L) InspectionWorkspaceScreen(nav, id) else ComposableSingletons.noInspectionPlaceholder()
    }
    composable(D.WORK_ORDER_LIST) { WorkOrderListScreen(nav) }
    composable("work_order/{id}", listOf(navArgument("id") { type = NavType.IntType })) {
        WorkOrderDetailScreen(nav, it.arguments?.getInt("id") ?: 0)
    }
    composable(D.TIMESHEET) { TimesheetScreen(nav) }
    composable(D.GPS_CHECK_IN) { GpsCheckInScreen(nav) }
    composable(D.TECH_MORE) { TechMoreScreen(nav) }
}

private fun NavGraphBuilder.spRoutes(nav: NavHostController) {
    composable(D.SP_OPERATIONS) { OperationsHomeScreen(nav) }
    composable(D.OPS_HOME) { OperationsHomeScreen(nav) }
    composable(D.OPS_CUSTOMERS) { CustomerListScreen(nav) }
    composable(D.OPS_FIELD) { OperationsFieldScreen(nav) }
    composable(D.OPS_REPORTS) { OperationsReportsScreen(nav) }
    composable(D.OPS_MORE) { OperationsMoreScreen(nav) }
    composable(D.ROLE_NOT_ENABLED) { MobileRoleNotEnabledScreen(nav) }
}

private fun NavGraphBuilder.ahjRoutes(nav: NavHostController) {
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

private fun NavGraphBuilder.sharedRoutes(nav: NavHostController) {
    composable(D.SHARED_NOTIFICATIONS) { NotificationCenterScreen(nav) }
    composable(D.SHARED_SETTINGS) { SettingsScreen(nav) }
    composable(D.SETTINGS) { SettingsScreen(nav) }
    composable(D.SHARED_CONFLICTS) { ConflictResolutionScreen(nav) }
    composable(D.SHARED_HELP) { HelpSupportScreen(nav) }
}
