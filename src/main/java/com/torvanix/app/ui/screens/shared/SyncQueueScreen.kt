/*
 * Shows the rows that SyncQueueViewModel exposes, with a count and a Retry button that calls
 * retryNow. Each row shows the request's method and endpoint. Its subtitle is the last error when
 * there is one, otherwise the entity type, and its trailing tag is the attempt count. An empty
 * queue shows an empty state instead of the list.
 */
package com.torvanix.app.ui.screens.shared

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.torvanix.app.ui.components.EmptyState

/** The offline outbox: every queued server write, oldest first, and a button to drain it now. */
@Composable
fun SyncQueueScreen(@Suppress("UNUSED_PARAMETER") nav: NavHostController) {
    val vm: SyncQueueViewModel = hiltViewModel()
    val rows by vm.rows.collectAsState()

    Scaffold(topBar = { TorvanixTopBar(title = "Sync Queue") }) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The count is the size of the collected list, so it updates whenever the flow emits.
            Text("${rows.size} pending")
            // The button stays enabled even when the queue is empty.
            Button(onClick = { vm.retryNow() }, modifier = Modifier.fillMaxWidth()) { Text("Retry now") }
            if (rows.isEmpty()) {
                EmptyState("Nothing waiting to sync", "Changes made offline appear here until the server has them.")
            } else {
                LazyColumn(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    // Row ids must be unique, because LazyColumn rejects duplicate keys.
                    items(rows, key = { it.id }) { row ->
                        WorkListRow(
                            title = "${row.method} ${row.endpoint}",
                            subtitle = row.last_error?.let { "Attempt ${row.attempts} failed: $it" } ?: "Waiting · ${row.entity_type}",
                            trailing = "${row.attempts}",
                            trailingIsTag = true,
                            leadingEmoji = if (row.last_error != null) "⚠️" else "⏳",
                            onClick = {},
                        )
                    }
                }
            }
        }
    }
}
