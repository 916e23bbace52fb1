/*
 * Holds one inspection record as flat values, with IDs and coordinates nullable and date-time
 * fields kept as unparsed strings.
 */
package com.torvanix.app.data.remote.dto

/**
 * Every property has a default, so an instance can be built from partial data; flags left out read
 * as false and a missing deficiencyCount reads as zero rather than null.
 */
data class AhjInspectionDto(
    val id: Int? = null,
    val ahjId: Int? = null,
    val inspectorId: Int? = null,
    val premisesId: Int? = null,
    val premisesName: String? = null,
    val premisesAddress: String? = null,
    val type: String? = null,
    val gpsLat: Double? = null,
    val gpsLng: Double? = null,
    val checkedInAt: String? = null,
    val status: String? = null,
    val findings: String? = null,
    val overallResult: String? = null,
    val inspectorSignature: String? = null,
    val occupantSignature: String? = null,
    val occupantDeclined: Boolean = false,
    val completedAt: String? = null,
    val scheduledDate: String? = null,
    val deficiencyCount: Int = 0,
    val isReinspection: Boolean = false,
    val createdAt: String? = null
)
