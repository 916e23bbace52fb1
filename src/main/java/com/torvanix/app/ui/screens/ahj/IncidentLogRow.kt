/*
 * Formats one incident log entry as two lines: a muted header with the entry's local time and
 * author, and the entry text below it. The stored timestamp is epoch milliseconds, converted in
 * the device's default zone.
 */
package com.torvanix.app.ui.screens.ahj

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import com.torvanix.app.data.local.entity.IncidentLogEntity
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** One communication-log entry: local time and author, then the entry text. */
@Composable
fun IncidentLogRow(entry: IncidentLogEntity) {
    // Only the time of day is printed, as HH:mm:ss, with no date part.
    val time = DateTimeFormatter.ofPattern("HH:mm:ss").withZone(ZoneId.systemDefault())
        .format(Instant.ofEpochMilli(entry.timestamp))
    Column(Modifier.fillMaxWidth()) {
        // A null author shows a dash.
        Text("$time · ${entry.author ?: "—"}", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
        Text(entry.entry_text, fontSize = 13.sp)
    }
}
