/*
 * Holds one insurer property inspection as plain fields: identifiers, property and policy details,
 * GPS coordinates, string timestamps, current and previous risk grades with a score, findings and
 * signatures; every field has a default, so a partial record can be built.
 */
package com.torvanix.app.data.remote.dto

/**
 * All fields are nullable except ownerDeclinedSignature, which is false unless set.
 */
data class InsurerInspectionDto(
    val id: Int? = null,
    val insurerOrgId: Int? = null,
    val inspectorId: Int? = null,
    val propertyId: Int? = null,
    val propertyName: String? = null,
    val propertyAddress: String? = null,
    val policyNumber: String? = null,
    val gpsLat: Double? = null,
    val gpsLng: Double? = null,
    val checkedInAt: String? = null,
    val status: String? = null,
    val overallRiskGrade: String? = null,
    val previousRiskGrade: String? = null,
    val riskScore: Int? = null,
    val findings: String? = null,
    val inspectorSignature: String? = null,
    val ownerSignature: String? = null,
    val ownerDeclinedSignature: Boolean = false,
    val completedAt: String? = null,
    val scheduledDate: String? = null,
    val createdAt: String? = null
)
