package com.torvanix.app.ui.screens.tech

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torvanix.app.ui.components.StatusBadge

/** One day of timesheet history: the date and that day's status. */
@Composable
fun HistoryRow(date: String, status: String) {
    Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(date, modifier = Modifier.weight(1f))
        StatusBadge(status)
    }
}
