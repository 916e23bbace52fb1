/*
 * Saves and loads a per-inspection workflow choice in one private preferences file, keyed by
 * inspection id, and picks a workflow when none is stored or the hardware can't serve it. Save and
 * load both ignore null or non-positive ids. Resolution tries several candidate ids in order and
 * returns the first one that has a stored choice.
 */
package com.torvanix.app.ui.screens.inspection

import android.content.Context

/**
 * The provider is trimmed, hyphens and spaces become underscores, and it is uppercased, so
 * "meta-rayban" matches META_RAYBAN; null or any other value gives AI_DEVICE.
 */
fun inferRecoveredInspectionWorkflowChoice(deviceProvider: String?): InspectionWorkflowChoice =
    when (deviceProvider?.trim()?.replace('-', '_')?.replace(' ', '_')?.uppercase()) {
        "META_RAYBAN",
        "HK15",
        "META" -> InspectionWorkflowChoice.AI_GLASSES

        else -> InspectionWorkflowChoice.AI_DEVICE
    }

/**
 * Falls back from [InspectionWorkflowChoice.AI_GLASSES] to [InspectionWorkflowChoice.AI_DEVICE]
 * when no glasses connection is active; any other preference is returned unchanged.
 */
fun resolveInspectionWorkflowForHardware(
    preferred: InspectionWorkflowChoice?,
    hasActiveGlassesConnection: Boolean,
): InspectionWorkflowChoice? = when {
    preferred == null -> null
    preferred == InspectionWorkflowChoice.AI_GLASSES && !hasActiveGlassesConnection ->
        InspectionWorkflowChoice.AI_DEVICE
    else -> preferred
}

fun saveInspectionWorkflowChoice(context: Context, inspectionId: Long?, choice: InspectionWorkflowChoice) {
    if (inspectionId == null || inspectionId <= 0L) return
    context.getSharedPreferences(INSPECTION_WORKFLOW_PREFS, Context.MODE_PRIVATE)
        .edit()
        .putString(INSPECTION_WORKFLOW_KEY_PREFIX + inspectionId, choice.storageValue)
        .apply()
}

fun loadInspectionWorkflowChoice(context: Context, inspectionId: Long?): InspectionWorkflowChoice? {
    if (inspectionId == null || inspectionId <= 0L) return null
    return InspectionWorkflowChoice.fromStorage(
        context.getSharedPreferences(INSPECTION_WORKFLOW_PREFS, Context.MODE_PRIVATE)
            .getString(INSPECTION_WORKFLOW_KEY_PREFIX + inspectionId, null),
    )
}

/**
 * Nulls, non-positive ids and repeats are dropped first; for (null, 7, 7, 3), id 3 is read only if
 * 7 has nothing stored.
 */
fun resolveInspectionWorkflowChoice(context: Context, vararg inspectionIds: Long?): InspectionWorkflowResolution? =
    inspectionIds
        .filterNotNull()
        .filter { it > 0L }
        .distinct()
        .firstNotNullOfOrNull { inspectionId ->
            loadInspectionWorkflowChoice(context, inspectionId)?.let { choice ->
                InspectionWorkflowResolution(inspectionId = inspectionId, choice = choice)
            }
        }

/**
 * Any stored choice counts as started even without in_progress status; a null status never
 * matches.
 */
fun inspectionWorkflowPrimaryActionLabel(choice: InspectionWorkflowChoice?, status: String?): String =
    if (status.equals("in_progress", ignoreCase = true) || choice != null) {
        "Continue Inspection"
    } else {
        "Start Inspection"
    }

private const val INSPECTION_WORKFLOW_PREFS = "inspection_workflow_choice"

/**
 * The key is this prefix plus the id, e.g. inspection_42.
 */
private const val INSPECTION_WORKFLOW_KEY_PREFIX = "inspection_"
