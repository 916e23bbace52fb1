/*
 * Renders analytics that a ViewModel exposes as state flows. A refresh indicator shows while
 * refreshing, and a Refresh button asks the ViewModel to reload. Once a result exists, labelled
 * rows appear in sections. The screen only reads the flows and calls refresh, so all loading
 * happens in the ViewModel.
 */
package com.torvanix.app.ui.screens.ahj

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.torvanix.app.ui.components.LastSyncedPill
import com.torvanix.app.ui.components.SectionLabel
import com.torvanix.app.ui.components.StatRow
import com.torvanix.app.ui.components.statusLabel
import com.torvanix.app.ui.viewmodels.ahj.AnalyticsViewModel

/** Department analytics for the last three months, from the server. */
@Composable
fun AnalyticsScreen() {
    val vm: AnalyticsViewModel = hiltViewModel()
    val analytics by vm.analytics.collectAsState()
    val refreshing by vm.refreshing.collectAsState()

    Scaffold(topBar = { GbTopAppBar("Analytics") }) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // The indicator appears only while the refreshing flow is true.
            if (refreshing) LastSyncedPill(null, true)
            OutlinedButton(onClick = { vm.refresh() }, modifier = Modifier.fillMaxWidth()) { Text("Refresh") }
            // Copying the delegated state into a local lets Kotlin smart-cast it to non-null in
            // the else branch.
            val a = analytics
            if (a == null) {
                Text("No analytics loaded yet.", color = MaterialTheme.colorScheme.onSurfaceVariant)
            } else {
                // A missing completion rate shows a dash; a rate of 92 shows as "92%".
                StatRow("Inspection completion", a.inspectionCompletionRate?.let { "$it%" } ?: "—")
                SectionLabel("Compliance by building type")
                // orEmpty turns a missing map or list into no rows, so an absent section shows
                // only its heading.
                a.complianceByBuildingType.orEmpty().forEach { (type, pct) -> StatRow(statusLabel(type), "$pct%") }
                SectionLabel("Top violation categories")
                a.topViolationCategories.orEmpty().forEach { (category, count) -> StatRow(category, count.toString()) }
                SectionLabel("Contractor performance")
                // Each contractor row is a map. Its contractor entry becomes the label, and the
                // other entries join as "key: value" separated by " · ". Double values are
                // truncated, so 12.0 shows 12 and 3.7 shows 3; other values print unchanged.
                a.contractorPerformance.orEmpty().forEach { row ->
                    StatRow(row["contractor"]?.toString() ?: "—", row.filterKeys { it != "contractor" }
                        .entries.joinToString(" · ") { (k, v) -> "${statusLabel(k)}: ${(v as? Double)?.toInt() ?: v}" })
                }
                SectionLabel("Response time (seconds)")
                a.responseTimeSeconds.orEmpty().forEach { (k, v) -> StatRow(statusLabel(k), v.toString()) }
            }
        }
    }
}
