package com.torvanix.app.ui.screens.ahj

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torvanix.app.ui.viewmodels.ahj.PreIncidentPlanViewModel

// Pre-incident plan screen: it loads the plan for a building, parses its stored
// JSON into a map, and lays out the editable fields inside a scaffold.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PreIncidentPlanScreen(nav: NavHostController, buildingId: Int) {
    val vm: PreIncidentPlanViewModel = hiltViewModel()
    // Reloads whenever buildingId changes.
    LaunchedEffect(buildingId) { vm.load(buildingId) }
    val plan by vm.plan.collectAsState()
    val gson = remember { Gson() }
    // Parses again only when plan changes. A null plan, a missing or malformed JSON string, or a
    // JSON null all give an empty map.
    val current: Map<String, Any?> = remember(plan) {
        val raw = plan?.plan_data_json ?: return@remember emptyMap<String, Any?>()
        try {
            val type = object : TypeToken<Map<String, Any?>>() {}.type
            gson.fromJson<Map<String, Any?>>(raw, type) ?: emptyMap()
        } catch (_: Throwable) { emptyMap() }
    }
    val edits = remember { mutableStateMapOf<String, String>() }
    val keys = listOf("stories","construction","knox_box","gas_shutoff","electric_shutoff","water_shutoff","alarm_panel","special_hazards")
    // Each new plan overwrites every edit with the loaded value, and a missing key becomes an
    // empty string. Gson reads JSON numbers as Double here, so a stored 3 for stories shows as
    // "3.0".
    LaunchedEffect(current) { keys.forEach { k -> edits[k] = current[k]?.toString().orEmpty() } }

    Scaffold(topBar = { TopAppBar(title = { Text("Pre-Incident Plan") }) }) { padding ->
        buildPlanContent(buildingId = buildingId, keys = keys, vm = vm, edits = edits, padding = padding)
    }
}
