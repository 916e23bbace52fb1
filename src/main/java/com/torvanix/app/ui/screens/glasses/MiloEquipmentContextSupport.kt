/*
 * Matches a scanned value to an equipment record, counts pending checklist items and review
 * actions into a blocking state, and builds a one-line headline for the active equipment. Empty
 * lists and null context give defaults rather than errors.
 */
package com.torvanix.app.ui.screens.glasses

import com.torvanix.app.data.remote.dto.ActiveInspectionEquipmentResponseDto
import com.torvanix.app.data.remote.dto.EquipmentDto
import com.torvanix.app.data.remote.dto.InspectionEquipmentContextDto
import com.torvanix.app.data.remote.dto.InspectionMiloActionDto

internal fun findEquipmentByScanValue(
    equipment: List<EquipmentDto>,
    scanValue: String
): EquipmentDto? {
    // Matching ignores case and surrounding whitespace on both sides, so " AB12 " matches barcode
    // "ab12".
    val normalized = scanValue.trim().lowercase()
    if (normalized.isBlank()) return null

    // Each record's barcode is checked before its serial number, and the first matching record in
    // list order wins; null fields never match.
    equipment.firstOrNull { record ->
        record.barcode?.trim()?.lowercase() == normalized ||
            record.serialNumber?.trim()?.lowercase() == normalized
    }?.let { return it }

    return null
}

internal fun computeInspectionReviewBlockingState(
    contexts: List<InspectionEquipmentContextDto>,
    actions: List<InspectionMiloActionDto>
): InspectionReviewBlockingState {
    // Contexts without progress add zero, so an empty list gives 0.
    val pendingChecklistItems = contexts.sumOf { current ->
        current.progress?.remaining ?: 0
    }
    val pendingActions = actions.count {
        // Only these three statuses count, compared after trimming and lowercasing; a null status
        // is not pending.
        when (it.reviewStatus?.trim()?.lowercase()) {
            "pending_review", "pending_selection", "pending_reminder" -> true
            else -> false
        }
    }
    return InspectionReviewBlockingState(
        pendingChecklistItems,
        pendingActions,
        // true once no checklist items and no actions are pending
        pendingChecklistItems == 0 && pendingActions == 0
    )
}

internal fun formatActiveEquipmentHeadline(context: ActiveInspectionEquipmentResponseDto?): String {
    val equipment = context?.activeEquipment
    val checklist = context?.checklist
    val progress = context?.checklistProgress

    val model = equipment?.displayName
        ?: equipment?.equipmentName
        ?: equipment?.manufacturer
        ?: "Equipment"
    val serial = equipment?.serialNumber?.takeIf { it.isNotBlank() } ?: "Unknown serial"
    val checklistTitle = checklist?.name?.takeIf { it.isNotBlank() } ?: "Checklist loading"
    val remaining = progress?.remaining ?: 0
    // A null context yields "Equipment | S/N: Unknown serial | Checklist loading | 0 remaining".
    return "$model | S/N: $serial | $checklistTitle | $remaining remaining"
}
