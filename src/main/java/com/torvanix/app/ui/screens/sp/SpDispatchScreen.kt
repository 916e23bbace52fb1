package com.torvanix.app.ui.screens.sp

import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.torvanix.app.data.local.entity.DispatchJobEntity
import com.torvanix.app.ui.components.SectionLabel
import com.torvanix.app.ui.viewmodels.portal.DispatchViewModel

/** sp_dispatch: the tenant's dispatch jobs; a picked job can change status or be assigned. */
@Composable
fun DispatchScreen(nav: NavHostController, vm: DispatchViewModel = hiltViewModel()) {
    val jobs by vm.jobs.collectAsState()
    var selectedId by remember { mutableStateOf<String?>(null) }
    SpPage("Dispatch") {
        SectionLabel("Jobs (${jobs.size})")
        jobs.forEach { j ->
            SpRow(
                title = j.customer_name ?: "Job ${j.id}",
                detail = listOfNotNull(
                    j.address,
                    "Priority ${j.priority}",
                    j.assigned_tech_id?.let { "Tech $it" } ?: "Unassigned",
                    j.time_window_start?.let { listOfNotNull(it, j.time_window_end).joinToString("–") },
                ).joinToString(" · "),
                status = j.status,
                onClick = { selectedId = j.id },
            )
        }
        jobs.firstOrNull { it.id == selectedId }?.let { JobPane(vm, it) }
    }
}

@Composable
private fun JobPane(vm: DispatchViewModel, job: DispatchJobEntity) {
    val status = remember(job.id) { mutableStateOf("") }
    val tech = remember(job.id) { mutableStateOf("") }
    SectionLabel("Update ${job.customer_name ?: "job ${job.id}"}")
    SpField("New status", status)
    OutlinedButton(onClick = { vm.moveJob(job, status.value.trim()) }) { Text("Move job") }
    SpField("Technician ID", tech, number = true)
    val techId = tech.value.trim().toIntOrNull()
    OutlinedButton(onClick = { vm.assign(job, techId!!) }, enabled = techId != null) { Text("Assign") }
}
