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
import androidx.compose.material.icons.filled.School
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
import com.torvanix.app.ui.components.ListStateContainer
import com.torvanix.app.ui.components.statusLabel
import com.torvanix.app.ui.viewmodels.ahj.TrainingViewModel

/** The department's training courses. */
@Composable
fun TrainingScreen() {
    val vm: TrainingViewModel = hiltViewModel()
    val courses by vm.courses.collectAsState()

    Scaffold(topBar = { GbTopAppBar("Training") }) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            ListStateContainer(
                items = courses, loading = false, error = null, offline = false,
                emptyIcon = Icons.Filled.School, emptyTitle = "No training courses",
                emptyMessage = "Your department's courses appear here once synced.",
            ) { list ->
                list.forEach { c ->
                    Column(
                        Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp))
                            .background(MaterialTheme.colorScheme.surfaceVariant).padding(10.dp),
                    ) {
                        Text(c.title, fontWeight = FontWeight.SemiBold)
                        Text("${statusLabel(c.category)} · ${c.ce_hours} CE hours", fontSize = 13.sp)
                        c.frequency_required?.let { Text("Required: $it", fontSize = 12.sp) }
                        c.prerequisites?.let { Text("Prerequisites: $it", fontSize = 12.sp) }
                        c.description?.let {
                            Text(it, fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
                        }
                    }
                }
            }
        }
    }
}
