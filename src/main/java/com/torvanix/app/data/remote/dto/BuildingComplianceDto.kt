/*
 * Compliance figures for one location, with its percentage and deficiency count.
 */
package com.torvanix.app.data.remote.dto

data class BuildingComplianceDto(
    val locationId: Int,
    val locationName: String,
    val compliancePercentage: Double,
    val deficiencyCount: Int
)
