package com.torvanix.app.ui.screens.ahj

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torvanix.app.data.local.entity.NfirsReportEntity
import com.torvanix.app.ui.common.theme.torvanixRed
import com.torvanix.app.ui.components.MiloFab
import com.torvanix.app.ui.components.SectionLabel
import com.torvanix.app.ui.components.StatusBadge
import com.torvanix.app.ui.viewmodels.ahj.NfirsViewModel

// Body of the NFIRS report screen: form fields, action buttons, validation messages
// and the list of saved reports, laid out inside the given padding.
@Composable
private fun NfirsReportContent(
    padding: PaddingValues,
    vm: NfirsViewModel,
    incidentNumber: MutableState<String>,
    reportDate: MutableState<String>,
    typeCode: MutableState<String>,
    alarmTime: MutableState<String>,
    actionsTaken: MutableState<String>,
    propertyUse: MutableState<String>,
    validation: MutableState<List<String>>,
    reports: State<List<NfirsReportEntity>>,
) {
    // Reading both states through delegation inside this composable makes it recompose when
    // validation errors or the report list change.
    val errors by validation
    val list by reports
    // The outer padding goes on the Box, so the form and the FAB both stay clear of the insets
    // passed in.
    Box(Modifier.fillMaxSize().padding(padding)) {
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text("Basic module", fontWeight = FontWeight.SemiBold)
            Text(
                "NFIRS records saved in this APK are local drafts. " +
                    "Submit official NFIRS reports from the web portal or approved system of record.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 12.sp,
            )
            OutlinedTextField(
                value = incidentNumber.value,
                onValueChange = { incidentNumber.value = it },
                label = { Text("Incident number") },
                modifier = Modifier.fillMaxWidth(),
            )
            OutlinedTextField(
                value = reportDate.value,
                onValueChange = { reportDate.value = it },
                label = { Text("Report date (ISO)") },
                modifier = Modifier.fillMaxWidth(),
            )
            OutlinedTextField(
                value = typeCode.value,
                onValueChange = { typeCode.value = it },
                label = { Text("Type code (e.g. 111)") },
                modifier = Modifier.fillMaxWidth(),
            )
            OutlinedTextField(
                value = alarmTime.value,
                onValueChange = { alarmTime.value = it },
                label = { Text("Alarm time (HH:MM)") },
                modifier = Modifier.fillMaxWidth(),
            )
            OutlinedTextField(
                value = actionsTaken.value,
                onValueChange = { actionsTaken.value = it },
                label = { Text("Actions taken") },
                modifier = Modifier.fillMaxWidth(),
            )
            OutlinedTextField(
                value = propertyUse.value,
                onValueChange = { propertyUse.value = it },
                label = { Text("Property use code") },
                modifier = Modifier.fillMaxWidth(),
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                OutlinedButton(
                    onClick = {
                        onDraftClick(vm, incidentNumber, alarmTime, typeCode, actionsTaken, propertyUse, validation)
                    },
                    modifier = Modifier.weight(1f),
                ) { Text("Save draft") }
                // Submit stays disabled until both incident number and type code hold a
                // non-whitespace character. Save draft has no such gate, and only Submit passes
                // reportDate to its handler.
                Button(
                    onClick = {
                        onSubmitClick(vm, incidentNumber, alarmTime, typeCode, actionsTaken, propertyUse, validation, reportDate)
                    },
                    enabled = incidentNumber.value.isNotBlank() && typeCode.value.isNotBlank(),
                    modifier = Modifier.weight(1f),
                ) { Text("Submit") }
            }
            // The heading and bullets appear only while the validation state holds at least one
            // message. An empty list hides the whole block.
            if (errors.isNotEmpty()) {
                Text("Validation errors", color = torvanixRed, fontWeight = FontWeight.SemiBold)
                for (e in errors) {
                    Text("• $e", color = torvanixRed, fontSize = 13.sp)
                }
            }
            SectionLabel("Reports (${list.size})")
            // Only the first 50 reports get a row, while the header above counts the whole list,
            // so "Reports (120)" still shows just 50 rows. Column composes every child at once,
            // unlike a lazy list, so this cap bounds the work done on each recomposition.
            for (r in list.take(50)) {
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .clip(RoundedCornerShape(8.dp))
                        .background(Color(0xFFF3F4F6))
                        .padding(10.dp),
                ) {
                    // A report with a null incident number shows a dash instead of an empty label.
                    Text(r.incident_number ?: "—", modifier = Modifier.weight(1f), fontWeight = FontWeight.SemiBold)
                    StatusBadge(r.submission_status)
                }
            }
        }
        // MiloFab is the last child of the Box, so it draws over the scrolling Column instead of
        // scrolling with it.
        MiloFab("ahj_nfirs")
    }
}
