/*
 * Jetpack Compose screens for fire-authority field work: a building's pre-incident plan, a hydrant
 * list, a hydrant detail view with flow tests, and an NFIRS report form. Each public screen gets
 * its view model through hiltViewModel and collects its flows as Compose state. Form text lives in
 * remembered state and reaches the view model from button handlers such as Save draft, Submit and
 * the export button. A plan arrives as a JSON string that planFields turns into a map of field
 * names to values, and that map seeds the editable fields. The NFIRS form state is created in
 * NfirsReportScreen and passed down to NfirsReportContent and the two validation helpers, which
 * all read and write the same holders.
 */
package com.torvanix.app.ui.screens.ahj

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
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
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torvanix.app.data.local.entity.NfirsReportEntity
import com.torvanix.app.data.local.entity.PreIncidentPlanEntity
import com.torvanix.app.ui.common.theme.TorvanixRed
import com.torvanix.app.ui.components.MiloFab
import com.torvanix.app.ui.components.SectionLabel
import com.torvanix.app.ui.components.StatRow
import com.torvanix.app.ui.components.StatusBadge
import com.torvanix.app.ui.viewmodels.ahj.HydrantViewModel
import com.torvanix.app.ui.viewmodels.ahj.NfirsViewModel
import com.torvanix.app.ui.viewmodels.ahj.PreIncidentPlanViewModel
import java.time.LocalDate

// Pre-incident plan screen: it loads the plan for a building, parses its stored
// JSON into a map, and lays out the editable fields inside a scaffold.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PreIncidentPlanScreen(nav: NavHostController, buildingId: Int) {
    // hiltViewModel scopes the view model to the current ViewModelStoreOwner, so the same instance
    // survives recomposition and keeps its loaded plan.
    val vm: PreIncidentPlanViewModel = hiltViewModel()
    // Keyed on buildingId, so load runs on first composition and again only when the id changes. A
    // change cancels the previous effect's coroutine first.
    LaunchedEffect(buildingId) { vm.load(buildingId) }
    val plan by vm.plan.collectAsState()
    // Parses again only when plan changes.
    val current: Map<String, Any?> = remember(plan) { planFields(plan) }
    // The edits map survives recomposition but not removal from composition. Writes to it
    // recompose readers of the changed keys.
    val edits = remember { mutableStateMapOf<String, String>() }
    // Only these keys are copied from the parsed plan into edits. Other fields in the stored JSON
    // are not put into the editable map.
    val keys = listOf("stories","construction","knox_box","gas_shutoff","electric_shutoff","water_shutoff","alarm_panel","special_hazards")
    // Runs again whenever the parsed map differs. Each run overwrites any typed text for these
    // keys with the stored value, and a missing key or a JSON null gives "". Gson reads JSON
    // numbers in an untyped map as Double, so {"stories": 3} becomes the text "3.0".
    LaunchedEffect(current) { keys.forEach { k -> edits[k] = current[k]?.toString().orEmpty() } }

    // The scaffold's padding is handed on so the content starts below the top bar.
    Scaffold(topBar = { TopAppBar(title = { Text("Pre-Incident Plan") }) }) { padding ->
        buildPlanContent(buildingId = buildingId, keys = keys, vm = vm, edits = edits, padding = padding)
    }
}

/**
 * The plan's stored JSON as a map. A null plan, a missing or malformed JSON string, or a JSON null
 * all give an empty map.
 */
private fun planFields(plan: PreIncidentPlanEntity?): Map<String, Any?> {
    // The Elvis operator returns early for a null plan or a null plan_data_json, before any
    // parsing is tried.
    val raw = plan?.plan_data_json ?: return emptyMap()
    return try {
        // The anonymous TypeToken subclass keeps the generic Map<String, Any?> type at runtime,
        // which plain erasure would lose.
        val type = object : TypeToken<Map<String, Any?>>() {}.type
        // Parse failures, such as malformed text or a top-level JSON array that cannot become a
        // map, are caught below. The screen then shows no stored values instead of crashing.
        Gson().fromJson<Map<String, Any?>>(raw, type) ?: emptyMap()
    } catch (_: Throwable) { emptyMap() }
}

/**
 * An overload without a nav controller. Its rows come from whatever keys the stored JSON holds
 * rather than from a fixed list, and its Save draft button sends the whole edited map to vm.save.
 */
@Composable
fun PreIncidentPlanScreen(buildingId: Int) {
    val vm: PreIncidentPlanViewModel = hiltViewModel()
    val edits = remember { mutableStateMapOf<String, String>() }

    // Loads once per buildingId, as in the overload above.
    LaunchedEffect(buildingId) { vm.load(buildingId) }
    val plan by vm.plan.collectAsState()
    // Runs for each new plan emission. Keys are only added or overwritten and never removed, so a
    // key that a later plan drops keeps its old row and text. Typed text for keys the new plan
    // contains is replaced.
    LaunchedEffect(plan) {
        // Values become text through toString, so a number 2 becomes "2.0" and a nested JSON
        // object shows as Kotlin's map text.
        planFields(plan).forEach { (k, v) -> edits[k] = v?.toString().orEmpty() }
    }

    // Field names shown as editable rows, in the order they were loaded
    val keys = edits.keys.toList()

    Scaffold(
        topBar = {
            Column {
                Text(text = "Pre-Incident Plan", fontWeight = FontWeight.Bold)
                Text(text = "Building #$buildingId", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
            }
        }
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            // The whole form scrolls as one Column. Every field row is composed at once because
            // the column is not lazy.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text("Building #$buildingId", fontWeight = FontWeight.SemiBold)
                Text(
                    "Pre-plan edits saved in this APK are local drafts. Publish official pre-plans from the web portal.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp
                )
                // The label is built from the key. For example, "gas_shutoff" becomes "gas
                // shutoff" after the replace, and replaceFirstChar turns that into "Gas shutoff".
                keys.forEach { field ->
                    OutlinedTextField(
                        value = edits[field].orEmpty(),
                        onValueChange = { edits[field] = it },
                        label = { Text(field.replace('_', ' ').replaceFirstChar { it.uppercase() }) },
                        modifier = Modifier.fillMaxWidth()
                    )
                }
                Spacer(Modifier.height(6.dp))
                // toMap copies the state map, so vm.save gets a snapshot that later typing does
                // not change. Every value is sent as a string.
                Button(onClick = { vm.save(buildingId, edits.toMap()) }, modifier = Modifier.fillMaxWidth()) { Text("Save draft") }
            }
            // The FAB is placed after the Column inside the same Box, so it draws on top of the
            // form. It receives the screen key and the building id as text.
            MiloFab("ahj_pre_plan", buildingId.toString())
        }
    }
}

/**
 * Lists hydrants from the view model's flow. Tapping a row navigates to the detail route for that
 * hydrant's id.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HydrantListScreen(nav: NavHostController) {
    val vm: HydrantViewModel = hiltViewModel()
    val hydrants by vm.hydrants.collectAsState()

    Scaffold(
        topBar = { TopAppBar(title = { Text(text = "Hydrants") }) }
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            // An empty list shows the centred message instead of the LazyColumn.
            if (hydrants.isEmpty()) {
                Text(text = "No hydrants in this district", color = Color.Gray, modifier = Modifier.align(Alignment.Center))
            } else {
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // Rows are composed lazily as they scroll into view.
                    items(hydrants) { h ->
                        Row(
                            modifier = Modifier.fillMaxWidth().clickable {
                                // The route embeds the id as text, for example id "h42" gives
                                // "ahj_hydrant_detail/h42". HydrantDetailScreen then compares its
                                // hydrantId with the ids in the same list.
                                nav.navigate("ahj_hydrant_detail/${h.id}")
                            },
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(12.dp)
                        ) {
                            // The status match is exact and case-sensitive. "operational" in lower
                            // case, any other value and null all fall to gray.
                            Text(
                                text = "●",
                                color = when (h.status) {
                                    "OPERATIONAL" -> Color(0xFF22C55E)
                                    "DAMAGED" -> Color(0xFFEF4444)
                                    "NEEDS_INSPECTION" -> Color(0xFFF59E0B)
                                    else -> Color.Gray
                                },
                                fontSize = 20.sp
                            )
                            // weight(1f) gives the text column the width left after the status
                            // dot.
                            Column(modifier = Modifier.weight(1f)) {
                                // When hydrant_id_number is blank, the row falls back to the
                                // local id.
                                Text(text = h.hydrant_id_number.ifBlank { "Hydrant #${h.id}" }, fontWeight = FontWeight.SemiBold)
                                // A null latitude shows "No GPS". Otherwise both coordinates are
                                // formatted to five decimals with the default locale, so
                                // 40.1234567 shows as "40.12346".
                                Text(
                                    text = h.latitude?.let { "${"%.5f".format(it)}, ${"%.5f".format(h.longitude)}" } ?: "No GPS",
                                    color = Color.Gray, fontSize = 12.sp
                                )
                            }
                        }
                        // The divider is emitted after every row, including the last.
                        HorizontalDivider()
                    }
                }
            }
        }
    }
}

/**
 * Maps incident type labels to colours by exact string match. A null or unlisted type gives gray.
 */
private fun incidentTypeColor(type: String?): Color = when (type) {
    "Incendio Estructural" -> Color(0xFFEF4444)
    "Forestal" -> Color(0xFF22C55E)
    "Médico" -> Color(0xFF3B82F6)
    "Haz Mat" -> Color(0xFFA855F7)
    "Rescate" -> Color(0xFFF59E0B)
    else -> Color.Gray
}

/**
 * A small coloured dot with a text label beside it.
 */
@Composable
private fun FlowChip(label: String, color: Color) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // clip comes before background so the colour is drawn inside the circle. In the other
        // order the background would fill a square.
        Box(Modifier.size(10.dp).clip(CircleShape).background(color))
        Spacer(Modifier.size(4.dp))
        Text(label, fontSize = 11.sp)
    }
}

/** Flow-rate dot used by the list + map (green/gold/red/blue/gray). */
@Composable
fun FlowDot(flowClass: String) {
    // The class is upper-cased before matching, so "a" and "A" both give green, and "aa" gives the
    // blue used for "AA". A blank or unknown class gives the gray fallback.
    val color = when (flowClass.uppercase()) {
        "A" -> com.torvanix.app.ui.common.theme.TorvanixGreen
        "B" -> com.torvanix.app.ui.common.theme.TorvanixGold
        "C" -> com.torvanix.app.ui.common.theme.TorvanixRed
        "AA" -> androidx.compose.ui.graphics.Color(0xFF1E88E5)
        else -> androidx.compose.ui.graphics.Color(0xFF9CA3AF)
    }
    // Same clip-then-background order as FlowChip, at 14 dp.
    Box(Modifier.size(14.dp).clip(CircleShape).background(color))
}

/** Hydrant detail + flow-test history. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HydrantDetailScreen(nav: NavHostController, hydrantId: String) {
    // Shares the hydrant list flow with the list screen's view model type. The hydrant is found in
    // that list, not loaded by id.
    val vm: HydrantViewModel = hiltViewModel()
    val hydrants by vm.hydrants.collectAsState()
    // Recomputed only when the list or the id changes. It is null while no hydrant in the list has
    // this id.
    val h = remember(hydrants, hydrantId) { hydrants.firstOrNull { it.id == hydrantId } }
    // With no matching hydrant, flowOf(emptyList()) is collected, so the history is empty. The
    // initial emptyList also shows until the first emission arrives.
    val flowTests by (h?.let { vm.observeFlowTests(it.id) } ?: kotlinx.coroutines.flow.flowOf(emptyList()))
        .collectAsState(emptyList())

    // The three inputs are kept as MutableState holders rather than delegated vars, so the holders
    // themselves can be passed to hydrantDetailBody.
    val static = remember { mutableStateOf("") }
    val residual = remember { mutableStateOf("") }
    val gpm = remember { mutableStateOf("") }

    Scaffold(
        topBar = { HydrantTopBar(h) },
    ) { pad ->
        hydrantDetailBody(hydrantId, h, vm, static, residual, gpm, flowTests, pad)
    }
}

/**
 * An overload that takes the view model and navigation callbacks directly. It renders the info
 * rows, the flow-test form and the test history in one scrolling column.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun HydrantDetailScreen(
    hydrantId: String,
    vm: HydrantViewModel,
    onBack: () -> Unit,
    onCamera: () -> Unit,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so no
    // updates are processed while the screen is in the background.
    val hydrants by vm.hydrants.collectAsStateWithLifecycle()
    // remember(hydrantId) keeps one flow instance across recompositions, so collection restarts
    // only when the id changes. Tests are observed by id even when the hydrant is not cached.
    val flowTests by remember(hydrantId) { vm.observeFlowTests(hydrantId) }.collectAsStateWithLifecycle(emptyList())
    // Looked up again on each recomposition. It is null when the cached list lacks this id.
    val h = hydrants.find { it.id == hydrantId }

    // These remembers are not keyed on hydrantId, so typed text stays if the id changes while the
    // screen stays in composition.
    var staticPsi     by remember { mutableStateOf("") }
    var residualPsi   by remember { mutableStateOf("") }
    var gpm           by remember { mutableStateOf("") }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(h?.hydrant_id_number ?: "Hydrant Details") },
                navigationIcon = { BackButton(onBack) },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.surface),
            )
        },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(16.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // return@Column leaves only the Column's content lambda, so the MiloFab below
                // still draws. After this line h is smart-cast to non-null for the rows and the
                // button.
                h ?: run { Text("Hydrant not in local cache."); return@Column }

                // ── Info ──────────────────────────────────────────────────────────
                StatRow("Address", h.address ?: "—")
                // Each nullable field shows an em dash when null. A present but empty string shows
                // as empty.
                StatRow("Manufacturer", h.manufacturer ?: "—")
                StatRow("Model", h.model ?: "—")
                StatRow("Install date", h.install_date ?: "—")
                StatRow("Flow class", h.flow_class)

                // ── Record Flow Test ────────────────────────────────────────────
                SectionLabel("Record flow test")
                Text(
                    "Flow tests saved here are local drafts. Submit official hydrant test records from the web portal.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp,
                )
                OutlinedTextField(
                    value = staticPsi,
                    onValueChange = { staticPsi = it },
                    label = { Text("Static pressure (psi)") },
                    modifier = Modifier.fillMaxWidth(),
                )
                OutlinedTextField(
                    value = residualPsi,
                    onValueChange = { residualPsi = it },
                    label = { Text("Residual pressure (psi)") },
                    modifier = Modifier.fillMaxWidth(),
                )
                OutlinedTextField(
                    value = gpm,
                    onValueChange = { gpm = it },
                    label = { Text("Flow rate (GPM)") },
                    modifier = Modifier.fillMaxWidth(),
                )
                // A field that does not parse as a Double, blank included, aborts the click.
                // Nothing is recorded and all three fields keep their text so they can be
                // corrected. The fields are cleared only after recordTest has been called.
                Button(
                    onClick = {
                        val s = staticPsi.toDoubleOrNull() ?: return@Button
                        val r = residualPsi.toDoubleOrNull() ?: return@Button
                        val g = gpm.toDoubleOrNull() ?: return@Button
                        vm.recordTest(h, s, r, g, null, null)
                        staticPsi = ""; residualPsi = ""; gpm = ""
                    },
                    modifier = Modifier.fillMaxWidth(),
                ) { Text("Official hydrant test records are submitted from the web portal") }

                // ── Flow test history ─────────────────────────────────────────────
                SectionLabel("Test history (${flowTests.size})")
                // Tests are drawn in the order the flow emits them. Each row is composed at once
                // inside the scrolling column.
                flowTests.forEach { t ->
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(8.dp))
                            .background(androidx.compose.ui.graphics.Color(0xFFF3F4F6))
                            .padding(8.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // weight(1f) gives the date the remaining width, pushing the rate text to
                        // the row's end.
                        Text(t.test_date, Modifier.weight(1f), fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold)
                        // toInt truncates toward zero rather than rounding, so 1234.9 GPM at 47.6
                        // psi shows as "1234 GPM @ 47 psi".
                        Text("${t.flow_rate_gpm.toInt()} GPM @ ${t.residual_pressure_psi.toInt()} psi")
                    }
                }
            }
            // Named arguments pass this screen's key and the hydrant id.
            MiloFab(screen = "ahj_hydrant_detail", recordId = hydrantId)
        }
    }
}

// ---------- NFIRS report form ----------

@Composable
fun NfirsReportScreen(nav: NavHostController) {
    // All form state below is created here and passed to NfirsReportContent as holders. The export
    // slot lambda and the validation helpers therefore see the same current text.
    val vm: NfirsViewModel = hiltViewModel()
    // Kept as a State object rather than delegated. It is read inside NfirsReportContent, so new
    // reports recompose that content rather than this function's body.
    val reports = vm.reports.collectAsState()
    val incidentNumber = remember { mutableStateOf("") }
    // Defaults to today's date as LocalDate.toString() gives it, which is the yyyy-MM-dd form the
    // export asks for. remember computes it once, when the screen enters composition.
    val reportDate = remember { mutableStateOf(LocalDate.now().toString()) }
    // The type code is free text. Submit is enabled only when this and the incident number are not
    // blank.
    val typeCode = remember { mutableStateOf("") }
    val alarmTime = remember { mutableStateOf("") }
    val actionsTaken = remember { mutableStateOf("") }
    val propertyUse = remember { mutableStateOf("") }
    // The messages of the last check (Save draft, Submit or the export). An empty list shows none.
    val validation = remember { mutableStateOf(emptyList<String>()) }
    // The last transaction file text from the view model. It is null until one exists.
    val transactionFile by vm.transactionFile.collectAsState()

    // The trailing lambda becomes NfirsReportContent's export slot. It is drawn after the
    // validation messages and before the report list.
    Scaffold(topBar = { GbTopAppBar(title = "NFIRS Report") }) { pv ->
        NfirsReportContent(pv, vm, incidentNumber, reportDate, typeCode, alarmTime, actionsTaken, propertyUse, validation, reports) {
            Text("Transaction HAZ (ELDERLY) — Haz/CrVer/Exampletown/Hydrants", style = MaterialTheme.typography.titleSmall)
            // The returned messages replace the list that Save draft and Submit also write. Only
            // incident number, date, type code and actions taken come from the form; the other
            // arguments are fixed literals, and alarm time and property use are not sent.
            Button(onClick = {
                validation.value = vm.exportTransactionFile(
                    incidentNumber = incidentNumber.value, reportDate = reportDate.value, incidentTypeCode = typeCode.value,
                    locationBlock = "", details = "", narrative = "", actionsTaken = actionsTaken.value,
                    reportingAgencyId = ""
                )
            }) { Text("Validate & Export HAZ Stubs") }
            // The last file that passed validation; hidden while the last check has errors.
            if (validation.value.isEmpty()) transactionFile?.let {
                Text("Transaction file", fontWeight = FontWeight.SemiBold)
                // Shown in full as plain small text, with no scrolling of its own beyond the page.
                Text(it, fontSize = 12.sp)
            }
        }
    }
}

// Body of the NFIRS report screen: form fields, action buttons, validation messages
// and the list of saved reports, laid out inside the given padding.
@Composable
private fun NfirsReportContent(
    padding: PaddingValues,
    vm: NfirsViewModel,
    incidentNumber: MutableState<String>,
    reportDate: MutableState<String>,
    typeCode: MutableState<String>,
    alarmTime: MutableState<String>,
    actionsTaken: MutableState<String>,
    propertyUse: MutableState<String>,
    validation: MutableState<List<String>>,
    reports: State<List<NfirsReportEntity>>,
    export: @Composable () -> Unit,
) {
    // Delegated reads subscribe this composable to both states, so a new error list or report list
    // recomposes it.
    val errors by validation
    val list by reports
    Box(Modifier.fillMaxSize().padding(padding)) {
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text("Basic module", fontWeight = FontWeight.SemiBold)
            Text(
                "NFIRS records saved in this APK are local drafts. " +
                    "Submit official NFIRS reports from the web portal or approved system of record.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 12.sp,
            )
            // Each field writes straight into the hoisted holder. The parent's export button
            // therefore reads the latest text without any extra step.
            OutlinedTextField(
                value = incidentNumber.value,
                onValueChange = { incidentNumber.value = it },
                label = { Text("Incident number") },
                modifier = Modifier.fillMaxWidth(),
            )
            // The date is free text with no format check here. Whatever is typed goes as-is to
            // saveDraft and to the export.
            OutlinedTextField(
                value = reportDate.value,
                onValueChange = { reportDate.value = it },
                label = { Text("Report date (ISO)") },
                modifier = Modifier.fillMaxWidth(),
            )
            OutlinedTextField(
                value = typeCode.value,
                onValueChange = { typeCode.value = it },
                label = { Text("Type code (e.g. 111)") },
                modifier = Modifier.fillMaxWidth(),
            )
            OutlinedTextField(
                value = alarmTime.value,
                onValueChange = { alarmTime.value = it },
                label = { Text("Alarm time (HH:MM)") },
                modifier = Modifier.fillMaxWidth(),
            )
            OutlinedTextField(
                value = actionsTaken.value,
                onValueChange = { actionsTaken.value = it },
                label = { Text("Actions taken") },
                modifier = Modifier.fillMaxWidth(),
            )
            OutlinedTextField(
                value = propertyUse.value,
                onValueChange = { propertyUse.value = it },
                label = { Text("Property use code") },
                modifier = Modifier.fillMaxWidth(),
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Save draft always validates and saves, even when the incident number or type
                // code is blank.
                OutlinedButton(
                    onClick = {
                        validateNfirs(vm, incidentNumber, alarmTime, typeCode, actionsTaken, propertyUse, validation, reportDate)
                    },
                    modifier = Modifier.weight(1f),
                ) { Text("Save draft") }
                // Submit stays disabled until both incident number and type code hold a
                // non-whitespace character. Save draft has no such gate: it saves the draft whatever
                // the check finds.
                Button(
                    onClick = {
                        validateAndSaveNfirs(vm, incidentNumber, alarmTime, typeCode, actionsTaken, propertyUse, validation, reportDate)
                    },
                    enabled = incidentNumber.value.isNotBlank() && typeCode.value.isNotBlank(),
                    modifier = Modifier.weight(1f),
                ) { Text("Submit") }
            }
            // The same list holds messages from Save draft, Submit and the export, so whichever
            // ran last decides what shows here.
            if (errors.isNotEmpty()) {
                Text("Validation errors", color = TorvanixRed, fontWeight = FontWeight.SemiBold)
                for (e in errors) {
                    Text("• $e", color = TorvanixRed, fontSize = 13.sp)
                }
            }
            // The caller's slot content is placed between the errors and the report list.
            export()
            SectionLabel("Reports (${list.size})")
            // Only the first 50 reports in the list's order are drawn, while the label counts all
            // of them. With 70 reports the label reads "Reports (70)" and 50 rows appear.
            for (r in list.take(50)) {
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .clip(RoundedCornerShape(8.dp))
                        .background(Color(0xFFF3F4F6))
                        .padding(10.dp),
                ) {
                    // A null incident number shows an em dash. Weight pushes the badge to the
                    // row's end.
                    Text(r.incident_number ?: "—", modifier = Modifier.weight(1f), fontWeight = FontWeight.SemiBold)
                    StatusBadge(r.submission_status)
                }
            }
        }
        // The FAB sits over the scrolling column inside the same Box, with only the screen key
        // passed.
        MiloFab("ahj_nfirs")
    }
}

// ── NFIRS report validation ──────────────────────────────────────────────────

// Validates the basic module of the report, stores the errors in the validation state and saves
// the draft, which keeps the result as valid or invalid.
private fun validateNfirs(vm: NfirsViewModel, incidentNumber: MutableState<String>, alarmTime: MutableState<String>, typeCode: MutableState<String>, actions: MutableState<String>, prop: MutableState<String>, errs: MutableState<List<String>>, reportDate: MutableState<String>) {
    // Replaces any earlier errors, then saves whether or not there are any.
    val modules = mapOf("basic" to mapOf("incident_number" to incidentNumber.value, "alarm_time" to alarmTime.value, "incident_type_code" to typeCode.value, "actions_taken" to actions.value, "property_use" to prop.value))
    // The map has one "basic" entry whose five keys carry the form text. The same map goes to
    // saveDraft, so the saved modules match what was checked.
    errs.value = vm.validate(modules)
    // The report date is not in the modules map; it travels only as saveDraft's own argument.
    vm.saveDraft(incidentNumber.value, reportDate.value, typeCode.value, modules)
}

// Validates the basic module and saves the draft only when no errors were found.
private fun validateAndSaveNfirs(vm: NfirsViewModel, incidentNumber: MutableState<String>, alarmTime: MutableState<String>, typeCode: MutableState<String>, actions: MutableState<String>, prop: MutableState<String>, errs: MutableState<List<String>>, reportDate: MutableState<String>) {
    // This map must stay in step with the one in validateNfirs, since both feed the same validate
    // and saveDraft calls.
    val modules = mapOf("basic" to mapOf("incident_number" to incidentNumber.value, "alarm_time" to alarmTime.value, "incident_type_code" to typeCode.value, "actions_taken" to actions.value, "property_use" to prop.value))
    // Errors are stored before the save decision, so a rejected submit still shows why it failed.
    val e = vm.validate(modules); errs.value = e
    // With any message, for example one error for a bad alarm time, nothing is saved and the form
    // keeps its text. With none, the same saveDraft call as Save draft runs.
    if (e.isEmpty()) vm.saveDraft(incidentNumber.value, reportDate.value, typeCode.value, modules)
}
