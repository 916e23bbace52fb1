/*
 * A floating assistant button with a chat dialog backed by MiloViewModel. The button is always
 * drawn, and tapping it only sets a local open flag. Only after that does the function collect the
 * view model's messages and sending flows and show the dialog. Each send passes the draft together
 * with the caller's screen name and optional record id. Closing the dialog clears just the flag
 * and leaves the view model's messages as they are.
 */
package com.torvanix.app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SmartToy
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.torvanix.app.ui.viewmodels.tech.MiloViewModel

/**
 * The Milo assistant button. It opens a chat that sends each message with the screen it was
 * opened from and that screen's record, so Milo answers in context.
 */
@Composable
fun MiloFab(screen: String, recordId: String? = null, vm: MiloViewModel = hiltViewModel()) {
    // The flag uses plain remember, so the dialog closes on a configuration change.
    var open by remember { mutableStateOf(false) }
    // Callers put the button last in their screen's Box; it floats at the bottom-right corner.
    Box(Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.BottomEnd) {
        FloatingActionButton(onClick = { open = true }) {
            Icon(Icons.Filled.SmartToy, contentDescription = "Ask Milo")
        }
    }
    // Returning early skips the rest of the composable, so the flows are collected and the dialog
    // composed only while it is open.
    if (!open) return
    val messages by vm.messages.collectAsState()
    val sending by vm.sending.collectAsState()
    // The draft is remembered only while the dialog is composed, so closing it discards unsent
    // text.
    var draft by remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = { open = false },
        title = { Text("Milo") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                LazyColumn(Modifier.fillMaxWidth().heightIn(max = 320.dp)) {
                    // Rows are keyed by message id, and LazyColumn requires those ids to be
                    // unique. A role of "user" shows as You, and any other role shows as Milo.
                    items(messages, key = { it.id }) { m ->
                        Text("${if (m.role == "user") "You" else "Milo"}: ${m.content}", Modifier.padding(vertical = 4.dp))
                    }
                }
                OutlinedTextField(value = draft, onValueChange = { draft = it }, label = { Text("Message") })
            }
        },
        confirmButton = {
            TextButton(enabled = !sending, onClick = { vm.send(draft, screen, recordId); draft = "" }) { Text("Send") }
        },
        dismissButton = { TextButton(onClick = { open = false }) { Text("Close") } },
    )
}
