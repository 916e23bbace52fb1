/*
 * Shows two lists collected from a ViewModel, assets and medications. Each sits under a heading
 * with its count, inside a ListStateContainer given an icon, title and message for the empty case.
 * Both containers get fixed loading, error and offline flags, so only the list contents vary here.
 * Each item is a rounded card of text lines, and nothing on the screen is clickable or editable.
 */
package com.torvanix.app.ui.screens.ahj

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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FireTruck
import androidx.compose.material.icons.filled.Medication
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.torvanix.app.ui.components.ListStateContainer
import com.torvanix.app.ui.components.SectionLabel
import com.torvanix.app.ui.components.StatusBadge
import com.torvanix.app.ui.components.statusLabel
import com.torvanix.app.ui.viewmodels.ahj.AssetsViewModel

/** Department apparatus and equipment, and the medication inventory. */
@Composable
fun AssetsScreen() {
    val vm: AssetsViewModel = hiltViewModel()
    val assets by vm.assets.collectAsState()
    val medications by vm.medications.collectAsState()

    Scaffold(topBar = { GbTopAppBar("Assets") }) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The count comes from the list size, so an empty list still shows "(0)" in its
            // heading.
            SectionLabel("Apparatus & equipment (${assets.size})")
            ListStateContainer(
                items = assets, loading = false, error = null, offline = false,
                emptyIcon = Icons.Filled.FireTruck, emptyTitle = "No assets",
                emptyMessage = "Department assets appear here once synced.",
            ) { list ->
                list.forEach { a ->
                    Column(
                        Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp))
                            .background(MaterialTheme.colorScheme.surfaceVariant).padding(10.dp),
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // The title joins the unit number with the asset type passed through
                            // statusLabel. weight(1f) takes the width the badge leaves, keeping
                            // the badge at the row's end.
                            Text("${a.unit_number} · ${statusLabel(a.asset_type)}", fontWeight = FontWeight.SemiBold, modifier = Modifier.weight(1f))
                            StatusBadge(a.status)
                        }
                        // Null year, make or model are dropped before joining. Year 2019 with no
                        // make or model gives "2019", and when all three are null the blank result
                        // becomes a dash.
                        Text(listOfNotNull(a.year?.toString(), a.make, a.model).joinToString(" ").ifBlank { "—" }, fontSize = 13.sp)
                        // A missing station assignment prints a dash instead of "null".
                        Text("Station: ${a.station_assignment ?: "—"}", fontSize = 12.sp)
                    }
                }
            }

            SectionLabel("Medications (${medications.size})")
            ListStateContainer(
                items = medications, loading = false, error = null, offline = false,
                emptyIcon = Icons.Filled.Medication, emptyTitle = "No medications",
                emptyMessage = "The medication inventory appears here once synced.",
            ) { list ->
                list.forEach { m ->
                    Column(
                        Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp))
                            .background(MaterialTheme.colorScheme.surfaceVariant).padding(10.dp),
                    ) {
                        // A controlled substance shows its name followed by " (controlled)"; any
                        // other medication shows the name alone.
                        Text(
                            m.medication_name + if (m.controlled_substance) " (controlled)" else "",
                            fontWeight = FontWeight.SemiBold,
                        )
                        // Unit id and quantity are printed as stored, with no formatting.
                        Text("Unit ${m.unit_id} · Qty ${m.quantity}", fontSize = 13.sp)
                        // A missing lot number or expiration date prints a dash; the date string
                        // is shown as it is.
                        Text("Lot ${m.lot_number ?: "—"} · Expires ${m.expiration_date ?: "—"}", fontSize = 12.sp)
                    }
                }
            }
        }
    }
}
