package com.torvanix.app.ui.screens.ahj

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.torvanix.app.data.model.RecentActivityDto
import com.torvanix.app.ui.components.statusLabel
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** One dashboard activity entry: its description, then the event type and local time (timestamp read as epoch millis). */
@Composable
fun RecentActivityItem(item: RecentActivityDto) {
    val time = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(ZoneId.systemDefault())
        .format(Instant.ofEpochMilli(item.timestamp))
    Column(Modifier.fillMaxWidth()) {
        Text(item.description, fontWeight = FontWeight.SemiBold, fontSize = 13.sp)
        Text("${statusLabel(item.eventType)} · $time", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
    }
}
