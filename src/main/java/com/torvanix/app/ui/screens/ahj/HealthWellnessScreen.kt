/*
 * Shows the member's exposure records and medication entries from HealthWellnessViewModel, and
 * adds new exposures through a form. Both lists are StateFlows collected as state, so rows appear
 * whenever the view model publishes them. The form parses the duration to an Int, turns blank
 * optional fields into null and forwards everything to logExposure. Medication timestamps are
 * epoch milliseconds, shown in the device's time zone.
 */
package com.torvanix.app.ui.screens.ahj

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.HealthAndSafety
import androidx.compose.material.icons.filled.Medication
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.torvanix.app.ui.components.ListStateContainer
import com.torvanix.app.ui.components.SectionLabel
import com.torvanix.app.ui.viewmodels.ahj.HealthWellnessViewModel
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** Health & wellness: the member's exposure log with a form that adds one, and the medication log. */
@Composable
fun HealthWellnessScreen() {
    val vm: HealthWellnessViewModel = hiltViewModel()
    val exposures by vm.exposures.collectAsState()
    val medications by vm.medicationLog.collectAsState()
    // The date starts as today's LocalDate.toString(), which is the ISO yyyy-MM-dd form the label
    // asks for. It is sent as text and never parsed here. Unlike the other fields, it keeps its
    // value after an exposure is logged.
    var date by remember { mutableStateOf(LocalDate.now().toString()) }
    // All form fields are plain remembered strings, so they reset whenever the screen leaves the
    // composition.
    var hazard by remember { mutableStateOf("") }
    var minutes by remember { mutableStateOf("") }
    var ppe by remember { mutableStateOf("") }
    var decon by remember { mutableStateOf("") }
    var notes by remember { mutableStateOf("") }

    Scaffold(topBar = { GbTopAppBar("Health & Wellness") }) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            SectionLabel("Log an exposure")
            OutlinedTextField(date, { date = it }, label = { Text("Incident date (yyyy-MM-dd)") }, modifier = Modifier.fillMaxWidth())
            OutlinedTextField(hazard, { hazard = it }, label = { Text("Hazard type") }, modifier = Modifier.fillMaxWidth())
            // Any text is accepted while typing; only the button checks that it parses as an Int,
            // so "45 " passes after trimming and "4.5" does not.
            OutlinedTextField(minutes, { minutes = it }, label = { Text("Duration (minutes)") }, modifier = Modifier.fillMaxWidth())
            OutlinedTextField(ppe, { ppe = it }, label = { Text("PPE worn (optional)") }, modifier = Modifier.fillMaxWidth())
            OutlinedTextField(decon, { decon = it }, label = { Text("Decontamination (optional)") }, modifier = Modifier.fillMaxWidth())
            OutlinedTextField(notes, { notes = it }, label = { Text("Notes (optional)") }, modifier = Modifier.fillMaxWidth())
            // The duration must be a whole number: otherwise nothing is logged and the fields keep their text.
            Button(onClick = {
                val m = minutes.trim().toIntOrNull() ?: return@Button
                vm.logExposure(date.trim(), hazard.trim(), m, ppe.trim().ifBlank { null }, decon.trim().ifBlank { null }, notes.trim().ifBlank { null })
                hazard = ""; minutes = ""; ppe = ""; decon = ""; notes = ""
            }, modifier = Modifier.fillMaxWidth()) { Text("Log exposure") }

            SectionLabel("My exposures (${exposures.size})")
            // No loading, error or offline state exists for this list, so fixed values go in. The
            // lambda draws one card per exposure in the order the view model supplies.
            ListStateContainer(
                items = exposures, loading = false, error = null, offline = false,
                emptyIcon = Icons.Filled.HealthAndSafety, emptyTitle = "No exposures logged",
                emptyMessage = "Exposures you log appear here.",
            ) { list ->
                list.forEach { e ->
                    Column(
                        Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp))
                            .background(MaterialTheme.colorScheme.surfaceVariant).padding(10.dp),
                    ) {
                        Text("${e.incident_date} · ${e.hazard_type}", fontWeight = FontWeight.SemiBold)
                        // Missing PPE or decontamination values show a dash; a 45-minute exposure
                        // with neither recorded reads "45 min · PPE: — · Decon: —".
                        Text("${e.duration_minutes} min · PPE: ${e.ppe_worn ?: "—"} · Decon: ${e.decontamination_status ?: "—"}", fontSize = 13.sp)
                        // The notes line appears only when notes are non-null.
                        e.notes?.let { Text(it, fontSize = 12.sp) }
                    }
                }
            }

            SectionLabel("Medication log (${medications.size})")
            // Same container pattern as the exposures list, with its own icon and empty texts.
            ListStateContainer(
                items = medications, loading = false, error = null, offline = false,
                emptyIcon = Icons.Filled.Medication, emptyTitle = "No medications administered",
                emptyMessage = "Administered medications appear here once synced.",
            ) { list ->
                val time = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(ZoneId.systemDefault())
                // The formatter above is built once per content call and reused for every row.
                // withZone is needed because an Instant carries no calendar fields of its own.
                list.forEach { m ->
                    Column(
                        Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp))
                            .background(MaterialTheme.colorScheme.surfaceVariant).padding(10.dp),
                    ) {
                        // The stored millisecond timestamp becomes an Instant and is printed with
                        // the yyyy-MM-dd HH:mm pattern in the device zone, so seconds are dropped.
                        Text("${m.dosage} · ${time.format(Instant.ofEpochMilli(m.timestamp))}", fontWeight = FontWeight.SemiBold)
                        // A missing medic, witness or incident number shows a dash.
                        Text("Medic: ${m.administering_medic ?: "—"} · Witness: ${m.witness_name ?: "—"}", fontSize = 13.sp)
                        Text("Incident: ${m.incident_number ?: "—"}", fontSize = 12.sp)
                    }
                }
            }
        }
    }
}
