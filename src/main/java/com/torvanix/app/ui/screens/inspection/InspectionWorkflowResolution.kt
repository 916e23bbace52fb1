/*
 * Pairs a stored workflow choice with the inspection id it was found under.
 */
package com.torvanix.app.ui.screens.inspection

data class InspectionWorkflowResolution(
    val inspectionId: Long,
    val choice: InspectionWorkflowChoice,
)
