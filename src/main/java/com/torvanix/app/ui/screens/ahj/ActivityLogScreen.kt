/*
 * An AHJ shift screen: a form adds an activity for today, and the list below it shows today's
 * entries from AhjActivityLogViewModel. The form fields live in the composable. Log activity trims
 * them, parses the duration, passes them to the view model's add, and then clears the form. The
 * list follows the view model's activities flow, and ListStateContainer shows its empty state when
 * nothing is logged.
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
import androidx.compose.material.icons.filled.EventNote
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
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
import com.torvanix.app.ui.components.ListStateContainer
import com.torvanix.app.ui.components.SectionLabel
import com.torvanix.app.ui.components.StatusBadge
import com.torvanix.app.ui.components.statusLabel
import com.torvanix.app.ui.viewmodels.ahj.AhjActivityLogViewModel

/** Today's shift activity log, with a form that adds an entry. */
@Composable
fun ActivityLogScreen() {
    // The view model is obtained here rather than passed in, so the screen uses the one scoped to
    // its navigation entry.
    val vm: AhjActivityLogViewModel = hiltViewModel()
    val activities by vm.activities.collectAsState()
    var type by remember { mutableStateOf("") }
    var description by remember { mutableStateOf("") }
    // The duration stays as free text and is parsed only when the entry is submitted.
    var minutes by remember { mutableStateOf("") }

    Scaffold(topBar = { GbTopAppBar("Activity Log") }) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // vm.today is shown exactly as the view model provides it.
            Text("Shift of ${vm.today}", fontWeight = FontWeight.SemiBold)
            OutlinedTextField(type, { type = it }, label = { Text("Activity type") }, modifier = Modifier.fillMaxWidth())
            OutlinedTextField(description, { description = it }, label = { Text("Description") }, modifier = Modifier.fillMaxWidth())
            OutlinedTextField(minutes, { minutes = it }, label = { Text("Duration (minutes)") }, modifier = Modifier.fillMaxWidth())
            // The duration is optional: text that is not a whole number logs the entry without one.
            Button(onClick = {
                vm.add(type.trim(), description.trim(), minutes.trim().toIntOrNull())
                type = ""; description = ""; minutes = ""
            }, modifier = Modifier.fillMaxWidth()) { Text("Log activity") }

            // The count is the size of the list most recently collected from the flow, so it
            // follows each new emission.
            SectionLabel("Today (${activities.size})")
            // Loading, error and offline are fixed here, so the container shows either the rows or
            // the empty state, never a spinner or a Retry button. No refresh callbacks are passed,
            // so the empty state also has no button.
            ListStateContainer(
                items = activities, loading = false, error = null, offline = false,
                emptyIcon = Icons.Filled.EventNote, emptyTitle = "Nothing logged today",
                emptyMessage = "Activities you log for this shift appear here.",
            ) { list ->
                list.forEach { a ->
                    Column(
                        Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp))
                            .background(MaterialTheme.colorScheme.surfaceVariant).padding(10.dp),
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // The type is shown through statusLabel rather than as raw text, and
                            // the weight pushes the sync badge to the row's end.
                            Text(statusLabel(a.activity_type), fontWeight = FontWeight.SemiBold, modifier = Modifier.weight(1f))
                            StatusBadge(a.sync_status)
                        }
                        Text(a.description, fontSize = 13.sp)
                        // A null duration shows a dash; for example, 45 shows as "45 min".
                        Text("Duration: ${a.duration_minutes?.let { "$it min" } ?: "—"}", fontSize = 12.sp,
                            color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                }
            }
        }
    }
}
