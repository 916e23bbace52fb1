/*
 * Draws the pre-incident plan form: a scrolling column with one text field per key and a Save
 * button, with a MiloFab layered over it in a Box. The caller owns both keys and edits. Each field
 * reads and writes the caller's map, and Save hands the ViewModel a snapshot of it.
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torvanix.app.ui.components.MiloFab
import com.torvanix.app.ui.viewmodels.ahj.PreIncidentPlanViewModel

/**
 * Pre-incident plan form: one text field per key, bound to [edits], and a button that saves a copy
 * of the edits for the building.
 */
@Composable
fun buildPlanContent(
    buildingId: Int,
    keys: List<String>,
    vm: PreIncidentPlanViewModel,
    edits: MutableMap<String, String>,
    padding: PaddingValues,
) {
    Box(Modifier.fillMaxSize().padding(padding)) {
        Column(
            Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Each label comes from its key, with underscores made spaces and the first letter
            // uppercased, so "exit_routes" reads "Exit routes". A key absent from edits starts
            // empty.
            keys.forEach { key ->
                OutlinedTextField(
                    value = edits[key].orEmpty(),
                    onValueChange = { edits[key] = it },
                    label = { Text(key.replace('_', ' ').replaceFirstChar { it.uppercase() }) },
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            // toMap passes a new map, so typing after Save does not alter what was saved.
            Button(onClick = { vm.save(buildingId, edits.toMap()) }, modifier = Modifier.fillMaxWidth()) { Text("Save") }
        }
        // The floating button gets a fixed context name and the building id as a string.
        MiloFab("ahj_pre_plan", buildingId.toString())
    }
}
