/*
 * Describes one violation as returned, with every field optional so that partial records can still
 * be constructed.
 */
package com.torvanix.app.data.remote.dto

/**
 * isOverdue defaults to false rather than null, so a missing flag reads as not overdue.
 */
data class AhjViolationDto(
    val id: String? = null,
    val inspectionId: Int? = null,
    val propertyId: Int? = null,
    val violationNumber: String? = null,
    val violationType: String? = null,
    val codeReference: String? = null,
    val description: String? = null,
    val severity: String? = null,
    val status: String? = null,
    val complianceDeadline: String? = null,
    val propertyName: String? = null,
    val propertyAddress: String? = null,
    val issuedDate: String? = null,
    val reinspectionDate: String? = null,
    val isOverdue: Boolean = false
)
