/*
 * Combines a complaint form with the list of complaints that a ViewModel exposes as a state flow.
 * The five form fields are local state. Filing passes their trimmed values to the ViewModel and
 * clears them straight away, without waiting for a result. Each listed complaint shows its
 * address, status, nature, urgency and complainant. A button on each one opens inspection capture
 * with the complaint's id in the route.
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
import androidx.compose.material.icons.filled.Campaign
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.torvanix.app.ui.AHJ_INSPECTION_CAPTURE
import com.torvanix.app.ui.components.ListStateContainer
import com.torvanix.app.ui.components.SectionLabel
import com.torvanix.app.ui.components.StatusBadge
import com.torvanix.app.ui.viewmodels.ahj.CommunityConnectViewModel

/** Community complaints: the complaints on file, each of which can start a complaint inspection, and a form that files a new one. */
@Composable
fun CommunityConnectScreen(nav: NavHostController) {
    val vm: CommunityConnectViewModel = hiltViewModel()
    val complaints by vm.complaints.collectAsState()
    // remember keeps these values only across recomposition. Unlike rememberSaveable, they reset
    // when the screen is recreated, as on rotation, so unsent text is lost.
    var name by remember { mutableStateOf("") }
    var phone by remember { mutableStateOf("") }
    var address by remember { mutableStateOf("") }
    var nature by remember { mutableStateOf("") }
    var urgency by remember { mutableStateOf("") }

    Scaffold(topBar = { GbTopAppBar("Community Connect") }) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            SectionLabel("File a complaint")
            OutlinedTextField(name, { name = it }, label = { Text("Complainant name (optional)") }, modifier = Modifier.fillMaxWidth())
            OutlinedTextField(phone, { phone = it }, label = { Text("Complainant phone (optional)") }, modifier = Modifier.fillMaxWidth())
            // Address, nature and urgency are only trimmed before filing, so a blank one is sent
            // as an empty string rather than as not given.
            OutlinedTextField(address, { address = it }, label = { Text("Address") }, modifier = Modifier.fillMaxWidth())
            OutlinedTextField(nature, { nature = it }, label = { Text("Nature of complaint") }, modifier = Modifier.fillMaxWidth())
            OutlinedTextField(urgency, { urgency = it }, label = { Text("Urgency") }, modifier = Modifier.fillMaxWidth())
            // Name and phone may be left out; blank ones are filed as not given.
            Button(onClick = {
                vm.fileComplaint(name.trim().ifBlank { null }, phone.trim().ifBlank { null }, address.trim(), nature.trim(), urgency.trim())
                name = ""; phone = ""; address = ""; nature = ""; urgency = ""
            }, modifier = Modifier.fillMaxWidth()) { Text("File complaint") }

            // The heading count is the list size, so three complaints read "Complaints (3)".
            SectionLabel("Complaints (${complaints.size})")
            ListStateContainer(
                items = complaints, loading = false, error = null, offline = false,
                emptyIcon = Icons.Filled.Campaign, emptyTitle = "No complaints",
                emptyMessage = "Complaints you file appear here.",
            ) { list ->
                list.forEach { c ->
                    Column(
                        Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp))
                            .background(MaterialTheme.colorScheme.surfaceVariant).padding(10.dp),
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // The address takes the width the status badge leaves, keeping the
                            // badge at the row's end.
                            Text(c.address, fontWeight = FontWeight.SemiBold, modifier = Modifier.weight(1f))
                            StatusBadge(c.status)
                        }
                        Text("${c.nature} · Urgency: ${c.urgency}", fontSize = 13.sp)
                        // A null name shows "Anonymous". The phone follows after " · " only when
                        // present, so a complaint with no name and no phone reads "From:
                        // Anonymous".
                        Text("From: ${c.complainant_name ?: "Anonymous"}${c.complainant_phone?.let { " · $it" } ?: ""}", fontSize = 12.sp)
                        // The route adds query arguments trigger=complaint and the complaint id,
                        // so complaint 17 opens "…?trigger=complaint&complaint=17" on the capture
                        // route.
                        OutlinedButton(onClick = { nav.navigate("$AHJ_INSPECTION_CAPTURE?trigger=complaint&complaint=${c.id}") }) {
                            Text("Start inspection")
                        }
                    }
                }
            }
        }
    }
}
