/*
 * Holds one deficiency record tied to an inspection, with every field nullable and defaulting to
 * null except requiresReinspection.
 */
package com.torvanix.app.data.remote.dto

/**
 * Because each parameter has a default, a caller may omit any argument; an omitted
 * requiresReinspection becomes true, not false.
 */
data class AhjDeficiencyDto(
    val id: Int? = null,
    val inspectionId: Int? = null,
    val description: String? = null,
    val codeReference: String? = null,
    val severity: String? = null,
    val correctionDeadline: String? = null,
    val correctionDays: Int? = null,
    val requiresReinspection: Boolean = true,
    val status: String? = null,
    val photos: List<String>? = null,
    val notes: String? = null,
    val checklistItemId: Int? = null,
    val premisesName: String? = null,
    val premisesAddress: String? = null,
    val createdAt: String? = null,
    val reinspectionResult: String? = null,
)
