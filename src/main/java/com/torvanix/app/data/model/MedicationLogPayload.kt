/*
 * Holds one medication dose entry, keyed by medication id and timestamp.
 */
package com.torvanix.app.data.model

/**
 * The nullable fields have no defaults, so callers must pass null explicitly.
 */
data class MedicationLogPayload(
    val medication_id: Int,
    val incident_number: String?,
    val dosage: String,
    val administering_medic: String?,
    val witness_name: String?,
    val timestamp: Long
)
