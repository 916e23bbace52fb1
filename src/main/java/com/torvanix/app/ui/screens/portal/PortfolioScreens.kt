/*
 * Customer-portal screens built on PortfolioDashboardViewModel: a figures summary, a building
 * list, one building's detail and an invoice list. Each screen obtains the view model with
 * hiltViewModel and collects its uiState. The building list and the detail both read buildings
 * from the dashboard payload, so a building appears only once a dashboard has loaded. The invoice
 * screen also loads invoices on entry and wraps its content in SecureSurface with one disclosure
 * record per invoice. money is the shared currency formatter for the dashboard and invoice
 * figures.
 */
package com.torvanix.app.ui.screens.portal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Apartment
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.torvanix.app.disclosure.DisclosureRecord
import com.torvanix.app.disclosure.SecureSurface
import com.torvanix.app.ui.common.navigation.Destinations
import com.torvanix.app.ui.components.Divider1
import com.torvanix.app.ui.components.LastSyncedPill
import com.torvanix.app.ui.components.ListStateContainer
import com.torvanix.app.ui.components.SectionLabel
import com.torvanix.app.ui.components.StatRow
import com.torvanix.app.ui.components.StatusBadge
import com.torvanix.app.ui.screens.shared.TorvanixTopBar
import com.torvanix.app.ui.viewmodels.portal.CustomerBuildingDetailViewModel
import com.torvanix.app.ui.viewmodels.portal.PortfolioDashboardViewModel
import java.util.Locale

/**
 * Null becomes 0.0, so a missing amount shows as "$0.00". Locale.US fixes comma grouping and the
 * dot decimal whatever the device locale: 1234.5 gives "$1,234.50" and -12.0 gives "$-12.00".
 */
internal fun money(v: Double?): String = String.format(Locale.US, "$%,.2f", v ?: 0.0)

/** customer_dashboard / cust_home: the portfolio's figures from the server, with a refresh. */
@Composable
fun PortfolioDashboardScreen(@Suppress("UNUSED_PARAMETER") nav: NavHostController) {
    // hiltViewModel is scoped to the ViewModelStoreOwner in scope (the navigation entry inside a
    // NavHost), so each of these screens normally holds its own instance and its own copy of the
    // dashboard state.
    val vm: PortfolioDashboardViewModel = hiltViewModel()
    val ui by vm.uiState.collectAsState()
    Scaffold(topBar = { TorvanixTopBar("Portfolio") }) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            LastSyncedPill(ui.lastSyncedAt, ui.refreshing)
            // The error line and the figures are independent lets. A stale dashboard can therefore
            // still show beneath a fresh error.
            ui.error?.let { Text("Couldn't load the dashboard: $it", color = MaterialTheme.colorScheme.error) }
            // No figures render until a dashboard exists. After that, every null count shows as 0;
            // for example, a null compliancePct reads "0%".
            ui.dashboard?.let { d ->
                StatRow("Buildings", "${d.buildingsCount ?: 0}")
                StatRow("Compliance", "${d.compliancePct ?: 0}%")
                SectionLabel("OPEN DEFICIENCIES")
                StatRow("Life safety", "${d.openDeficienciesLifeSafety ?: 0}")
                StatRow("Critical", "${d.openDeficienciesCritical ?: 0}")
                StatRow("Non-critical", "${d.openDeficienciesNonCritical ?: 0}")
                Divider1()
                StatRow("Unpaid invoices", money(d.unpaidInvoicesTotal))
            }
            // The button is disabled while refreshing, so a second refresh cannot be started from
            // here while one is running.
            OutlinedButton(onClick = vm::refresh, enabled = !ui.refreshing) { Text("Refresh") }
        }
    }
}

/**
 * cust_properties: the portfolio's buildings as the dashboard lists them; a tap opens one. (The
 * ViewModel's `buildings` are customer-building links, ids and a relationship with no name or
 * figures, that no endpoint returns; the dashboard's list is the one with what this shows.)
 */
@Composable
fun CustomerPropertiesScreen(nav: NavHostController) {
    val vm: PortfolioDashboardViewModel = hiltViewModel()
    val ui by vm.uiState.collectAsState()
    Scaffold(topBar = { TorvanixTopBar("Properties") }) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(16.dp)) {
            // The container receives the dashboard's buildings, or an empty list before a
            // dashboard arrives. It takes loading and error from the shared refresh state, and
            // offline is always false here.
            ListStateContainer(
                items = ui.dashboard?.buildings.orEmpty(),
                loading = ui.refreshing,
                error = ui.error,
                offline = false,
                emptyIcon = Icons.Filled.Apartment,
                emptyTitle = "No properties",
                emptyMessage = "Buildings linked to your account appear here.",
                onRefresh = vm::refresh,
            ) { buildings ->
                LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Building ids must be unique, because LazyColumn rejects duplicate keys. The
                    // key also keeps each row's state tied to its building when the list reorders.
                    items(buildings, key = { it.id }) { b ->
                        Column(
                            Modifier.fillMaxWidth()
                                .clickable { nav.navigate("${Destinations.CUST_BUILDING_DETAIL}?buildingId=${b.id}") }
                                .padding(vertical = 8.dp),
                        ) {
                            // A building with no name shows its id instead, for example "Building
                            // 42".
                            Text(b.name ?: "Building ${b.id}", fontWeight = FontWeight.SemiBold)
                            b.address?.let { Text(it) }
                            // Nulls read as 0; a null score with 3 open deficiencies shows
                            // "Compliance 0% · 3 open deficiencies".
                            Text("Compliance ${b.complianceScore ?: 0}% · ${b.openDeficiencies ?: 0} open deficiencies")
                        }
                    }
                }
            }
        }
    }
}

/**
 * cust_building_detail: the building's figures from the portfolio dashboard and the customer's
 * contractors.
 */
@Composable
fun CustomerBuildingDetailScreen(@Suppress("UNUSED_PARAMETER") nav: NavHostController, buildingId: Int) {
    // Two view models are used: the portfolio one supplies the building's figures and the detail
    // one supplies contractors.
    val portfolio: PortfolioDashboardViewModel = hiltViewModel()
    val vm: CustomerBuildingDetailViewModel = hiltViewModel()
    val ui by portfolio.uiState.collectAsState()
    val contractors by vm.contractors.collectAsState()
    // The building is found by id in the dashboard list. It is null until a dashboard is loaded,
    // or when the id is absent; the title then reads "Building" and the figures block is skipped.
    // This screen never calls refresh itself.
    val building = ui.dashboard?.buildings?.firstOrNull { it.id == buildingId }
    Scaffold(topBar = { TorvanixTopBar(building?.name ?: "Building") }) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // The header is a single lazy item so it scrolls together with the contractor rows
            // below it.
            item {
                Column {
                    ui.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                    if (building != null) {
                        building.address?.let { Text(it) }
                        StatRow("Compliance", "${building.complianceScore ?: 0}%")
                        StatRow("Systems", "${building.systemCount ?: 0}")
                        StatRow("Last inspection", building.lastInspectionDate ?: "-")
                        StatRow("Open deficiencies", "${building.openDeficiencies ?: 0}")
                    }
                    // The CONTRACTORS label renders even when no building was found.
                    SectionLabel("CONTRACTORS")
                }
            }
            items(contractors, key = { it.id }) { c ->
                Column {
                    Text(c.contractor_name, fontWeight = FontWeight.SemiBold)
                    // The contact line appears only when a phone or an email exists. With both
                    // present it reads "phone · email"; with one present it shows just that value.
                    listOfNotNull(c.phone, c.email).takeIf { it.isNotEmpty() }?.let { Text(it.joinToString(" · ")) }
                }
            }
        }
    }
}

/** cust_invoices: the unpaid balance the portfolio dashboard reports and the owner's invoices; protected as customer invoices. */
@Composable
fun CustomerInvoicesScreen(@Suppress("UNUSED_PARAMETER") nav: NavHostController) {
    val vm: PortfolioDashboardViewModel = hiltViewModel()
    val ui by vm.uiState.collectAsState()
    val invoices by vm.invoices.collectAsState()
    // Keyed on Unit, this effect runs once when the screen enters composition, not on
    // recomposition. It loads only invoices; the dashboard is not refreshed here.
    LaunchedEffect(Unit) { vm.refreshInvoices() }
    // SecureSurface gets one DisclosureRecord per invoice, tagged "customer_invoice", plus the
    // view model's viewer and capture dispatcher. The whole scaffold is composed inside it.
    SecureSurface(
        screenKind = Destinations.CUST_INVOICES, records = invoices.map { DisclosureRecord("customer_invoice", it) },
        viewer = vm.viewer, captureDispatcher = vm.captureEvents,
    ) {
        Scaffold(topBar = { TorvanixTopBar("Invoices") }) { padding ->
            Column(Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                LastSyncedPill(ui.lastSyncedAt, ui.refreshing)
                ui.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                ui.dashboard?.let { StatRow("Unpaid invoices", money(it.unpaidInvoicesTotal)) }
                // Refresh reloads both the dashboard and the invoices. Its enabled state tracks
                // only ui.refreshing.
                OutlinedButton(onClick = { vm.refresh(); vm.refreshInvoices() }, enabled = !ui.refreshing) { Text("Refresh") }
                SectionLabel("INVOICES")
                // The invoices are composed all at once inside a scrolling Column rather than
                // lazily.
                invoices.forEach { i ->
                    Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                        Text(i.invoiceNumber ?: "Invoice ${i.id}", fontWeight = FontWeight.SemiBold)
                        // A total of 100, a balance of 40 and no due date give "Total $100.00 ·
                        // Balance $40.00"; a due date adds " · Due <date>".
                        Text(listOfNotNull("Total ${money(i.total)}", "Balance ${money(i.balanceDue)}", i.dueDate?.let { "Due $it" }).joinToString(" · "))
                        // A badge appears only when the invoice has a status.
                        i.status?.let { StatusBadge(it) }
                    }
                }
            }
        }
    }
}
