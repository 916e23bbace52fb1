/*
 * Renders the hydrant detail content inside padding given by the caller: the stored hydrant
 * fields, a flow-test form and the test history. The caller owns the static, residual and flow
 * inputs as MutableState and this body reads and writes them through .value, while tester and
 * notes are remembered here. A submit that parses all three numbers passes the hydrant entity and
 * the values to HydrantViewModel.recordTest, then clears all five fields. The history list and a
 * floating action button are drawn whether or not the hydrant is cached.
 */
package com.torvanix.app.ui.screens.ahj

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torvanix.app.data.local.entity.HydrantEntity
import com.torvanix.app.data.local.entity.HydrantFlowTestEntity
import com.torvanix.app.ui.components.MiloFab
import com.torvanix.app.ui.components.SectionLabel
import com.torvanix.app.ui.components.StatRow
import com.torvanix.app.ui.viewmodels.ahj.HydrantViewModel

/**
 * Body of the hydrant detail screen: the hydrant's fields, the flow-test inputs (readings, tester
 * and notes) with their record button, and the test history. A null hydrant shows only a not-cached message.
 */
@Composable
fun hydrantDetailBody(
    hydrantId: String,
    h: HydrantEntity?,
    vm: HydrantViewModel,
    static: MutableState<String>,
    residual: MutableState<String>,
    gpm: MutableState<String>,
    flowTests: List<HydrantFlowTestEntity>,
    pad: PaddingValues,
) {
    // Tester and notes reset when this body leaves the composition; the three readings last as
    // long as the caller keeps its states.
    val tester = remember { mutableStateOf("") }
    val notes = remember { mutableStateOf("") }
    // The Box lets MiloFab draw over the scrolling column instead of scrolling with it.
    Box(Modifier.fillMaxSize().padding(pad)) {
        Column(
            Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // A null entity skips the details and the form, so no test can be recorded for an
            // uncached hydrant; the history below still renders.
            if (h == null) {
                Text("Hydrant not in local cache.")
            } else {
                StatRow("Address", h.address ?: "—")
                StatRow("Status", h.status)
                StatRow("Flow class", h.flow_class)
                // Coordinates show only when both are present; if either is missing the row shows
                // a dash.
                StatRow("GPS", if (h.latitude != null && h.longitude != null) "${h.latitude}, ${h.longitude}" else "—")

                SectionLabel("Record flow test")
                // These three states belong to the caller, so writing .value changes the caller's
                // state directly.
                OutlinedTextField(static.value, { static.value = it }, label = { Text("Static pressure (psi)") }, modifier = Modifier.fillMaxWidth())
                OutlinedTextField(residual.value, { residual.value = it }, label = { Text("Residual pressure (psi)") }, modifier = Modifier.fillMaxWidth())
                OutlinedTextField(gpm.value, { gpm.value = it }, label = { Text("Flow rate (GPM)") }, modifier = Modifier.fillMaxWidth())
                OutlinedTextField(tester.value, { tester.value = it }, label = { Text("Tester (optional)") }, modifier = Modifier.fillMaxWidth())
                OutlinedTextField(notes.value, { notes.value = it }, label = { Text("Notes (optional)") }, modifier = Modifier.fillMaxWidth())
                // Nothing is recorded unless all three inputs parse as numbers; they are cleared
                // only after a recorded test.
                Button(
                    onClick = {
                        val s = static.value.toDoubleOrNull() ?: return@Button
                        val r = residual.value.toDoubleOrNull() ?: return@Button
                        val g = gpm.value.toDoubleOrNull() ?: return@Button
                        vm.recordTest(h, s, r, g, tester.value.trim().ifBlank { null }, notes.value.trim().ifBlank { null })
                        static.value = ""; residual.value = ""; gpm.value = ""; tester.value = ""; notes.value = ""
                    },
                    modifier = Modifier.fillMaxWidth(),
                ) { Text("Record flow test") }
            }

            // History is the caller's flowTests list in the order given; its count shows even when
            // the hydrant is not cached.
            SectionLabel("Test history (${flowTests.size})")
            flowTests.forEach { t ->
                StatRow(t.test_date, "${t.flow_rate_gpm} GPM · ${t.static_pressure_psi}/${t.residual_pressure_psi} psi")
                // Tester and notes are joined with " · ", and the line is skipped when both are
                // null; a record with only a tester shows just that name.
                listOfNotNull(t.tester_name, t.notes).takeIf { it.isNotEmpty() }?.let { Text(it.joinToString(" · "), fontSize = 12.sp) }
            }
        }
        // MiloFab receives a fixed screen key and the hydrant id. It is drawn last in the Box, so
        // it sits above the column.
        MiloFab("ahj_hydrant_detail", hydrantId)
    }
}
