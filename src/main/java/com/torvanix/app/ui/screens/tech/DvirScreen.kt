package com.torvanix.app.ui.screens.tech

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.torvanix.app.data.media.MediaProtection
import com.torvanix.app.ui.common.navigation.Destinations
import com.torvanix.app.ui.components.statusLabel
import com.torvanix.app.ui.viewmodels.DvirViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Driver vehicle inspection report: pick a vehicle and pre-trip or post-trip, mark checklist items
 * OK or defective (a defective item can take photos), enter odometer, defects summary and the
 * driver's signature, then submit. The draft is kept by the view model between visits.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DvirScreen(nav: NavHostController, vm: DvirViewModel = hiltViewModel()) {
    val st by vm.state.collectAsState()
    val context = LocalContext.current
    // The checklist item a photo is being taken for, kept while the camera route is open.
    var photoItem by rememberSaveable { mutableStateOf<String?>(null) }

    LaunchedEffect(Unit) { vm.bootstrap() }

    val captured = nav.currentBackStackEntry?.savedStateHandle
        ?.getStateFlow<String?>(Destinations.CAPTURED_PHOTO_PATH, null)?.collectAsState()
    LaunchedEffect(captured?.value) {
        val path = captured?.value
        val item = photoItem
        if (!path.isNullOrBlank() && item != null) {
            // The capture is stored encrypted (MediaProtection); the upload takes a plain copy of
            // the blurred picture, which attachPhoto deletes once sent.
            val plain = File(path.removeSuffix(".enc"))
            withContext(Dispatchers.IO) {
                plain.writeBytes(MediaProtection.readEncryptedBytes(File(path), context))
                MediaProtection.deleteEncrypted(File(path))
            }
            vm.attachPhoto(item, plain)
            photoItem = null
            nav.currentBackStackEntry?.savedStateHandle?.set<String?>(Destinations.CAPTURED_PHOTO_PATH, null)
        }
    }

    Scaffold(topBar = { TopAppBar(title = { Text("DVIR") }) }) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            if (st.loading) Text("Loading…")
            st.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }

            val submitted = st.submitted
            val draft = st.draft
            when {
                submitted != null -> Card(Modifier.fillMaxWidth()) {
                    Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        Text("DVIR submitted", style = MaterialTheme.typography.titleMedium)
                        Text("Overall: ${statusLabel(submitted.overallStatus)}")
                        Text("${statusLabel(submitted.inspectionType)} · ${submitted.inspectionDate.orEmpty()}")
                        OutlinedButton(onClick = { vm.discardDraft() }) { Text("Start another") }
                    }
                }

                draft == null -> {
                    Text("Vehicle", fontWeight = FontWeight.SemiBold)
                    if (!st.loading && st.vehicles.isEmpty()) Text("No active vehicles.")
                    st.vehicles.forEach { v ->
                        Card(Modifier.fillMaxWidth()) {
                            Column(Modifier.padding(12.dp)) {
                                Text(v.name ?: v.unitNumber ?: "Vehicle ${v.id}", fontWeight = FontWeight.SemiBold)
                                Text(
                                    listOfNotNull(v.unitNumber, v.licensePlate, listOfNotNull(v.year?.toString(), v.make, v.model).joinToString(" ").ifBlank { null })
                                        .joinToString(" · "),
                                    style = MaterialTheme.typography.bodySmall,
                                )
                                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                                    Button(onClick = { vm.startDraft(v, "pre_trip") }) { Text("Pre-trip") }
                                    OutlinedButton(onClick = { vm.startDraft(v, "post_trip") }) { Text("Post-trip") }
                                }
                            }
                        }
                    }
                }

                else -> {
                    val vehicle = st.selectedVehicle
                    Text(
                        "${vehicle?.name ?: "Vehicle ${draft.vehicleId}"} · ${statusLabel(draft.inspectionType)}",
                        style = MaterialTheme.typography.titleMedium,
                    )
                    st.checklist.forEach { category ->
                        HorizontalDivider()
                        Text(category.category, fontWeight = FontWeight.SemiBold)
                        category.items.orEmpty().forEach { item ->
                            val marked = draft.items[item.id]
                            Column(Modifier.fillMaxWidth()) {
                                Text(item.label)
                                item.description?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                                // A defect keeps its severity, unsafe flag and notes when one of them changes.
                                fun defect(severity: String? = marked?.severity, unsafe: Boolean = marked?.unsafe == true, notes: String? = marked?.notes) =
                                    vm.setItem(item.id, "defective", severity, unsafe, notes)
                                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                                    FilterChip(
                                        selected = marked?.status == "ok",
                                        onClick = { vm.setItem(item.id, "ok") },
                                        label = { Text("OK") },
                                    )
                                    FilterChip(
                                        selected = marked?.status == "defective",
                                        onClick = { defect() },
                                        label = { Text("Defective") },
                                    )
                                    if (marked != null) TextButton(onClick = { vm.clearItem(item.id) }) { Text("Clear") }
                                }
                                if (marked?.status == "defective") {
                                    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                                        listOf("minor", "major", "critical").forEach { level ->
                                            FilterChip(selected = marked.severity == level, onClick = { defect(severity = level) }, label = { Text(statusLabel(level)) })
                                        }
                                    }
                                    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                                        FilterChip(selected = marked.unsafe == true, onClick = { defect(unsafe = marked.unsafe != true) }, label = { Text("Unsafe to operate") })
                                        TextButton(
                                            enabled = st.uploadingPhotoForItem == null,
                                            onClick = { photoItem = item.id; nav.navigate(Destinations.CAMERA_CAPTURE) },
                                        ) { Text(if (st.uploadingPhotoForItem == item.id) "Uploading…" else "Photo") }
                                    }
                                    OutlinedTextField(
                                        value = marked.notes.orEmpty(),
                                        onValueChange = { defect(notes = it.ifBlank { null }) },
                                        label = { Text("Defect notes") },
                                        modifier = Modifier.fillMaxWidth(),
                                    )
                                }
                                val photos = marked?.photos.orEmpty()
                                if (photos.isNotEmpty()) Text("${photos.size} photo(s) attached", style = MaterialTheme.typography.bodySmall)
                                photos.forEachIndexed { i, photo ->
                                    TextButton(onClick = { vm.removePhoto(item.id, photo.url) }) { Text("Remove photo ${i + 1}") }
                                }
                            }
                        }
                    }
                    HorizontalDivider()
                    var odometer by remember(draft.clientSubmissionId) { mutableStateOf(draft.odometerReading?.toString().orEmpty()) }
                    OutlinedTextField(
                        value = odometer,
                        onValueChange = { odometer = it; vm.setOdometer(it.trim().toLongOrNull()) },
                        label = { Text("Odometer") },
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth(),
                    )
                    OutlinedTextField(
                        value = draft.defectsSummary.orEmpty(),
                        onValueChange = { vm.setDefectsSummary(it.ifBlank { null }) },
                        label = { Text("Defects summary") },
                        modifier = Modifier.fillMaxWidth(),
                    )
                    OutlinedTextField(
                        value = draft.driverSignature.orEmpty(),
                        onValueChange = { vm.setDriverSignature(it.ifBlank { null }) },
                        label = { Text("Driver signature (full name)") },
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth(),
                    )
                    Button(enabled = !st.submitting, onClick = { vm.submit() }, modifier = Modifier.fillMaxWidth()) {
                        Text(if (st.submitting) "Submitting…" else "Submit DVIR")
                    }
                    TextButton(onClick = { vm.discardDraft() }) { Text("Discard draft") }
                }
            }
        }
    }
}
