/*
 * Holds the insurer dashboard summary figures and alerts; each field defaults to zero or empty, so
 * a bare instance shows no data.
 */
package com.torvanix.app.data.remote.dto

data class InsurerDashboardDto(
    val totalProperties: Int = 0,
    val averageRiskScore: Double = 0.0,
    val complianceRate: Double = 0.0,
    val riskDistribution: Map<String, Int> = emptyMap(),
    val inspectionsThisMonth: Int = 0,
    val alerts: List<InsurerAlertDto> = emptyList()
)
