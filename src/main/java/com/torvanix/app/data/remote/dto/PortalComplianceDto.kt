/*
 * Portal compliance summary; every field has a default, so it can be built without arguments.
 */
package com.torvanix.app.data.remote.dto

data class PortalComplianceDto(
    val overallCompliance: Double = 0.0,
    val buildingCompliance: List<BuildingComplianceDto> = emptyList(),
    val upcomingInspections: List<UpcomingInspectionDto> = emptyList()
)
