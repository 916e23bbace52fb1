/*
 * Reusable Compose pieces for status and sync display: a colored status pill, a last-synced pill
 * with an optional spinner, a section label, a thin divider, a label/value row and a bordered
 * empty-state card. StatusBadge picks its colors from the lowercased status and gets most of its
 * text from statusLabel. statusLabel normalizes the raw status into the underscore key form used
 * by STATUS_LABELS and title-cases anything it does not find there.
 */
package com.torvanix.app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torvanix.app.ui.common.theme.TorvanixGold
import com.torvanix.app.ui.common.theme.TorvanixGreen
import com.torvanix.app.ui.common.theme.TorvanixPurple
import com.torvanix.app.ui.common.theme.TorvanixRed

/**
 * Common UI components
 */

@Composable
fun StatusBadge(status: String, modifier: Modifier = Modifier) {
    // The status is only lowercased here, not trimmed or re-joined with underscores, so "In
    // Progress" gets the fallback gray colors even though statusLabel still maps it to "In
    // Progress". The pending_review branch uses its own label text rather than going through
    // statusLabel.
    val (bg, fg, label) = when (status.lowercase()) {
        "active", "in_progress", "arrived" -> Triple(TorvanixGold.copy(alpha = 0.25f), Color(0xFF805C00), statusLabel(status))
        "completed", "synced", "complete", "submitted" -> Triple(TorvanixGreen.copy(alpha = 0.2f), Color(0xFF0B5C3F), statusLabel(status))
        "pending", "assigned", "scheduled" -> Triple(Color(0xFFE5E7EB), Color(0xFF374151), statusLabel(status))
        "rejected", "error", "cancelled" -> Triple(TorvanixRed.copy(alpha = 0.2f), Color(0xFF8C1A14), statusLabel(status))
        "pending_review" -> Triple(TorvanixPurple.copy(alpha = 0.15f), TorvanixPurple, "Pending review")
        else -> Triple(Color(0xFFF3F4F6), Color(0xFF6B7280), statusLabel(status))
    }
    // A 999.dp corner radius is limited to half the pill's height, which gives fully rounded ends
    // at any text size.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(999.dp))
            .background(bg)
            .padding(horizontal = 10.dp, vertical = 4.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(text = label, color = fg, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
    }
}

@Composable
fun LastSyncedPill(lastSyncedAt: Long?, refreshing: Boolean, modifier: Modifier = Modifier) {
    // Refreshing takes precedence, so no timestamp shows during a sync even if one exists.
    val label = when {
        refreshing -> "Syncing..."
        lastSyncedAt == null -> "Not yet synced"
        else -> {
            // Integer division truncates, so 59,999 ms reads as "just now" and 90,000 ms as "1 min
            // ago". coerceAtLeast keeps a timestamp in the future from showing a negative count.
            // The time is read during composition, so the text changes only when this composable
            // recomposes.
            val minutesAgo = ((System.currentTimeMillis() - lastSyncedAt) / 60000L).coerceAtLeast(0)
            if (minutesAgo == 0L) "Last synced: just now" else "Last synced: $minutesAgo min ago"
        }
    }
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(999.dp))
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .padding(horizontal = 12.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The spinner and its spacer are added only while refreshing, so the idle pill starts
        // directly with its text.
        if (refreshing) {
            CircularProgressIndicator(modifier = Modifier.size(12.dp), strokeWidth = 2.dp)
            Spacer(Modifier.width(6.dp))
        }
        Text(
            text = label,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 12.sp
        )
    }
}

@Composable
fun SectionLabel(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier.padding(vertical = 6.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold
    )
}

@Composable
fun Divider1(modifier: Modifier = Modifier) {
    // A full-width box 1.dp high with a fill color draws a horizontal rule.
    Box(
        modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(Color(0xFFE5E7EB))
    )
}

@Composable
fun StatRow(label: String, value: String) {
    // SpaceBetween puts the label at the left edge and the value at the right edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Text(value, fontWeight = FontWeight.SemiBold)
    }
}

@Composable
fun EmptyState(
    title: String,
    detail: String? = null,
    action: (@Composable () -> Unit)? = null
) {
    // The padding before the border becomes an outer margin, and the padding after it becomes the
    // space inside the border.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp)
            .border(1.dp, Color(0xFFE5E7EB), shape = RoundedCornerShape(12.dp))
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Text(title, fontWeight = FontWeight.SemiBold)
        // Each spacer is added only together with its optional content, so a title-only card has
        // no trailing gap.
        if (detail != null) {
            Spacer(Modifier.height(6.dp))
            Text(
                detail,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 13.sp
            )
        }
        if (action != null) {
            Spacer(Modifier.height(12.dp))
            action()
        }
    }
}

/**
 * Convert status string to human-readable label.
 */
fun statusLabel(status: String): String {
    // Whitespace and hyphen runs become underscores, so " In-Progress " matches the key
    // "in_progress" and returns "In Progress". The fallback works on the raw status instead, so
    // "awaiting_shipment" becomes "Awaiting Shipment". Only the first letter of each word is
    // changed, so "NEW_JOB" stays "NEW JOB".
    val normalized = status.trim().lowercase().replace(Regex("[\\s-]+"), "_")
    // Unknown statuses fall back to title-casing the raw value
    return STATUS_LABELS[normalized] ?: status.replace(Regex("[_-]+"), " ")
        .split(" ").joinToString(" ") { word ->
            word.replaceFirstChar { it.uppercase() }
        }
}

/**
 * Keys are in the normalized form statusLabel builds: lowercase, with underscores between words.
 * Both "cancelled" and "canceled" map to the same label.
 */
private val STATUS_LABELS: Map<String, String> = mapOf(
    "draft" to "Draft",
    "pending" to "Pending",
    "pending_review" to "Pending Review",
    "active" to "Active",
    "inactive" to "Inactive",
    "completed" to "Completed",
    "complete" to "Complete",
    "submitted" to "Submitted",
    "synced" to "Synced",
    "cancelled" to "Cancelled",
    "canceled" to "Cancelled",
    "void" to "Void",
    "voided" to "Voided",
    "scheduled" to "Scheduled",
    "unscheduled" to "Unscheduled",
    "assigned" to "Assigned",
    "arrived" to "Arrived",
    "in_progress" to "In Progress",
    "on_hold" to "On Hold",
    "needs_review" to "Needs Review",
    "awaiting_parts" to "Awaiting Parts",
    "awaiting_approval" to "Awaiting Approval",
    "ready_to_invoice" to "Ready to Invoice",
    "sent" to "Sent",
    "paid" to "Paid",
    "partially_paid" to "Partially Paid",
    "overdue" to "Overdue",
    "approved" to "Approved",
    "rejected" to "Rejected",
    "expired" to "Expired",
    "declined" to "Declined",
    "accepted" to "Accepted",
    "open" to "Open",
    "resolved" to "Resolved",
    "reopened" to "Reopened",
    "compliant" to "Compliant",
    "non_compliant" to "Non-Compliant",
    "due_soon" to "Due Soon",
    "error" to "Error",
    "unknown" to "Unknown"
)
