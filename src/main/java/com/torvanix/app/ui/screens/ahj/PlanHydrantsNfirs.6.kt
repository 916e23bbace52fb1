package com.torvanix.app.ui.screens.ahj

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Map
import androidx.compose.material.icons.filled.ReportProblem
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.torvanix.app.ui.viewmodels.ahj.HydrantViewModel
import com.torvanix.app.ui.viewmodels.ahj.NfirsViewModel
import java.text.DecimalFormat
import java.time.LocalDate

// ---------- Hydrants (IFC NFPA 291) ----------

@Composable
fun HydrantListScreen(nav: NavHostController) {
    val vm: HydrantViewModel = hiltViewModel()
    val hydrants = vm.hydrants.collectAsState()
    var number by remember { mutableStateOf("") }
    var label by remember { mutableStateOf("") }

    Scaffold(topBar = {
        GbTopAppBar(
            title = "Hydrants",
            onNavigateUp = { nav.popBackStack() },
            actions = {
                IconButton(onClick = { nav.navigate(Routes.PLAN_HYDRANT_MAP) }) { TorvanixIcon(Icons.Filled.Map, "Map") }
                IconButton(onClick = { nav.navigate(Routes.PLAN_DEFICIENCY) }) { TorvanixIcon(Icons.Filled.ReportProblem, "Deficiencies") }
            }
        )
    }) { pv ->
        Column(Modifier.padding(pv).fillMaxSize()) {
            // Add hydrant inline
            Card(Modifier.fillMaxWidth().padding(8.dp)) {
                Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    OutlinedTextField(number, { number = it }, label = { Text("Hydrant #") }, modifier = Modifier.weight(1f))
                    Spacer(Modifier.width(8.dp))
                    OutlinedTextField(label, { label = it }, label = { Text("Label") }, modifier = Modifier.weight(1f))
                    Spacer(Modifier.width(8.dp))
                    Button(onClick = {
                        if (number.isNotBlank()) { vm.saveHydrant(number, label); number = ""; label = "" }
                    }) { Nui("Add") }
                }
            }

            LazyColumn(Modifier.weight(1f).fillMaxWidth()) {
                // Keying on id keeps each row's state tied to its hydrant when the list changes.
                // Lazy lists require unique keys, so two hydrants with the same id would throw.
                items(hydrants.value, key = { it.id }) { h ->
                    Card(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp)) {
                        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                            Column(Modifier.weight(1f)) {
                                Text("#${h.hydrantNumber}  ${h.label}", style = MaterialTheme.typography.titleMedium)
                                Text(
                                    "${h.operationalStatus} • ${h.typeCode.ifBlank { "type?" }}" +
                                            if (h.latitude != null) " • GPS" else "",
                                    style = MaterialTheme.typography.bodySmall
                                )
                            }
                            // The detail route is the base route followed by "/" and the hydrant
                            // id.
                            IconButton(onClick = { nav.navigate("${Routes.PLAN_HYDRANT_DETAIL}/${h.id}") }) {
                                TorvanixIcon(Icons.Filled.ChevronRight, "Open")
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun HydrantDetailScreen(nav: NavHostController, hydrantId: String) {
    val vm: HydrantViewModel = hiltViewModel()
    // Null until the flow first emits, which the list below shows as "Loading...".
    val hydrant = vm.getHydrant(hydrantId).collectAsState(initial = null)
    val tests = vm.tests.collectAsState()
    val pictures = vm.pictures.collectAsState()

    // Keyed on hydrantId, this runs once per id rather than on each recomposition. tests and
    // pictures are read from view-model-wide state, not per id, so their contents depend on this
    // selection.
    LaunchedEffect(hydrantId) { vm.selectForDetail(hydrantId) }

    var staticPsi by remember { mutableStateOf("") }
    var residualPsi by remember { mutableStateOf("") }
    var gpm by remember { mutableStateOf("") }

    val h = hydrant.value

    Scaffold(topBar = {
        GbTopAppBar(
            title = h?.label ?: "Hydrant",
            onNavigateUp = { nav.popBackStack() },
            actions = { h?.let { IconButton(onClick = { vm.appendTestLog(it) }) { Nui("Log") } } }
        )
    }) { pv ->
        LazyColumn(Modifier.padding(pv).fillMaxSize().padding(8.dp)) {
            if (h == null) {
                item { Text("Loading...") }
            } else {
                item {
                    Card(Modifier.fillMaxWidth()) {
                        Column(Modifier.padding(8.dp)) {
                            Text("#${h.hydrantNumber}", style = MaterialTheme.typography.headlineSmall)
                            Text("Status: ${h.operationalStatus}")
                            Text("Type: ${h.typeCode}")
                            // A blank class shows "—" instead of an empty string.
                            Text("Service NFPA class: ${h.servicePressureNfpaClass.ifBlank { "—" }}")
                            // A null flow rate shows "—"; otherwise the value gets a GPM suffix.
                            Text("Flow rate: ${h.flowRateOptional?.let { "$it GPM" } ?: "—"}")
                            if (h.latitude != null && h.longitude != null) {
                                // The null check just above guards these !! reads.
                                val lat = h.latitude!!; val lr = h.longitude!!
                                // Up to five decimals with trailing zeros dropped, e.g. 12.3456789
                                // -> "12.34568" and 12.5 -> "12.5". The decimal separator follows
                                // the default locale.
                                val fmt = DecimalFormat("0.#####")
                                Text("GPS: ${fmt.format(lat)}, ${fmt.format(lr)}")
                            }
                        }
                    }
                    Spacer(Modifier.height(8.dp))
                    Row {
                        Button(onClick = { nav.navigate("${Routes.PLAN_PIN_DROP}/${h.id}") }, modifier = Modifier.weight(1f)) { Text("Pin Drop") }
                        Spacer(Modifier.width(8.dp))
                        // This calls the same appendTestLog as the top-bar Log action.
                        Button(onClick = { vm.appendTestLog(h) }, modifier = Modifier.weight(1f)) { Text("Test Log .......") }
                    }
                    Spacer(Modifier.height(8.dp))
                    Text("Build Color: ${h.buildColor}")
                    Text("Cap Color: ${h.capColor}")
                    Text("Threads: ${h.threadType}")
                    // A null certifiedFlag is shown as "No", the same as false.
                    Text("Certified: ${if (h.certifiedFlag == true) "Yes" else "No"}")
                    Text("Assessor: ${h.assessorId}")
                    Text("Assessed At: ${h.assessedAt}")
                    Text("Days Since Assessment: ->${Nvl(h.daysSinceAssessment)}")
                    Spacer(Modifier.height(12.dp))
                    Text("Add Test Reading", style = MaterialTheme.typography.titleSmall)
                    Row {
                        OutlinedTextField(staticPsi, { staticPsi = it }, label = { Text("Static PSI") }, modifier = Modifier.weight(1f))
                        Spacer(Modifier.width(4.dp))
                        OutlinedTextField(residualPsi, { residualPsi = it }, label = { Text("Residual PSI") }, modifier = Modifier.weight(1f))
                        Spacer(Modifier.width(4.dp))
                        OutlinedTextField(gpm, { gpm = it }, label = { Text("GPM") }, modifier = Modifier.weight(1f))
                    }
                    Spacer(Modifier.height(4.dp))
                    Button(onClick = {
                        val s = staticPsi.toDoubleOrNull() ?: return@Button
                        val r = residualPsi.toDoubleOrNull() ?: return@Button
                        val flow = gpm.toDoubleOrNull() ?: return@Button
                        vm.recordTest(h, s, r, flow, null, null)
                        staticPsi = ""; residualPsi = ""; gpm = ""
                    }) { Text("Record Test (auto pictures)") }

                    Spacer(Modifier.height(12.dp))
                    Text("Test Readings (${tests.value.size})", style = MaterialTheme.typography.titleSmall)
                    for (t in tests.value) {
                        // Shows at most the first 19 characters of the timestamp text. minOf keeps
                        // shorter text whole, since substring(0, 19) on it would throw.
                        Text("  ${t.timestamp.toString().substring(0, minOf(19, t.timestamp.toString().length))} S=${t.staticPsi} R=${t.residualPsi} Q=${t.flowGpm} GPM", style = MaterialTheme.typography.bodySmall)
                    }

                    Spacer(Modifier.height(12.dp))
                    Text("Pictures (${pictures.value.size})", style = MaterialTheme.typography.titleSmall)
                    CropPictureGallery(uris = pictures.value.map { it.uri }, onAdd = { })
                }
            }
        }
    }
}

// ---------- NFIRS report form ----------

@Composable
fun NfirsReportScreen(nav: NavHostController) {
    val vm: NfirsViewModel = hiltViewModel()
    val reports = vm.reports.collectAsState()
    var incidentNumber by remember { mutableStateOf("") }
    // Defaults to today's date as LocalDate.toString() gives it, which is the yyyy-MM-dd form the
    // label asks for. remember computes it once, when the screen enters composition.
    var reportDate by remember { mutableStateOf(LocalDate.now().toString()) }
    var typeCode by remember { mutableStateOf("") }
    var alarmTime by remember { mutableStateOf("") }
    var actionsTaken by remember { mutableStateOf("") }
    var propertyUse by remember { mutableStateOf("") }
    // The messages returned by the last Validate & Export tap. An empty list shows no error lines.
    var validation by remember { mutableStateOf(emptyList<String>()) }

    Scaffold(topBar = { GbTopAppBar(title = "NFIRS Report") }) { pv ->
        LazyColumn(Modifier.padding(pv).fillMaxSize().padding(8.dp)) {
            item {
                Text("Transaction HAZ (ELDERLY) — Haz/CrVer/Exampletown/Hydrants", style = MaterialTheme.typography.titleSmall)
                Spacer(Modifier.height(4.dp))
                OutlinedTextField(incidentNumber, { incidentNumber = it }, label = { Text("Incident #") }, modifier = Modifier.fillMaxWidth())
                OutlinedTextField(reportDate, { reportDate = it }, label = { Text("Report Date (yyyy-MM-dd)") }, modifier = Modifier.fillMaxWidth())
                OutlinedTextField(typeCode, { typeCode = it }, label = { Text("Incident Type Code") }, modifier = Modifier.fillMaxWidth())
                OutlinedTextField(alarmTime, { alarmTime = it }, label = { Text("Alarm Time (HHmm)") }, modifier = Modifier.fillMaxWidth())
                OutlinedTextField(actionsTaken, { actionsTaken = it }, label = { Text("Actions Taken") }, modifier = Modifier.fillMaxWidth())
                OutlinedTextField(propertyUse, { propertyUse = it }, label = { Text("Property Use") }, modifier = Modifier.fillMaxWidth())

                Spacer(Modifier.height(8.dp))
                Button(onClick = {
                    validation = vm.exportTransactionFile(
                        incidentNumber = incidentNumber, reportDate = reportDate, incidentTypeCode = typeCode,
                        locationBlock = "", details = "", narrative = "", actionsTaken = actionsTaken,
                        reportingAgencyId = ""
                    )
                }) { Text("Validate & Export HAZ Stubs") }

                // Every returned string is shown as an error, one line each.
                for (e in validation) Text("ERROR: $e", color = MaterialTheme.colorScheme.error)
            }

            // The count reflects the current value of vm.reports and updates as that flow emits.
            item { Spacer(Modifier.height(12.dp)); Text("Draft Reports (${reports.value.size})", style = MaterialTheme.typography.titleSmall) }
            items(reports.value) { r ->
                Text("${r.incidentNumber} | ${r.reportDate} | type=${r.incidentTypeCode} | ${r.disposition}", style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
