package com.torvanix.app.ui.screens.ahj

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
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.torvanix.app.ui.components.MiloFab
import com.torvanix.app.ui.viewmodels.ahj.HydrantViewModel
import com.torvanix.app.ui.viewmodels.ahj.PreIncidentPlanViewModel

@Composable
fun PreIncidentPlanScreen(buildingId: Int) {
    val vm: PreIncidentPlanViewModel = hiltViewModel()
    // Drafts live only in this composition. Rows are rendered only for keys present here, so an
    // empty map shows no fields, just the note and the button.
    val edits = remember { mutableStateMapOf<String, String>() }

    // Keyed on buildingId, so the load runs again only when the id changes, not on every
    // recomposition.
    LaunchedEffect(buildingId) { vm.load(buildingId.toString()) }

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
                keys.forEach { field ->
                    OutlinedTextField(
                        value = edits[field].orEmpty(),
                        onValueChange = { edits[field] = it },
                        label = { Text(field.replace('_', ' ').replaceFirstChar { it.uppercase() }) },
                        modifier = Modifier.fillMaxWidth()
                    )
                }
                Spacer(Modifier.height(6.dp))
                // toMap() hands save a copy, so typing after the tap doesn't change what was
                // passed.
                Button(onClick = { vm.save(buildingId, edits.toMap()) }, modifier = Modifier.fillMaxWidth()) {}
            }
            // This is drawn after the scrolling Column inside the same Box, so it sits above the
            // form content.
            MiloFab("ahj_pre_plan", buildingId.toString())
        }
    }
}

/**
 * TopAppBar is an experimental Material3 API and needs this opt-in.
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
            // An empty list shows the centered message instead of an empty LazyColumn.
            if (hydrants.isEmpty()) {
                Text(text = "No hydrants in this district", color = Color.Gray, modifier = Modifier.align(Alignment.Center))
            } else {
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    items(hydrants) { h ->
                        Row(
                            modifier = Modifier.fillMaxWidth().clickable {
                                nav.navigate("ahj/hydrant/${h.id}")
                            },
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(12.dp)
                        ) {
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
                            Column(modifier = Modifier.weight(1f)) {
                                // When hydrantNumber is null, the row falls back to the numeric
                                // id.
                                Text(text = h.hydrantNumber ?: "Hydrant #${h.id}", fontWeight = FontWeight.SemiBold)
                                // Both coordinates use five decimals, e.g. 19.4326077 becomes
                                // "19.43261". The format follows the default locale, so the
                                // decimal separator can be a comma. A null latitude shows "No
                                // GPS".
                                Text(
                                    text = h.gpsLat?.let { "${"%.5f".format(it)}, ${"%.5f".format(h.gpsLng)}" } ?: "No GPS",
                                    color = Color.Gray, fontSize = 12.sp
                                )
                            }
                        }
                        HorizontalDivider()
                    }
                }
            }
        }
    }
}

/**
 * Matching is exact, so case and accents must agree. For example, "Medico" without the accent gets
 * gray, as do null and unknown types.
 */
private fun incidentTypeColor(type: String?): Color = when (type) {
    "Incendio Estructural" -> Color(0xFFEF4444)
    "Forestal" -> Color(0xFF22C55E)
    "Médico" -> Color(0xFF3B82F6)
    "Haz Mat" -> Color(0xFFA855F7)
    "Rescate" -> Color(0xFFF59E0B)
    else -> Color.Gray
}
