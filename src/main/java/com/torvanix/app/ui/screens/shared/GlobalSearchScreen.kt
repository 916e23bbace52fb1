/*
 * Search screen driven by GlobalSearchViewModel. The text field sends every edit to setQuery, and
 * uiState supplies the loading flag, the suggestions and the grouped results. The device's recent
 * searches become rows that put a past query back into the field. Results render in a fixed order
 * of thirteen groups, and any group with no hits is dropped. Tapping a hit navigates to its
 * deepLinkRoute inside runCatching.
 */
package com.torvanix.app.ui.screens.shared

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.torvanix.app.data.model.SearchHitDto
import com.torvanix.app.ui.components.EmptyState
import com.torvanix.app.ui.components.SectionLabel
import com.torvanix.app.ui.viewmodels.shared.GlobalSearchViewModel

/** Search across the workspace's records, with the recent searches kept on this device. */
@Composable
fun GlobalSearchScreen(nav: NavHostController) {
    val vm: GlobalSearchViewModel = hiltViewModel()
    val ui by vm.uiState.collectAsState()
    val recent by vm.recent.collectAsState()

    Scaffold(topBar = { TorvanixTopBar(title = "Search") }) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The field shows ui.query, so typed text appears only after the view model updates
            // its state.
            OutlinedTextField(
                value = ui.query,
                onValueChange = vm::setQuery,
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Search everything") },
                singleLine = true,
            )
            if (ui.loading) LinearProgressIndicator(Modifier.fillMaxWidth())
            // Suggestion rows show the hit's entity type as a tag, while result rows show the
            // status untagged.
            ui.suggestions.forEach { hit ->
                WorkListRow(hit.primary, hit.secondary.orEmpty(), hit.entityType, true, "🔎") {
                    // A hit without a route does nothing on tap. navigate throws for a route the
                    // graph does not know, and runCatching drops that, so the tap is simply
                    // ignored.
                    hit.deepLinkRoute?.let { route -> runCatching { nav.navigate(route) } }
                }
            }
            // When results is null the results section is absent. When it is non-null but every
            // group is empty, "No results" shows instead.
            ui.results?.let { results ->
                val groups: List<Pair<String, List<SearchHitDto>?>> = listOf(
                    "Customers" to results.customers, "Buildings" to results.buildings, "Equipment" to results.equipment,
                    "Inspections" to results.inspections, "Work orders" to results.work_orders,
                    "Deficiencies" to results.deficiencies, "Invoices" to results.invoices, "Proposals" to results.proposals,
                    "Hydrants" to results.hydrants, "Submissions" to results.submissions,
                    "Enforcement cases" to results.enforcement_cases, "Employees" to results.employees,
                    "Opportunities" to results.crm_opportunities,
                ).filter { !it.second.isNullOrEmpty() }
                if (groups.isEmpty()) EmptyState("No results", "Nothing matched “${ui.query}”.")
                groups.forEach { (label, hits) ->
                    SectionLabel(label)
                    // orEmpty only satisfies nullability, since the filter has already removed the
                    // null lists.
                    hits.orEmpty().forEach { hit ->
                        WorkListRow(hit.primary, hit.secondary.orEmpty(), hit.status.orEmpty(), false, "›") {
                            hit.deepLinkRoute?.let { route -> runCatching { nav.navigate(route) } }
                        }
                    }
                }
            }
            if (recent.isNotEmpty()) {
                SectionLabel("Recent searches")
                recent.forEach { r ->
                    WorkListRow(r.query_text, "", "", false, "🕘") { vm.setQuery(r.query_text) }
                }
                TextButton(onClick = vm::clearRecent) { Text("Clear recent searches") }
            }
        }
    }
}
