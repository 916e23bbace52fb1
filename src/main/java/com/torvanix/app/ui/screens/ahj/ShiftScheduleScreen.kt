package com.torvanix.app.ui.screens.ahj

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.google.gson.Gson
import com.torvanix.app.ui.components.ListStateContainer
import com.torvanix.app.ui.viewmodels.ahj.ShiftScheduleViewModel

/** Shifts from this week through three weeks ahead. */
@Composable
fun ShiftScheduleScreen() {
    val vm: ShiftScheduleViewModel = hiltViewModel()
    val schedule by vm.schedule.collectAsState()

    Scaffold(topBar = { GbTopAppBar("Shift Schedule") }) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text("${vm.ws} to ${vm.we}", fontWeight = FontWeight.SemiBold)
            ListStateContainer(
                items = schedule, loading = false, error = null, offline = false,
                emptyIcon = Icons.Filled.CalendarToday, emptyTitle = "No shifts scheduled",
                emptyMessage = "Shifts in these four weeks appear here.",
            ) { list ->
                list.forEach { s ->
                    // personnel_json holds the assigned members as a JSON array; an unreadable one counts none.
                    val assigned = runCatching { Gson().fromJson(s.personnel_json, List::class.java)?.size }.getOrNull() ?: 0
                    Column(
                        Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp))
                            .background(MaterialTheme.colorScheme.surfaceVariant).padding(10.dp),
                    ) {
                        Text("${s.date} · ${s.shift_pattern}", fontWeight = FontWeight.SemiBold)
                        Text("Assigned: $assigned · Minimum staffing: ${s.minimum_staffing}", fontSize = 13.sp)
                    }
                }
            }
        }
    }
}
