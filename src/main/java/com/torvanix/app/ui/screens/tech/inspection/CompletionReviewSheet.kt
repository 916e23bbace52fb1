package com.torvanix.app.ui.screens.tech.inspection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torvanix.app.data.model.CompletionReviewResponse
import com.torvanix.app.data.model.CompletionWarningDto
import com.torvanix.app.data.model.FollowUpStatus
import com.torvanix.app.ui.components.StatRow
import com.torvanix.app.ui.components.statusLabel

/**
 * The completion review: counts, blocking items, warnings and open deficiencies (a row with an
 * asset calls [onSelectAsset]), and the follow-up status and reason sent with completion.
 */
@Composable
fun CompletionReviewSheet(
    review: CompletionReviewResponse,
    onSelectAsset: (Long) -> Unit,
    followUpStatus: FollowUpStatus?,
    followUpReason: String,
    onFollowUpStatusChange: (FollowUpStatus?) -> Unit,
    onFollowUpReasonChange: (String) -> Unit,
) {
    Column(
        Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
    ) {
        Text("Completion review", style = MaterialTheme.typography.titleMedium)
        Text(
            if (review.canComplete) "Ready to complete" else "Blocked: resolve the items below",
            color = if (review.canComplete) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error,
        )
        val c = review.counts
        StatRow("Assets", c.assets.toString())
        StatRow("Uninspected", c.uninspected.toString())
        StatRow("Failed assets", c.failedAssets.toString())
        StatRow("Missing required fields", c.missingRequiredFields.toString())
        StatRow("Missing signatures", c.missingSignatures.toString())
        StatRow("Open deficiencies", c.openDeficiencies.toString())
        StatRow("Pending uploads", c.pendingUploads.toString())

        ReviewSection("Blocking", review.blocking, onSelectAsset)
        ReviewSection("Warnings", review.warnings, onSelectAsset)

        if (review.openDeficiencies.isNotEmpty()) {
            Text("Open deficiencies", style = MaterialTheme.typography.titleSmall, modifier = Modifier.padding(top = 12.dp))
            review.openDeficiencies.forEach { d ->
                val assetId = d.assetId
                Text(
                    listOfNotNull(d.description ?: "Deficiency #${d.id}", d.severity, d.status?.let { statusLabel(it) }).joinToString(" · "),
                    modifier = Modifier
                        .fillMaxWidth()
                        .then(if (assetId != null) Modifier.clickable { onSelectAsset(assetId) } else Modifier)
                        .padding(vertical = 4.dp),
                )
            }
        }

        Text("Follow-up", style = MaterialTheme.typography.titleSmall, modifier = Modifier.padding(top = 12.dp))
        FollowUpStatus.canonical.forEach { s ->
            FilterChip(
                selected = s == followUpStatus,
                onClick = { onFollowUpStatusChange(if (s == followUpStatus) null else s) },
                label = { Text(s.officeLabel) },
            )
        }
        if (followUpStatus != null) {
            OutlinedTextField(
                value = followUpReason,
                onValueChange = onFollowUpReasonChange,
                label = { Text("Reason") },
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

@Composable
private fun ReviewSection(title: String, items: List<CompletionWarningDto>, onSelectAsset: (Long) -> Unit) {
    if (items.isEmpty()) return
    Text(title, style = MaterialTheme.typography.titleSmall, modifier = Modifier.padding(top = 12.dp))
    items.forEach { w ->
        val assetId = w.assetId
        Text(
            listOfNotNull(w.type?.let { statusLabel(it) }, w.label).joinToString(": "),
            modifier = Modifier
                .fillMaxWidth()
                .then(if (assetId != null) Modifier.clickable { onSelectAsset(assetId) } else Modifier)
                .padding(vertical = 4.dp),
        )
    }
}
