/*
 * Registers the technician workspace's screens and defines TECH_BAR, whose first item,
 * SP_DASHBOARD, is the tech landing route. Screens that need an id read it from the back stack
 * entry's arguments. The id comes either as a path segment or as an optional query argument, and
 * it falls back to 0 or an empty string when absent. Several screens are reachable under two
 * routes, and only the route listed in TECH_BAR shows the bar.
 */
package com.torvanix.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material.icons.filled.DirectionsCar
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material.icons.filled.People
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.torvanix.app.ui.common.navigation.BottomItem
import com.torvanix.app.ui.common.navigation.ComposableSingletons
import com.torvanix.app.ui.common.navigation.Destinations as D
import com.torvanix.app.ui.screens.tech.BarcodeScannerScreen
import com.torvanix.app.ui.screens.tech.CameraCaptureScreen
import com.torvanix.app.ui.screens.tech.CustomerDetailScreen
import com.torvanix.app.ui.screens.tech.CustomerListScreen
import com.torvanix.app.ui.screens.tech.DashboardScreen
import com.torvanix.app.ui.screens.tech.DvirScreen
import com.torvanix.app.ui.screens.tech.GpsCheckInScreen
import com.torvanix.app.ui.screens.tech.JobDetailScreen
import com.torvanix.app.ui.screens.tech.QuickStartScreen
import com.torvanix.app.ui.screens.tech.ScheduleScreen
import com.torvanix.app.ui.screens.tech.TechMoreScreen
import com.torvanix.app.ui.screens.tech.TimesheetScreen
import com.torvanix.app.ui.screens.tech.WorkOrderDetailScreen
import com.torvanix.app.ui.screens.tech.WorkOrderListScreen
import com.torvanix.app.ui.screens.tech.inspection.InspectionWorkspaceScreen

/**
 * SP_DASHBOARD rather than TECH_HOME is the Home tab. TorvanixApp switches bars when the current
 * route equals a bar's first item and shows the bar only on its own tab routes, so TECH_HOME opens
 * the same dashboard without a bar.
 */
internal val TECH_BAR = listOf(
    BottomItem(D.SP_DASHBOARD, "Home", Icons.Filled.Home),
    BottomItem(D.TECH_SCHEDULE, "Schedule", Icons.Filled.CalendarToday),
    BottomItem(D.TECH_CUSTOMERS, "Customers", Icons.Filled.People),
    BottomItem(D.TECH_DVIR, "DVIR", Icons.Filled.DirectionsCar),
    BottomItem(D.TECH_MORE, "More", Icons.Filled.MoreHoriz),
)

internal fun NavGraphBuilder.techRoutes(nav: NavHostController) {
    composable(D.SP_DASHBOARD) { DashboardScreen(nav) }
    composable(D.TECH_HOME) { DashboardScreen(nav) }
    composable(D.TECH_SCHEDULE) { ScheduleScreen(nav) }
    // TECH_CUSTOMERS and CUSTOMER_LIST open the same list, and spRoutes also maps OPS_CUSTOMERS to
    // CustomerListScreen. Only TECH_CUSTOMERS shows this bar.
    composable(D.TECH_CUSTOMERS) { CustomerListScreen(nav) }
    composable(D.CUSTOMER_LIST) { CustomerListScreen(nav) }
    // customerId is a required path segment with no declared type, so it is read as a String. A
    // missing value becomes an empty string instead of null.
    composable("${D.CUSTOMER_DETAIL}/{customerId}") {
        CustomerDetailScreen(nav, it.arguments?.getString("customerId").orEmpty())
    }
    // The job detail takes inspectionId as an Int with default 0. A bare D.TECH_JOB_DETAIL route
    // therefore opens the screen with 0.
    composable(
        "${D.TECH_JOB_DETAIL}?inspectionId={inspectionId}",
        listOf(navArgument("inspectionId") { type = NavType.IntType; defaultValue = 0 }),
    ) { JobDetailScreen(nav, it.arguments?.getInt("inspectionId") ?: 0) }
    // The workspace reads inspectionId as a Long, unlike the Int of the job detail route above. A
    // caller building this route must put a value here that parses as a Long.
    composable(
        "${D.INSPECTION_WORKSPACE}?inspectionId={inspectionId}",
        listOf(navArgument("inspectionId") { type = NavType.LongType; defaultValue = 0L }),
    ) {
        val id = it.arguments?.getLong("inspectionId") ?: 0L
        // Only a positive id opens the workspace. For example, ?inspectionId=17 opens inspection
        // 17, while a bare route, a missing bundle (both giving 0) or a negative id shows the
        // placeholder instead.
        if (id > 0L) InspectionWorkspaceScreen(nav, id) else ComposableSingletons.noInspectionPlaceholder()
    }
    composable(D.WORK_ORDER_LIST) { WorkOrderListScreen(nav) }
    // This is a second, path-style route to WorkOrderDetailScreen, next to the query-style
    // WORK_ORDER_DETAIL route in spRoutes. Here id is required and has no default, so it must be
    // present in the path.
    composable("work_order/{id}", listOf(navArgument("id") { type = NavType.IntType })) {
        WorkOrderDetailScreen(nav, it.arguments?.getInt("id") ?: 0)
    }
    composable(D.TIMESHEET) { TimesheetScreen(nav) }
    composable(D.GPS_CHECK_IN) { GpsCheckInScreen(nav) }
    composable(D.TECH_MORE) { TechMoreScreen(nav) }
    composable(D.QUICK_START) { QuickStartScreen(nav) }
    composable(D.TECH_DVIR) { DvirScreen(nav) }
    composable(D.CAMERA_CAPTURE) { CameraCaptureScreen(nav) }
    composable(D.BARCODE_SCANNER) { BarcodeScannerScreen(nav) }
}
