/*
 * Shows the enforcement cases held by EnforcementViewModel, opens new ones and moves existing ones
 * to a new stage. The screen collects the view model's cases StateFlow, so every list the view
 * model publishes recomposes the section below. The two form fields live only in this composition
 * and clear after each createCase call. Each case renders through EnforcementCaseRow, which keeps
 * its own next-stage text and passes the trimmed text, with the case entity, to advance.
 */
package com.torvanix.app.ui.screens.ahj

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Gavel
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.torvanix.app.data.local.entity.EnforcementCaseEntity
import com.torvanix.app.ui.components.ListStateContainer
import com.torvanix.app.ui.components.SectionLabel
import com.torvanix.app.ui.components.StatusBadge
import com.torvanix.app.ui.components.statusLabel
import com.torvanix.app.ui.viewmodels.ahj.EnforcementViewModel

/** Enforcement cases: open a case for a violation, and move a case on to its next stage. */
@Composable
fun EnforcementScreen() {
    // Hilt supplies the view model from the nearest ViewModelStoreOwner, so it and its cases
    // outlive recomposition of this screen.
    val vm: EnforcementViewModel = hiltViewModel()
    val cases by vm.cases.collectAsState()
    // Form text is held with remember, not rememberSaveable, so it is lost when the composition is
    // recreated, for example when the activity is recreated.
    var buildingId by remember { mutableStateOf("") }
    var violation by remember { mutableStateOf("") }

    Scaffold(topBar = { GbTopAppBar("Enforcement") }) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            SectionLabel("Open a case")
            OutlinedTextField(buildingId, { buildingId = it }, label = { Text("Building #") }, modifier = Modifier.fillMaxWidth())
            OutlinedTextField(violation, { violation = it }, label = { Text("Violation type") }, modifier = Modifier.fillMaxWidth())
            // The building is optional: anything that is not a whole number opens the case without one.
            Button(onClick = {
                vm.createCase(buildingId.trim().toIntOrNull(), violation.trim())
                buildingId = ""; violation = ""
            }, modifier = Modifier.fillMaxWidth()) { Text("Open case") }

            SectionLabel("Cases (${cases.size})")
            // Loading, error and offline are fixed values, as this screen collects no such state
            // from the view model. The content lambda draws one EnforcementCaseRow per case and
            // hands each one the view model.
            ListStateContainer(
                items = cases, loading = false, error = null, offline = false,
                emptyIcon = Icons.Filled.Gavel, emptyTitle = "No enforcement cases",
                emptyMessage = "Cases you open appear here.",
            ) { list -> list.forEach { EnforcementCaseRow(it, vm) } }
        }
    }
}

@Composable
private fun EnforcementCaseRow(c: EnforcementCaseEntity, vm: EnforcementViewModel) {
    // Rows are drawn in a plain forEach, so this state is tied to the row's position. Keying it by
    // c.id means that when a different case lands in this position, the draft text starts empty
    // instead of carrying over.
    var next by remember(c.id) { mutableStateOf("") }
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp))
            .background(MaterialTheme.colorScheme.surfaceVariant).padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(c.case_number, fontWeight = FontWeight.SemiBold, modifier = Modifier.weight(1f))
            StatusBadge(c.status)
        }
        // A case without a building shows a dash; building 12 reads "Building #12".
        Text("${c.violation_type} · Building ${c.building_id?.let { "#$it" } ?: "—"}", fontSize = 13.sp)
        // statusLabel formats the stored stage value; a missing last action date shows a dash.
        Text("Stage: ${statusLabel(c.current_stage)} · Last action: ${c.last_action_date ?: "—"}", fontSize = 13.sp)
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedTextField(next, { next = it }, label = { Text("Next stage") }, modifier = Modifier.weight(1f), singleLine = true)
            // The trimmed text goes to advance with this row's entity, and the field clears at
            // once without waiting for any result.
            OutlinedButton(onClick = { vm.advance(c, next.trim()); next = "" }) { Text("Advance") }
        }
    }
}
