/*
 * Lists fire investigation cases from InvestigationViewModel, opens new ones by address, and shows
 * the evidence and custody log of one case at a time. The expanded case id lives in local state,
 * and only that case renders EvidenceList, which collects the view model's evidence flow for its
 * id. Each evidence row collects its own custody-log flow and holds a transfer form. The signature
 * text in that form is hashed before recordTransfer receives it.
 */
package com.torvanix.app.ui.screens.ahj

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.material.icons.filled.Search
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
import com.torvanix.app.data.local.entity.InvestigationEvidenceEntity
import com.torvanix.app.ui.components.ListStateContainer
import com.torvanix.app.ui.components.SectionLabel
import com.torvanix.app.ui.components.StatusBadge
import com.torvanix.app.ui.viewmodels.ahj.InvestigationViewModel
import java.security.MessageDigest

/** Fire investigations: open a case by address; a case's evidence can be handed on with a signed custody transfer. */
@Composable
fun InvestigationsScreen() {
    val vm: InvestigationViewModel = hiltViewModel()
    val cases by vm.cases.collectAsState()
    var address by remember { mutableStateOf("") }
    // Holds the id of the single expanded case, or null when none is open. Tapping a card opens it
    // and closes any other; tapping the open card again sets this back to null.
    var openCase by remember { mutableStateOf<String?>(null) }

    Scaffold(topBar = { GbTopAppBar("Investigations") }) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            OutlinedTextField(address, { address = it }, label = { Text("Incident address") }, modifier = Modifier.fillMaxWidth())
            // The address is trimmed before createInvestigation and the field clears after every
            // press.
            Button(onClick = { vm.createInvestigation(address.trim()); address = "" }, modifier = Modifier.fillMaxWidth()) {
                Text("Open investigation")
            }

            SectionLabel("Cases (${cases.size})")
            // Cases come from one collected flow with no fetch state, so the container gets fixed
            // loading, error and offline values.
            ListStateContainer(
                items = cases, loading = false, error = null, offline = false,
                emptyIcon = Icons.Filled.Search, emptyTitle = "No investigations",
                emptyMessage = "Investigations you open appear here.",
            ) { list ->
                list.forEach { c ->
                    Column(
                        Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp))
                            .background(MaterialTheme.colorScheme.surfaceVariant)
                            .clickable { openCase = if (openCase == c.id) null else c.id }
                            .padding(10.dp),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(c.case_number, fontWeight = FontWeight.SemiBold, modifier = Modifier.weight(1f))
                            StatusBadge(c.status)
                        }
                        // A missing address shows a dash; date_opened is shown as stored.
                        Text("${c.address ?: "—"} · Opened ${c.date_opened}", fontSize = 13.sp)
                    }
                    // Tapping a case shows its evidence below it.
                    if (openCase == c.id) EvidenceList(vm, c.id)
                }
            }
        }
    }
}

/**
 * Evidence for one investigation, with a short note when the list is empty.
 */
@Composable
private fun EvidenceList(vm: InvestigationViewModel, investigationId: String) {
    // remember keyed by the id creates the flow once per investigation, so recomposition does not
    // call observeEvidence again. The flow starts as an empty list, so the empty note shows until
    // the first emission.
    val evidence by remember(investigationId) { vm.observeEvidence(investigationId) }.collectAsState(initial = emptyList())
    SectionLabel("Evidence (${evidence.size})")
    if (evidence.isEmpty()) Text("No evidence logged for this case.", fontSize = 13.sp)
    evidence.forEach { EvidenceRow(vm, it) }
}

/**
 * One evidence item with its custody history and a form that logs the next transfer.
 */
@Composable
private fun EvidenceRow(vm: InvestigationViewModel, e: InvestigationEvidenceEntity) {
    // The form fields are keyed by evidence id, so a row position that starts showing a different
    // item starts with empty fields.
    var from by remember(e.id) { mutableStateOf("") }
    var to by remember(e.id) { mutableStateOf("") }
    var purpose by remember(e.id) { mutableStateOf("") }
    var signature by remember(e.id) { mutableStateOf("") }
    // One custody-log flow per evidence id, created once under remember and starting as an empty
    // list.
    val custody by remember(e.id) { vm.observeCustodyLog(e.id) }.collectAsState(initial = emptyList())
    // Transfer dates are cut to their first 16 characters and the T is replaced by a space, so a
    // value in yyyy-MM-ddTHH:mm:ss form shows as yyyy-MM-dd HH:mm.
    Column(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text("${e.evidence_number} · ${e.description}", fontWeight = FontWeight.SemiBold)
        // A missing collector or storage location shows a dash.
        Text("Collected by ${e.collected_by ?: "—"} on ${e.collection_date} · Stored: ${e.storage_location ?: "—"}", fontSize = 12.sp)
        // The chain of custody, oldest transfer first.
        custody.forEach { c ->
            Text("${c.transfer_date.take(16).replace('T', ' ')} · ${c.from_person} → ${c.to_person}${c.purpose?.let { " · $it" } ?: ""}", fontSize = 12.sp)
        }
        // Typed names are kept locally and trimmed only when the transfer is recorded.
        OutlinedTextField(from, { from = it }, label = { Text("Released by") }, modifier = Modifier.fillMaxWidth())
        OutlinedTextField(to, { to = it }, label = { Text("Received by") }, modifier = Modifier.fillMaxWidth())
        OutlinedTextField(purpose, { purpose = it }, label = { Text("Purpose (optional)") }, modifier = Modifier.fillMaxWidth())
        // Only the hash of this text is passed to recordTransfer, never the typed name itself.
        OutlinedTextField(signature, { signature = it }, label = { Text("Receiver's signature (type full name)") }, modifier = Modifier.fillMaxWidth())
        // The log keeps a SHA-256 of the typed signature; a blank purpose is logged as none.
        OutlinedButton(onClick = {
            vm.recordTransfer(e.id, from.trim(), to.trim(), purpose.trim().ifBlank { null }, sha256(signature.trim()))
            from = ""; to = ""; purpose = ""; signature = ""
        }, modifier = Modifier.fillMaxWidth()) { Text("Record custody transfer") }
    }
}

/**
 * Gives the lowercase hex SHA-256 of the text's UTF-8 bytes. Each of the 32 digest bytes becomes
 * two hex digits, 64 characters in all, with negative bytes printed as unsigned values.
 */
private fun sha256(text: String): String =
    MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
