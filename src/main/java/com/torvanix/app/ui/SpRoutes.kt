package com.torvanix.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Assessment
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Map
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material.icons.filled.People
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.torvanix.app.ui.common.navigation.BottomItem
import com.torvanix.app.ui.common.navigation.Destinations as D
import com.torvanix.app.ui.screens.sp.CommissionsScreen
import com.torvanix.app.ui.screens.sp.CrmScreen
import com.torvanix.app.ui.screens.sp.DispatchScreen
import com.torvanix.app.ui.screens.sp.ExpensesScreen
import com.torvanix.app.ui.screens.sp.FleetScreen
import com.torvanix.app.ui.screens.sp.InventoryScreen
import com.torvanix.app.ui.screens.sp.MobileRoleNotEnabledScreen
import com.torvanix.app.ui.screens.sp.OperationsFieldScreen
import com.torvanix.app.ui.screens.sp.OperationsHomeScreen
import com.torvanix.app.ui.screens.sp.OperationsMoreScreen
import com.torvanix.app.ui.screens.sp.OperationsReportsScreen
import com.torvanix.app.ui.screens.sp.PaymentsScreen
import com.torvanix.app.ui.screens.sp.ProposalCreateScreen
import com.torvanix.app.ui.screens.sp.ProposalListScreen
import com.torvanix.app.ui.screens.sp.SocialScreen
import com.torvanix.app.ui.screens.sp.SpInvoiceCreateScreen
import com.torvanix.app.ui.screens.sp.SpInvoiceListScreen
import com.torvanix.app.ui.screens.tech.CustomerListScreen
import com.torvanix.app.ui.screens.tech.WorkOrderDetailScreen

/**
 * The one bar of the signed-in SP owner/manager, whose landing route is sp_operations. The SP
 * modules (sp_crm, sp_proposals, sp_invoices, sp_payments, sp_commissions, sp_dispatch, sp_expenses,
 * sp_inventory, sp_fleet, sp_social) open from the More tab; sp_dashboard is the technician's home
 * and stays in TECH_BAR.
 */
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
    // Opened from the work orders on the operations home and from notification deep links.
    composable(
        "${D.WORK_ORDER_DETAIL}?id={id}",
        listOf(navArgument("id") { type = NavType.IntType; defaultValue = 0 }),
    ) { WorkOrderDetailScreen(nav, it.arguments?.getInt("id") ?: 0) }
    composable(D.SP_CRM) { CrmScreen(nav) }
    composable(D.SP_PROPOSALS) { ProposalListScreen(nav) }
    // The draft is saved in the proposal list's ViewModel: the create screen pops itself right
    // after saving, which would cancel a save running in its own ViewModel's scope.
    composable(D.SP_PROPOSAL_CREATE) {
        val owner = remember(it) { nav.previousBackStackEntry ?: it }
        ProposalCreateScreen(nav, hiltViewModel(owner))
    }
    composable(D.SP_INVOICES) { SpInvoiceListScreen(nav) }
    composable(D.SP_INVOICE_CREATE) { SpInvoiceCreateScreen(nav) }
    composable(D.SP_PAYMENTS) { PaymentsScreen(nav) }
    composable(D.SP_COMMISSIONS) { CommissionsScreen(nav) }
    composable(D.SP_DISPATCH) { DispatchScreen(nav) }
    composable(D.SP_EXPENSES) { ExpensesScreen(nav) }
    composable(D.SP_INVENTORY) { InventoryScreen(nav) }
    composable(D.SP_FLEET) { FleetScreen(nav) }
    composable(D.SP_SOCIAL) { SocialScreen(nav) }
}
