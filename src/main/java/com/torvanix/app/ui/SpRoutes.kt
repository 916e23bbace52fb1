package com.torvanix.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Assessment
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Map
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material.icons.filled.People
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.torvanix.app.ui.common.navigation.BottomItem
import com.torvanix.app.ui.common.navigation.Destinations as D
import com.torvanix.app.ui.screens.sp.MobileRoleNotEnabledScreen
import com.torvanix.app.ui.screens.sp.OperationsFieldScreen
import com.torvanix.app.ui.screens.sp.OperationsHomeScreen
import com.torvanix.app.ui.screens.sp.OperationsMoreScreen
import com.torvanix.app.ui.screens.sp.OperationsReportsScreen
import com.torvanix.app.ui.screens.tech.CustomerListScreen

internal val OPS_BAR = listOf(
    BottomItem(D.SP_OPERATIONS, "Home", Icons.Filled.Home),
    BottomItem(D.OPS_CUSTOMERS, "Customers", Icons.Filled.People),
    BottomItem(D.OPS_FIELD, "Field", Icons.Filled.Map),
    BottomItem(D.OPS_REPORTS, "Reports", Icons.Filled.Assessment),
    BottomItem(D.OPS_MORE, "More", Icons.Filled.MoreHoriz),
)

internal fun NavGraphBuilder.spRoutes(nav: NavHostController) {
    composable(D.SP_OPERATIONS) { OperationsHomeScreen(nav) }
    composable(D.OPS_HOME) { OperationsHomeScreen(nav) }
    composable(D.OPS_CUSTOMERS) { CustomerListScreen(nav) }
    composable(D.OPS_FIELD) { OperationsFieldScreen(nav) }
    composable(D.OPS_REPORTS) { OperationsReportsScreen(nav) }
    composable(D.OPS_MORE) { OperationsMoreScreen(nav) }
    composable(D.ROLE_NOT_ENABLED) { MobileRoleNotEnabledScreen(nav) }
}
