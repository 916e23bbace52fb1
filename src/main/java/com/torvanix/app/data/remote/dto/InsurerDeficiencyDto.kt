/*
 * Describes one property deficiency; only id and propertyId are non-null, and every text field,
 * including status and severity, may be null.
 */
package com.torvanix.app.data.remote.dto

data class InsurerDeficiencyDto(
    val id: Int,
    val propertyId: Int,
    val propertyName: String?,
    val description: String?,
    val riskImpact: String?,
    val recommendation: String?,
    val status: String?,
    val severity: String?,
    val createdAt: String?
)
