/*
 * Counts pending checklist items and actions, and flags whether finalizing is allowed.
 */
package com.torvanix.app.ui.screens.glasses

data class InspectionReviewBlockingState(
    val pendingChecklistItems: Int = 0,
    val pendingMiloActions: Int = 0,
    val canFinalize: Boolean = true
)
