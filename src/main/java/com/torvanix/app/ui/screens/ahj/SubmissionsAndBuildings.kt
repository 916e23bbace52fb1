/*
 * Compose screens for the ahj area: a submissions inbox with a review dialog, a filterable
 * buildings list, and a building detail page with an NFPA 704 hazard panel. Each screen gets its
 * view model through hiltViewModel and collects its list as Compose state. Filtering happens
 * locally, by matching a remembered chip label against each entity's status string. The building
 * detail page reads from the same buildings list as the list screen and looks up one entry instead
 * of loading it separately. In the inbox, a non-null `selected` opens the review dialog, and every
 * dialog action clears it again through onClose.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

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
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import com.torvanix.app.data.local.entity.AhjBuildingDetailEntity
import com.torvanix.app.data.local.entity.AhjSubmissionEntity
import com.torvanix.app.ui.common.theme.TorvanixGold
import com.torvanix.app.ui.common.theme.TorvanixPurple
import com.torvanix.app.ui.common.theme.TorvanixRed
import com.torvanix.app.ui.components.MiloFab
import com.torvanix.app.ui.components.SectionLabel
import com.torvanix.app.ui.components.StatRow
import com.torvanix.app.ui.components.StatusBadge
import com.torvanix.app.ui.viewmodels.ahj.AhjBuildingsViewModel
import com.torvanix.app.ui.viewmodels.ahj.SubmissionsViewModel

// ── Submissions inbox ────────────────────────────────────────────────────

@Composable
fun SubmissionsInboxScreen(nav: NavHostController) {
    // The same view model instance is passed into SubmissionReviewDialog, so review actions run
    // against the flow that this screen collects.
    val vm: SubmissionsViewModel = hiltViewModel()
    // collectAsState with no initial value needs a StateFlow, so the list already holds a value on
    // the first frame.
    val subs by vm.submissions.collectAsState()
    // The chip labels drive the `when` filter below by exact string match, so renaming a chip
    // means changing both places.
    var tab by remember { mutableStateOf("All") }
    // While this is null no dialog is shown; a row tap sets it, and the dialog's onClose resets
    // it.
    var selected by remember { mutableStateOf<AhjSubmissionEntity?>(null) }

    Scaffold(topBar = { TopAppBar(title = { Text("Submissions") }) }) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            Column(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
                Row(Modifier.padding(vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    listOf("All", "New", "Under Review", "Flagged").forEach { t ->
                        val sel = tab == t
                        Box(
                            Modifier.clip(RoundedCornerShape(999.dp))
                                .background(if (sel) TorvanixPurple else MaterialTheme.colorScheme.surfaceVariant)
                                .clickable { tab = t }.padding(horizontal = 12.dp, vertical = 6.dp)
                        ) { Text(t, color = if (sel) Color.White else MaterialTheme.colorScheme.onSurface, fontSize = 12.sp) }
                    }
                }
                // Each label maps to a lowercase status, compared case-insensitively, for example
                // "Under Review" to "under_review"; "All" falls through to the unfiltered list.
                val list = when (tab) {
                    "New" -> subs.filter { it.status.equals("new", ignoreCase = true) }
                    "Under Review" -> subs.filter { it.status.equals("under_review", ignoreCase = true) }
                    "Flagged" -> subs.filter { it.status.equals("flagged", ignoreCase = true) }
                    else -> subs
                }
                // The empty message checks the filtered list, so it also shows when submissions
                // exist but none match the chosen tab.
                if (list.isEmpty()) Text("No submissions in this view.", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp)
                else LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // LazyColumn keys must be unique, so two submissions with the same id in the
                    // list would fail at runtime.
                    items(list, key = { it.id }) { SubmissionRow(it) { selected = it } }
                }
            }
            // The fab is drawn after the Column inside the Box, so it sits on top of the list
            // content.
            MiloFab("ahj_submissions")
        }
    }

    // The dialog is composed outside the Scaffold and only while a submission is selected.
    selected?.let { s -> SubmissionReviewDialog(s, vm, onClose = { selected = null }) }
}

@Composable
private fun SubmissionReviewDialog(s: AhjSubmissionEntity, vm: SubmissionsViewModel, onClose: () -> Unit) {
    // `notes` lives inside the dialog, so it starts empty each time the dialog opens.
    var notes by remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onClose,
        confirmButton = { TextButton(onClick = { vm.review(s, "approved", notes); onClose() }) { Text("Approve") } },
        dismissButton = {
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                TextButton(onClick = { vm.review(s, "revision_requested", notes); onClose() }) { Text("Revise") }
                TextButton(onClick = { vm.review(s, "rejected", notes); onClose() }) { Text("Reject") }
                TextButton(onClick = { vm.review(s, "flagged", notes); onClose() }) { Text("Flag") }
            }
        },
        title = { Text(s.contractor_name ?: "Submission") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                // Falls back from building name to address, then to an empty line.
                Text(s.building_name ?: s.building_address ?: "")
                Text("System: ${s.system_type ?: "—"}", fontSize = 13.sp)
                // submission_date is printed exactly as stored, with no formatting.
                Text("Submitted: ${s.submission_date}", fontSize = 13.sp)
                StatusBadge(s.status)
                OutlinedTextField(value = notes, onValueChange = { notes = it }, modifier = Modifier.fillMaxWidth(), label = { Text("Notes") })
            }
        }
    )
}

// ── Buildings list ──────────────────────────────────────────────────────

@Composable
fun BuildingsListScreen(nav: NavHostController) {
    val vm: AhjBuildingsViewModel = hiltViewModel()
    val buildings by vm.buildings.collectAsState()
    var filter by remember { mutableStateOf("All") }
    Scaffold(topBar = { TopAppBar(title = { Text("Buildings") }) }) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            Column(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
                Row(Modifier.padding(vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    // These labels become status keys in the filter below, so their spelling has
                    // to match the stored compliance_status values.
                    listOf("All", "Compliant", "Due Soon", "Overdue", "Expired").forEach { t ->
                        val sel = filter == t
                        Box(
                            Modifier.clip(RoundedCornerShape(999.dp))
                                .background(if (sel) TorvanixPurple else MaterialTheme.colorScheme.surfaceVariant)
                                .clickable { filter = t }.padding(horizontal = 10.dp, vertical = 5.dp)
                        ) { Text(t, color = if (sel) Color.White else MaterialTheme.colorScheme.onSurface, fontSize = 11.sp) }
                    }
                }
                // The label is lowercased and spaces become underscores, so "Due Soon" matches
                // "due_soon" in any letter case.
                val list = if (filter == "All") buildings
                else buildings.filter { it.compliance_status.equals(filter.lowercase().replace(' ', '_'), ignoreCase = true) }
                // Unlike the inbox, there is no empty-state text, so a filter with no matches
                // shows a blank area.
                LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // BuildingRow receives the nav controller, so navigation to the detail page
                    // starts from the row.
                    items(list, key = { it.id }) { BuildingRow(it, nav) }
                }
            }
            MiloFab("ahj_buildings")
        }
    }
}

// ── Building detail ─────────────────────────────────────────────────────

@Composable
fun BuildingDetailScreen(nav: NavHostController, buildingId: Int) {
    val vm: AhjBuildingsViewModel = hiltViewModel()
    val all by vm.buildings.collectAsState()
    // The lookup matches building_id, not the `id` used as the list key, and reruns only when the
    // list or buildingId changes; it stays null until the cached list contains that building.
    val b = remember(all, buildingId) { all.firstOrNull { it.building_id == buildingId } }
    // The title uses the route argument, so it shows even when the building is not found.
    Scaffold(topBar = { TopAppBar(title = { Text("Building $buildingId") }) }) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            Column(
                Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                if (b == null) Text("Building not in local cache.")
                else {
                    StatRow("Occupancy", b.occupancy_type ?: "—")
                    StatRow("Construction", b.construction_type ?: "—")
                    StatRow("Stories", b.stories?.toString() ?: "—")
                    StatRow("Risk score", b.risk_score?.toString() ?: "—")
                    StatRow("Last inspection", b.last_inspection_date ?: "—")
                    StatRow("Next due", b.next_due_date ?: "—")
                    com.torvanix.app.ui.components.StatusBadge(b.compliance_status)
                    Spacer(Modifier.height(6.dp))
                    com.torvanix.app.ui.components.SectionLabel("NFPA 704")
                    // Missing hazard ratings are shown as 0, while the special field is passed
                    // through as nullable.
                    Nfpa704Diamond(b.nfpa704_health ?: 0, b.nfpa704_flammability ?: 0, b.nfpa704_instability ?: 0, b.nfpa704_special)
                    com.torvanix.app.ui.components.SectionLabel("Owner")
                    StatRow("Name", b.owner_name ?: "—")
                    StatRow("Phone", b.owner_phone ?: "—")
                    StatRow("Email", b.owner_email ?: "—")
                    Spacer(Modifier.height(6.dp))
                    // Passes buildingId as a query argument on the pre-plan route.
                    Button(onClick = { nav.navigate("ahj_pre_plan?buildingId=$buildingId") }, modifier = Modifier.fillMaxWidth()) { Text("View pre-plan") }
                }
            }
            // The building id is passed as a string alongside the screen identifier.
            MiloFab("ahj_building_detail", buildingId.toString())
        }
    }
}

/**
 * Draws four colored tiles in a row for health, flammability, instability and special.
 */
@Composable
private fun Nfpa704Diamond(health: Int, flammability: Int, instability: Int, special: String?) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        Diamond("H", health, Color(0xFF1E88E5)); Diamond("F", flammability, TorvanixRed); Diamond("R", instability, TorvanixGold)
        // The 0 passed here is never shown, because the explicit label replaces the default
        // value.toString() text.
        Diamond("S", 0, Color.White, label = special ?: "—", textColor = Color.Black)
    }
}

@Composable
private fun Diamond(letter: String, value: Int, bg: Color, label: String = value.toString(), textColor: Color = Color.White) {
    Box(
        Modifier.clip(RoundedCornerShape(8.dp)).background(bg)
            .border(1.dp, Color(0xFFE5E7EB), RoundedCornerShape(8.dp)).padding(horizontal = 10.dp, vertical = 8.dp)
    ) {
        // Stacks the letter over its value, both centered horizontally inside the bordered tile.
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(letter, color = textColor, fontSize = 11.sp, fontWeight = FontWeight.Bold)
            Text(label, color = textColor, fontWeight = FontWeight.Bold)
        }
    }
}
