/*
 * Registers the customer portal screens on the app's NavHost and defines the customer workspace's
 * bottom bar. Each route maps a Destinations constant to its screen composable and hands over the
 * one shared NavHostController, so every portal screen navigates through the same back stack.
 * TorvanixApp draws CUSTOMER_BAR only while one of its tab routes is current, and it drops any tab
 * whose route is missing from the graph, so every route in the bar must also be registered here.
 */
package com.torvanix.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Apartment
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material.icons.filled.Receipt
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.torvanix.app.ui.common.navigation.BottomItem
import com.torvanix.app.ui.common.navigation.Destinations as D
import com.torvanix.app.ui.screens.portal.ContractorDirectoryScreen
import com.torvanix.app.ui.screens.portal.CustomerBuildingDetailScreen
import com.torvanix.app.ui.screens.portal.CustomerDeficienciesScreen
import com.torvanix.app.ui.screens.portal.CustomerInvoicesScreen
import com.torvanix.app.ui.screens.portal.CustomerMoreScreen
import com.torvanix.app.ui.screens.portal.CustomerPropertiesScreen
import com.torvanix.app.ui.screens.portal.CustomerReportsScreen
import com.torvanix.app.ui.screens.portal.DocumentLibraryScreen
import com.torvanix.app.ui.screens.portal.PortfolioDashboardScreen

// The Home tab is customer_dashboard, where RoleRouter lands the customer roles, so the bar shows
// there; cust_home opens the same screen (as tech_home and ops_home do in their workspaces).
internal val CUSTOMER_BAR = listOf(
    BottomItem(D.CUSTOMER_DASHBOARD, "Home", Icons.Filled.Home),
    BottomItem(D.CUST_PROPERTIES, "Properties", Icons.Filled.Apartment),
    BottomItem(D.CUST_INVOICES, "Invoices", Icons.Filled.Receipt),
    BottomItem(D.CUST_DOCUMENTS, "Documents", Icons.Filled.Description),
    BottomItem(D.CUST_MORE, "More", Icons.Filled.MoreHoriz),
)

/**
 * CUSTOMER_DASHBOARD and CUST_HOME both open PortfolioDashboardScreen, but each is its own back
 * stack entry, and only CUSTOMER_DASHBOARD is a tab. The bar is therefore shown and its Home item
 * selected only on that route.
 */
internal fun NavGraphBuilder.portalRoutes(nav: NavHostController) {
    composable(D.CUSTOMER_DASHBOARD) { PortfolioDashboardScreen(nav) }
    composable(D.CUST_HOME) { PortfolioDashboardScreen(nav) }
    composable(D.CUST_PROPERTIES) { CustomerPropertiesScreen(nav) }
    // The building id is an optional query argument, so a bare D.CUST_BUILDING_DETAIL route still
    // matches and passes the default 0. D.CUST_BUILDING_DETAIL followed by ?buildingId=42 passes
    // 42, and a missing arguments bundle also gives 0.
    composable(
        "${D.CUST_BUILDING_DETAIL}?buildingId={buildingId}",
        listOf(navArgument("buildingId") { type = NavType.IntType; defaultValue = 0 }),
    ) { CustomerBuildingDetailScreen(nav, it.arguments?.getInt("buildingId") ?: 0) }
    composable(D.CUST_DEFICIENCIES) { CustomerDeficienciesScreen(nav) }
    composable(D.CUST_REPORTS) { CustomerReportsScreen(nav) }
    composable(D.CUST_CONTRACTORS) { ContractorDirectoryScreen(nav) }
    composable(D.CUST_DOCUMENTS) { DocumentLibraryScreen(nav) }
    composable(D.CUST_INVOICES) { CustomerInvoicesScreen(nav) }
    composable(D.CUST_MORE) { CustomerMoreScreen(nav) }
}
