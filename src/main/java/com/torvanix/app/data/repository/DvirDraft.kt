/*
 * An unsent DVIR for one vehicle, identified by clientSubmissionId, with item results keyed in a
 * map and updatedAt defaulting to the construction time.
 */
package com.torvanix.app.data.repository

data class DvirDraft(
    val clientSubmissionId: String,
    val vehicleId: Long,
    val inspectionType: String,
    val odometerReading: Long? = null,
    val driverSignature: String? = null,
    val defectsSummary: String? = null,
    val items: Map<String, DvirDraftItem> = emptyMap(),
    val updatedAt: Long = System.currentTimeMillis(),
)
