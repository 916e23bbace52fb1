/*
 * Shows one inspection job to a technician: it starts a load through the view model, collects its
 * state, and picks an error panel, a loading panel or the detail layout. The detail layout prefers
 * fields from the route graph's inspection header and falls back to the inspection record itself,
 * then shows each fact through DetailCard. Loading runs on entry, again whenever inspectionId
 * changes, and from the refresh and retry buttons. The start button passes the same navigation id
 * on to the workspace route.
 */
package com.torvanix.app.ui.screens.tech

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.torvanix.app.ui.components.EmptyState
import com.torvanix.app.ui.components.StatusBadge

/**
 * JobDetailScreen. Shows a single inspection job with its site, schedule and asset details.
 * The detail is loaded through the view model whenever the inspection id changes.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun JobDetailScreen(
    nav: NavHostController,
    inspectionId: Int,
    vm: JobDetailViewModel = hiltViewModel(),
) {
    // collectAsState recomposes the screen on every new state, so each branch below reads the
    // latest snapshot.
    val state by vm.state.collectAsState()
    val inspection = state.inspection
    val routeGraph = state.routeGraph
    // header is null until a route graph arrives that carries an inspection, and every header?.
    // read below then falls back to the inspection record.
    val header = routeGraph?.inspection

    // Fetch detail on mount (or when inspectionId changes).
    LaunchedEffect(inspectionId) { vm.load(inspectionId) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Job detail") },
                navigationIcon = {
                    IconButton(onClick = { nav.popBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
                actions = {
                    IconButton(onClick = { vm.load(inspectionId) }) {
                        // Refresh calls the same load as the effect above with the same navigation
                        // id.
                        Icon(Icons.Default.Refresh, contentDescription = "Refresh")
                    }
                },
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Branch order matters: an error wins even if an inspection is still held in state,
            // and a null inspection without an error is shown as loading.
            when {
                // ── Error state ─────────────────────────────────────────────
                state.error != null -> EmptyState(
                    title = "Job failed to load",
                    detail = "${state.error}. Retry before starting so the workspace opens against current server truth.",
                ) {
                    OutlinedButton(onClick = { vm.load(inspectionId) }) { Text("Retry") }
                }

                inspection == null -> EmptyState(
                    title = "Loading job",
                    detail = "Fetching inspection #$inspectionId from the backend.",
                )

                else -> {
                    val customer = header?.customerName ?: inspection.customerName ?: "Customer not named"
                    // With siteName "North Plant", no addressLine1, city "Reno", state "NV" and no
                    // zip, this yields "North Plant\nReno NV". takeIf turns an empty
                    // city/state/zip list into null, so it adds no empty line. When every part is
                    // null the joined text is blank and the fallback message is used.
                    val site = listOfNotNull(
                        header?.siteName,
                        header?.addressLine1,
                        listOfNotNull(header?.city, header?.state, header?.zip).takeIf { it.isNotEmpty() }?.joinToString(" "),
                    ).joinToString("\n").ifBlank { "Customer/site detail unavailable from server payload" }
                    // The elvis only falls back when routeGraph or its assets are null, so an
                    // empty route-graph list is kept and counts as zero.
                    val assets = routeGraph?.assets ?: inspection.items.orEmpty()
                    val assetCount = assets.size
                    // Takes the first non-null of scheduledDate, startedAt and createdAt, so this
                    // card can show a start or creation time instead of a schedule.
                    val scheduled = listOfNotNull(header?.scheduledDate, inspection.startedAt, inspection.createdAt).firstOrNull()
                        ?: "Use Schedule for assigned time"

                    Row(modifier = Modifier.fillMaxWidth()) {
                        Column(modifier = Modifier.weight(1f)) {
                            Text(
                                customer,
                                style = MaterialTheme.typography.titleLarge,
                            )
                            // Underscores become spaces and only the first character is
                            // uppercased, so "annual_fire_alarm" shows as "Annual fire alarm".
                            Text(
                                (header?.inspectionType ?: inspection.inspectionType)?.replace('_', ' ')?.replaceFirstChar { it.uppercaseChar() }
                                    ?: "Inspection",
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                            )
                        }
                        // A null status is shown as "scheduled".
                        StatusBadge((inspection.status ?: "scheduled"))
                    }

                    DetailCard(title = "Site / address", value = site)
                    DetailCard(title = "Scheduled time", value = scheduled)
                    // The server's id is preferred, and the navigation argument is used when it is
                    // null.
                    DetailCard(title = "Work order / inspection id", value = "Inspection #${inspection.id ?: inspectionId}")
                    DetailCard(title = "Assigned tech", value = "Current signed-in technician")
                    // The count comes from whichever list was picked above, which may be the
                    // inspection's items.
                    DetailCard(title = "Expected systems / assets", value = "$assetCount route assets returned from workspace route graph")
                    // A null deficiency list is shown as 0.
                    DetailCard(title = "Open deficiencies", value = "${inspection.deficiencies?.size ?: 0} linked deficiencies returned")
                    DetailCard(
                        title = "Notes / instructions",
                        value = "Loaded from inspection detail when provided by the server",
                    )
                    // The workspace route gets the navigation argument, not inspection.id.
                    Button(
                        onClick = { nav.navigate("inspection_workspace?inspectionId=$inspectionId") },
                        modifier = Modifier.fillMaxWidth().height(52.dp),
                    ) { Text("Start inspection workspace") }
                }
            }
        }
    }
}

/**
 * Draws a label over a bold value on a rounded surface-coloured card with a fixed border colour
 * that does not follow the theme.
 */
@Composable
private fun DetailCard(title: String, value: String) {
    // Background, then border, then padding, so the 12dp padding falls inside the border and the
    // fill.
    Column(
        Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(8.dp))
            .border(1.dp, Color(0xFFE5E7EB), RoundedCornerShape(8.dp))
            .padding(12.dp)
    ) {
        Text(title, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Spacer(Modifier.height(3.dp))
        Text(value, fontWeight = FontWeight.SemiBold)
    }
}
