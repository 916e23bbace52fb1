/*
 * Three Compose screens and a private tile helper cover fire-incident work: finding a building's
 * pre-plan, running one incident, and listing incidents. The emergency screen filters the building
 * list from AhjBuildingsViewModel by the typed query and asks EmergencyResponseViewModel to load
 * the plan for a tapped building. It shows facts parsed from the plan's JSON and can start an
 * incident, which leads to the command screen. The command screen reads resources, the log and the
 * incident itself from IncidentCommandViewModel by incident id, and lets the officer append log
 * lines or close the incident. The hub links to the sub-screens and opens the same
 * ahj_incident_command/{id} route that the emergency screen builds.
 */
package com.torvanix.app.ui.screens.ahj

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torvanix.app.ui.common.theme.TorvanixPurple
import com.torvanix.app.ui.components.MiloFab
import com.torvanix.app.ui.components.SectionLabel
import com.torvanix.app.ui.components.StatRow
import com.torvanix.app.ui.components.StatusBadge
import com.torvanix.app.ui.components.statusLabel
import com.torvanix.app.ui.viewmodels.ahj.AhjBuildingsViewModel
import com.torvanix.app.ui.viewmodels.ahj.EmergencyResponseViewModel
import com.torvanix.app.ui.viewmodels.ahj.IncidentCommandViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// ── 1. Emergency Response ─────────────────────────────────────────────────────
// Dispatch screen: search buildings → select pre-plan → show key facts.

@Composable
fun EmergencyResponseScreen(nav: NavHostController) {
    // Two view models are used here: vm holds the plan-loading state and starts incidents, while
    // buildingsVm only supplies the searchable building list.
    val vm = hiltViewModel<EmergencyResponseViewModel>()
    val buildingsVm = hiltViewModel<AhjBuildingsViewModel>()
    val uiState by vm.uiState.collectAsState()
    val buildings by buildingsVm.buildings.collectAsState()
    // Uses remember, not rememberSaveable, so the search text survives recomposition but not a
    // configuration change such as rotation.
    var query by remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()

    Scaffold(topBar = { EmergencyResponseTopBar() }) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            Column(
                Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                OutlinedTextField(
                    value = query,
                    onValueChange = { query = it },
                    label = { EmergencySearchLabel() },
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true,
                )
                // Normalises the query once for all comparisons: "  Office " becomes "office", and
                // a query of only spaces shows no matches.
                val q = query.trim().lowercase()
                if (q.isNotBlank()) {
                    // Matches are case-insensitive substring hits on owner name or occupancy type;
                    // a null field yields null, and null == true is false, so it never matches.
                    // take(5) keeps the first five in list order, and the filter reruns on every
                    // recomposition.
                    val matches = buildings.filter {
                        it.owner_name?.lowercase()?.contains(q) == true ||
                        it.occupancy_type?.lowercase()?.contains(q) == true
                    }.take(5)
                    matches.forEach { b ->
                        Row(
                            Modifier.fillMaxWidth()
                                .clip(RoundedCornerShape(8.dp))
                                .background(Color(0xFFF3F4F6))
                                .clickable { vm.loadPlanFor(b.building_id, b.owner_name) }
                                .padding(10.dp),
                        ) {
                            // The row shows id and occupancy, with "?" when occupancy is null; the
                            // owner name is not shown, even when that is the field that matched.
                            Text("Building #${b.building_id} · ${b.occupancy_type ?: "?"}")
                        }
                    }
                }

                // The loading text depends only on the loading flag, so it can appear alongside a
                // plan that is already loaded.
                if (uiState.loading) {
                    Text("Loading pre-plan...", color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
                uiState.plan?.let { plan ->
                    Text("Pre-incident plan loaded",
                         color = TorvanixPurple, fontWeight = FontWeight.SemiBold)
                    // When buildingName is null, the line ends with "· " followed by nothing.
                    Text("Building #${plan.building_id} · ${uiState.buildingName ?: ""}",
                         fontSize = 13.sp)
                    // Render the key facts the firefighter needs at a glance.
                    val gson = Gson()
                    // The anonymous TypeToken subclass keeps the generic Map<String, Any?> type at
                    // runtime, so Gson builds a map instead of working from an erased type.
                    val mapType = object : TypeToken<Map<String, Any?>>() {}.type
                    // If the JSON is malformed, runCatching gives null, and a null result also
                    // falls back to emptyMap, so every fact row shows "—" rather than crashing.
                    // Gson reads untyped numbers as Double, so a stored stories value of 3
                    // displays as "3.0". Parsing repeats on each recomposition.
                    val map: Map<String, Any?> = runCatching {
                        gson.fromJson<Map<String, Any?>>(plan.plan_data_json, mapType)
                    }.getOrNull() ?: emptyMap()
                    // Missing keys and explicit JSON nulls both render as "—".
                    StatRow("Stories",       map["stories"]?.toString() ?: "—")
                    StatRow("Construction",  map["construction"]?.toString() ?: "—")
                    StatRow("Knox box",      map["knox_box"]?.toString() ?: "—")
                    StatRow("Gas shutoff",   map["gas_shutoff"]?.toString() ?: "—")
                    StatRow("Electric shutoff", map["electric_shutoff"]?.toString() ?: "—")
                    StatRow("Water shutoff", map["water_shutoff"]?.toString() ?: "—")
                    StatRow("Alarm panel",   map["alarm_panel"]?.toString() ?: "—")
                    StatRow("Special hazards", map["special_hazards"]?.toString() ?: "—")

                    Spacer(Modifier.height(6.dp))
                    Button(
                        onClick = {
                            // Main, so the navigation after the database write runs on the main thread
                            // even where the composition's own dispatcher resumes elsewhere.
                            scope.launch(Dispatchers.Main) {
                                // Each press starts a new incident located at the plan's
                                // building number; the incident type is not known yet.
                                vm.startIncident(
                                    address = "Building #${plan.building_id}",
                                    type = null,
                                )?.let {
                                    // Navigation happens only when an incident was created (a
                                    // tenant is set). Its local id becomes the route argument.
                                    nav.navigate("ahj_incident_command/${it.id}")
                                }
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                    ) { EmergencyLoadButtonLabel() }
                    // Passes the building id as a query argument of the pre-plan route, so that
                    // screen opens on the same building.
                    OutlinedButton(
                        onClick = { nav.navigate("ahj_pre_plan?buildingId=${plan.building_id}") },
                        modifier = Modifier.fillMaxWidth(),
                    ) { EmergencyPrePlanButtonLabel() }
                }
            }
            // MiloFab is placed in the Box after the Column, so it is drawn on top of the
            // scrolling content.
            MiloFab("ahj_emergency_response")
        }
    }
}

// ── 2. Incident Command ───────────────────────────────────────────────────────
// Per-incident view: ICS 5 positions, resources table, communication log.

@Composable
fun IncidentCommandScreen(nav: NavHostController, incidentId: String) {
    // Both flows start from an empty list until their first emission, so the table briefly reads
    // "Resources (0)" and the log is empty.
    val vm = hiltViewModel<IncidentCommandViewModel>()
    val resources by vm.observeResources(incidentId).collectAsState(initial = emptyList())
    val log by vm.observeLog(incidentId).collectAsState(initial = emptyList())
    // The incident is looked up by id in the full incident list. It stays null until that list
    // contains the id, and while it is null the header and the close button are hidden.
    val incident = vm.incidents.collectAsState().value.firstOrNull { it.id == incidentId }
    var entry by remember { mutableStateOf("") }

    Scaffold(topBar = { IncidentCommandTopBar() }) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            Column(
                Modifier.fillMaxSize().padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The header title falls back from incident number to address to the literal
                // "Incident".
                incident?.let { Text("${it.incident_number ?: it.address ?: "Incident"} · ${statusLabel(it.status)}", fontWeight = FontWeight.SemiBold) }
                // Five ICS positions
                Text("ICS positions", fontWeight = FontWeight.SemiBold)
                // The five positions are a fixed list, and each is always shown as "Unassigned";
                // no assignment data is read.
                listOf("Incident Commander", "Operations", "Planning", "Logistics", "Finance")
                    .forEach { role ->
                        Row(
                            Modifier.fillMaxWidth()
                                .clip(RoundedCornerShape(8.dp))
                                .background(Color(0xFFF3F4F6))
                                .padding(10.dp),
                        ) {
                            Text(role, modifier = Modifier.weight(1f))
                            Text("Unassigned", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
                        }
                    }

                // Resources table
                SectionLabel("Resources (${resources.size})")
                // Each resource gets a row with its unit id and a status badge, built eagerly
                // inside the outer Column.
                resources.forEach { r ->
                    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                        Text(r.unit_id, modifier = Modifier.weight(1f), fontWeight = FontWeight.SemiBold)
                        StatusBadge(r.status)
                    }
                }

                // Communication log
                SectionLabel("Communication log")
                // weight(1f) gives the log the height left over in this non-scrolling Column.
                // Keying items by entry id keeps row identity stable as new lines arrive.
                LazyColumn(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    items(log, key = { it.id }) { entry -> IncidentLogRow(entry) }
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    OutlinedTextField(
                        value = entry, onValueChange = { entry = it },
                        label = { IncidentSearchLabel() },
                        modifier = Modifier.weight(1f),
                        singleLine = true,
                    )
                    // A padding-only Spacer adds a small gap between the field and the button.
                    Spacer(Modifier.padding(4.dp))
                    // Blank or whitespace-only entries are ignored. A valid entry is recorded
                    // under the fixed author "Officer", and the field is cleared only after
                    // appendLog has been called.
                    OutlinedButton(onClick = {
                        if (entry.isNotBlank()) {
                            vm.appendLog(incidentId, "Officer", entry)
                            entry = ""
                        }
                    }) { IncidentSubmitLabel() }
                }

                // The close button is hidden once status equals the exact string "closed"; any
                // other value, including a different letter case, keeps it visible.
                if (incident != null && incident.status != "closed") {
                    Button(onClick = { vm.closeIncident(incident) }, modifier = Modifier.fillMaxWidth()) { Text("Close incident") }
                }
                // Returns to whichever screen pushed this one, which may be the hub or the
                // emergency screen.
                OutlinedButton(onClick = { nav.popBackStack() },
                               modifier = Modifier.fillMaxWidth()) { IncidentBackLabel() }
            }
            // The incident id is passed as recordId alongside the screen key.
            MiloFab("ahj_incident_command", recordId = incidentId)
        }
    }
}

// ── 3. Incidents hub ──────────────────────────────────────────────────────────
// Landing tiles for the three incident sub-screens, then the incidents, each opening its command screen.

@Composable
fun IncidentsHubScreen(nav: NavHostController) {
    // The hub reads the same incidents flow that the command screen searches, so every tile here
    // leads to an id the command screen can look up.
    val incidents by hiltViewModel<IncidentCommandViewModel>().incidents.collectAsState()
    Scaffold(topBar = { IncidentsHubTopBar() }) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            Column(
                Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // Each hub tile navigates to a fixed route string.
                HubTile("Active emergency response", "Auto-pull pre-plan, dispatch") {
                    nav.navigate("ahj_emergency_response")
                }
                HubTile("NFIRS reports", "Module-driven incident reports") {
                    nav.navigate("ahj_nfirs")
                }
                HubTile("Fire investigations", "Cases + chain of custody") {
                    nav.navigate("ahj_investigations")
                }
                SectionLabel("Incidents (${incidents.size})")
                // Tile titles use the same number → address → "Incident" fallback as the command
                // header, and the subtitle uses "—" when the address is missing.
                incidents.forEach { i ->
                    HubTile(i.incident_number ?: i.address ?: "Incident", "${i.address ?: "—"} · ${statusLabel(i.status)}") {
                        nav.navigate("ahj_incident_command/${i.id}")
                    }
                }
            }
            MiloFab("ahj_incidents")
        }
    }
}

/**
 * A full-width clickable card with a title and a muted subtitle. clip comes before background so
 * the fill is rounded, and the border reuses the same 12 dp radius. Because padding follows
 * clickable, the padded area is inside the touch target.
 */
@Composable
private fun HubTile(title: String, subtitle: String, onClick: () -> Unit) {
    Column(
        Modifier.fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colorScheme.surface)
            .border(1.dp, Color(0xFFE5E7EB), RoundedCornerShape(12.dp))
            .clickable { onClick() }
            .padding(14.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        Text(title, fontWeight = FontWeight.SemiBold)
        Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp)
    }
}
