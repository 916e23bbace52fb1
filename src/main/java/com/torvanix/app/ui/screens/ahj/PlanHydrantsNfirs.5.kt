package com.torvanix.app.ui.screens.ahj

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torvanix.app.ui.components.MiloFab
import com.torvanix.app.ui.components.SectionLabel
import com.torvanix.app.ui.components.StatRow
import com.torvanix.app.ui.viewmodels.ahj.HydrantViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun HydrantDetailScreen(
    hydrantId: String,
    vm: HydrantViewModel,
    onBack: () -> Unit,
    onCamera: () -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED. h is looked up again on every
    // recomposition.
    val hydrants by vm.hydrants.collectAsStateWithLifecycle()
    val flowTests by vm.flowTests.collectAsStateWithLifecycle()
    val h = hydrants.find { it.id == hydrantId }

    // These are held with remember rather than rememberSaveable, so typed values survive
    // recomposition but not recreation of the activity.
    var staticPsi     by remember { mutableStateOf("") }
    var residualPsi   by remember { mutableStateOf("") }
    var gpm           by remember { mutableStateOf("") }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(h?.physical_asset_number ?: "Hydrant Details") },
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
                // When the id is absent from the collected list, only this message is drawn and
                // the rest of the column is skipped. Past this line h is smart-cast to non-null,
                // which the fields below and the button's h.id rely on. The screen recomposes when
                // the hydrants flow emits, so a later emission that contains the id fills the
                // details in.
                h ?: run { Text("Hydrant not in local cache."); return@Column }

                // ── Info ──────────────────────────────────────────────────────────
                StatRow("Address", h.address ?: "—")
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
                // corrected. The fields are cleared only after recordFlowTest has been called.
                Button(
                    onClick = {
                        val s = staticPsi.toDoubleOrNull() ?: return@Button
                        val r = residualPsi.toDoubleOrNull() ?: return@Button
                        val g = gpm.toDoubleOrNull() ?: return@Button
                        vm.recordFlowTest(h.id, s, r, g, dev = true)
                        staticPsi = ""; residualPsi = ""; gpm = ""
                    },
                    modifier = Modifier.fillMaxWidth(),
                ) { Text("Official hydrant test records are submitted from the web portal") }

                // ── Flow test history ─────────────────────────────────────────────
                SectionLabel("Test history (${flowTests.size})")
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
                        Text(t.test_date, Modifier.weight(1f), fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold)
                        // toInt truncates toward zero, so 1499.9 GPM at 42.7 psi shows as "1499
                        // GPM @ 42 psi".
                        Text("${t.flow_rate_gpm.toInt()} GPM @ ${t.residual_pressure_psi.toInt()} psi")
                    }
                }
            }
            // As the last child of the Box, this draws above the scrolling column. It is keyed by
            // hydrantId, so it still appears when the hydrant is not cached.
            MiloFab(screenKey = "ahj_hydrant_detail", entityKey = hydrantId)
        }
    }
}
