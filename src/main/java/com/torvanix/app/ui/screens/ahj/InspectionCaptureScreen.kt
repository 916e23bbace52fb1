/*
 * Drives an inspection draft held by InspectionCaptureViewModel through five steps that end in a
 * submit. The screen calls init once with the trigger type and complaint reference, then renders
 * from the single UiState flow. While loading, or while there is no draft, only a placeholder
 * shows; otherwise the step index picks one step composable, and Back and Next move between steps
 * through goToStep. Each step reads UiState and sends edits back as view-model calls. The
 * location, photo and signature fields keep typed text in remembered state until a button pushes
 * it. Checklist notes and summary notes go to the view model on every keystroke.
 */
package com.torvanix.app.ui.screens.ahj

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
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
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.torvanix.app.ui.components.SectionLabel
import com.torvanix.app.ui.components.StatRow
import com.torvanix.app.ui.components.StatusBadge
import com.torvanix.app.ui.components.statusLabel
import com.torvanix.app.ui.viewmodels.ahj.InspectionCaptureViewModel

/**
 * Step titles are indexed by UiState.currentStep. Their size gives the "of N" count, and lastIndex
 * decides when Next disappears. A title added here without a matching when branch is drawn by the
 * summary step.
 */
private val STEPS = listOf("Location", "Checklist", "Photos", "Signatures", "Summary")

/**
 * AHJ inspection capture: starts a draft for [triggerType] (and [complaintReference]) and walks
 * its steps (location, checklist, photos, signatures, summary) to the submit.
 */
@Composable
fun InspectionCaptureScreen(triggerType: String, complaintReference: String?) {
    val vm: InspectionCaptureViewModel = hiltViewModel()
    // The Unit key runs init once each time the screen enters the composition, not on
    // recomposition. If the arguments change while the screen stays shown, init is not called
    // again.
    LaunchedEffect(Unit) { vm.init(triggerType, complaintReference) }
    // collectAsState is called without an initial value, so uiState must be a StateFlow.
    val ui by vm.uiState.collectAsState()

    Scaffold(topBar = { GbTopAppBar("AHJ Inspection") }) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            val draft = ui.draft
            // The steps need a draft, so while loading or with a null draft only this message
            // shows. Returning from the Column lambda also skips the step content and the
            // navigation buttons.
            if (ui.loading || draft == null) {
                Text("Starting inspection...")
                return@Column
            }
            // A draft without a server_inspection_id is identified by its local id instead.
            Text(
                draft.server_inspection_id?.let { "Inspection $it" } ?: "Draft ${draft.id} (not registered with the server)",
                fontWeight = FontWeight.SemiBold,
            )
            Text("${statusLabel(draft.inspection_type)} · ${statusLabel(draft.trigger_type)}", fontSize = 13.sp)
            // currentStep is zero-based, so step 0 shows as "Step 1 of 5 · Location". The value
            // must stay within the indices of STEPS, since it indexes the list directly.
            Text("Step ${ui.currentStep + 1} of ${STEPS.size} · ${STEPS[ui.currentStep]}", fontWeight = FontWeight.Bold)

            // Indexes 0 to 3 map to their own steps; any other value, including 4, shows the
            // summary.
            when (ui.currentStep) {
                0 -> LocationStep(vm, ui)
                1 -> ChecklistStep(vm, ui)
                2 -> PhotosStep(vm, ui)
                3 -> SignaturesStep(vm, ui)
                else -> SummaryStep(vm, ui)
            }

            // Back is hidden on the first step and Next on the last, so the summary, which holds
            // the only submit button, is reached by pressing Next.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                if (ui.currentStep > 0) OutlinedButton(onClick = { vm.goToStep(ui.currentStep - 1) }) { Text("Back") }
                if (ui.currentStep < STEPS.lastIndex) Button(onClick = { vm.goToStep(ui.currentStep + 1) }) { Text("Next") }
            }
        }
    }
}

/**
 * Location step: fills the draft's coordinates from a device fix or from typed values.
 */
@Composable
private fun LocationStep(vm: InspectionCaptureViewModel, ui: InspectionCaptureViewModel.UiState) {
    val context = LocalContext.current
    // Asks for the location permission when it is missing, then tries for a fix either way.
    val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { vm.captureGps() }
    // Typed coordinates stay local until Set location is pressed and are not cleared afterwards.
    var lat by remember { mutableStateOf("") }
    var lng by remember { mutableStateOf("") }
    // Both coordinates must be present before they are shown, each rounded to five decimals, so
    // 40.7127753 shows as 40.71278. String.format uses the default locale, so the decimal
    // separator follows the device.
    Text(
        if (ui.gpsLat != null && ui.gpsLng != null) "Location: ${"%.5f".format(ui.gpsLat)}, ${"%.5f".format(ui.gpsLng)}"
        else "No location fix",
    )
    // If fine location is already granted, the fix is requested directly; otherwise the system
    // dialog opens and the launcher's callback takes over.
    OutlinedButton(onClick = {
        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        if (granted) vm.captureGps() else permission.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }, modifier = Modifier.fillMaxWidth()) { Text("Use device location") }
    SectionLabel("Or enter the location")
    OutlinedTextField(lat, { lat = it }, label = { Text("Latitude") }, modifier = Modifier.fillMaxWidth())
    OutlinedTextField(lng, { lng = it }, label = { Text("Longitude") }, modifier = Modifier.fillMaxWidth())
    // Blank or unparsable text reaches setGpsManual as null.
    OutlinedButton(onClick = { vm.setGpsManual(lat.trim().toDoubleOrNull(), lng.trim().toDoubleOrNull()) }, modifier = Modifier.fillMaxWidth()) {
        Text("Set location")
    }
}

/**
 * Checklist step: each checklist entry splits into a category and its items, drawn as one labelled
 * section with one card per item.
 */
@Composable
private fun ChecklistStep(vm: InspectionCaptureViewModel, ui: InspectionCaptureViewModel.UiState) {
    ui.checklist.forEach { (category, items) ->
        SectionLabel(statusLabel(category))
        // Each item's note text is remembered under its item id and seeded from item.notes only
        // once. Later changes to item.notes for the same id do not replace the typed text.
        items.forEach { item ->
            var note by remember(item.id) { mutableStateOf(item.notes) }
            Column(
                Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp))
                    .background(MaterialTheme.colorScheme.surfaceVariant).padding(10.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(item.label, fontWeight = FontWeight.SemiBold, modifier = Modifier.weight(1f))
                    StatusBadge(item.status)
                }
                // The nfpa line shows only when the item has one.
                item.nfpa?.let { Text(it, fontSize = 12.sp) }
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Status is sent as the literal strings "pass" and "fail"; this step has no
                    // control that clears a status.
                    OutlinedButton(onClick = { vm.setItemStatus(category, item.id, "pass") }) { Text("Pass") }
                    OutlinedButton(onClick = { vm.setItemStatus(category, item.id, "fail") }) { Text("Fail") }
                    // The checkbox shows item.critical from state and only asks the view model for
                    // a change, so it flips once the new state arrives.
                    Checkbox(checked = item.critical, onCheckedChange = { vm.setItemCritical(category, item.id, it) })
                    Text("Critical", fontSize = 12.sp)
                }
                // Every keystroke updates the local text and also goes straight to setItemNotes.
                OutlinedTextField(note, { note = it; vm.setItemNotes(category, item.id, it) }, label = { Text("Notes") }, modifier = Modifier.fillMaxWidth())
            }
        }
    }
}

/**
 * Photos step: photo keys are typed as text and added to or removed from UiState.photoKeys through
 * the view model.
 */
@Composable
private fun PhotosStep(vm: InspectionCaptureViewModel, ui: InspectionCaptureViewModel.UiState) {
    var key by remember { mutableStateOf("") }
    OutlinedTextField(key, { key = it }, label = { Text("Photo key") }, modifier = Modifier.fillMaxWidth())
    // The key is trimmed before addPhotoKey, and the field clears after every press.
    OutlinedButton(onClick = { vm.addPhotoKey(key.trim()); key = "" }, modifier = Modifier.fillMaxWidth()) { Text("Add photo") }
    SectionLabel("Photos (${ui.photoKeys.size})")
    // Each key in state gets its own row, and Remove passes the key string, not a position.
    ui.photoKeys.forEach { k ->
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(k, modifier = Modifier.weight(1f), fontSize = 13.sp)
            OutlinedButton(onClick = { vm.removePhotoKey(k) }) { Text("Remove") }
        }
    }
}

/**
 * Signatures step: the inspector and occupant signature URLs plus the occupant's name and title,
 * saved together by one button.
 */
@Composable
private fun SignaturesStep(vm: InspectionCaptureViewModel, ui: InspectionCaptureViewModel.UiState) {
    // The fields are seeded from UiState once, when the step enters the composition; later state
    // changes do not refill them.
    var inspector by remember { mutableStateOf(ui.inspectorSignatureUrl.orEmpty()) }
    var occupant by remember { mutableStateOf(ui.occupantSignatureUrl.orEmpty()) }
    var name by remember { mutableStateOf(ui.occupantName) }
    var title by remember { mutableStateOf(ui.occupantTitle) }
    OutlinedTextField(inspector, { inspector = it }, label = { Text("Inspector signature URL") }, modifier = Modifier.fillMaxWidth())
    OutlinedTextField(occupant, { occupant = it }, label = { Text("Occupant signature URL") }, modifier = Modifier.fillMaxWidth())
    OutlinedTextField(name, { name = it }, label = { Text("Occupant name") }, modifier = Modifier.fillMaxWidth())
    OutlinedTextField(title, { title = it }, label = { Text("Occupant title") }, modifier = Modifier.fillMaxWidth())
    // Blank URLs become null, while the name and title are sent as trimmed strings even when
    // empty.
    OutlinedButton(onClick = {
        vm.setSignatures(inspector.trim().ifBlank { null }, occupant.trim().ifBlank { null }, name.trim(), title.trim())
    }, modifier = Modifier.fillMaxWidth()) { Text("Save signatures") }
}

/**
 * Summary step: the draft's totals, the overall result, the deficiencies, editable notes and the
 * submit button.
 */
@Composable
private fun SummaryStep(vm: InspectionCaptureViewModel, ui: InspectionCaptureViewModel.UiState) {
    // Draws nothing when the draft is null; the parent screen already returns early in that case.
    val draft = ui.draft ?: return
    StatRow("Violations", draft.violations_found.toString())
    StatRow("Critical violations", draft.critical_violations.toString())
    // statusLabel formats the overall result value held in UiState.
    StatRow("Overall result", statusLabel(ui.overallResult))
    SectionLabel("Deficiencies (${ui.deficiencies.size})")
    ui.deficiencies.forEach { d -> Text("${statusLabel(d.severity)}: ${d.description}", fontSize = 13.sp) }
    // The field is bound straight to UiState, so each keystroke calls setNotes and the field shows
    // whatever the view model stores.
    OutlinedTextField(ui.notes, { vm.setNotes(it) }, label = { Text("Inspection notes") }, modifier = Modifier.fillMaxWidth())
    // The button is disabled while a submit is in progress and after the view model marks the
    // inspection finished, so repeat taps send nothing.
    Button(onClick = { vm.submit() }, enabled = !ui.submitting && !ui.finished, modifier = Modifier.fillMaxWidth()) {
        Text(if (ui.submitting) "Submitting..." else "Submit inspection")
    }
    // A result message from the view model appears under the button when present.
    ui.resultMessage?.let { Text(it, fontWeight = FontWeight.SemiBold) }
}
