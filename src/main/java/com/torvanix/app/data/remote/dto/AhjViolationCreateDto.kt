/*
 * Holds the fields for creating a violation; violationType and description are required, and
 * severity defaults to "major".
 */
package com.torvanix.app.data.remote.dto

data class AhjViolationCreateDto(
    val propertyId: Int? = null,
    val inspectionId: Int? = null,
    val violationType: String,
    val codeReference: String? = null,
    val description: String,
    val severity: String = "major",
    val complianceDeadline: String? = null
)
