/*
 * Portal dashboard summary; only nextServiceDate may be null, and it defaults to null.
 */
package com.torvanix.app.data.remote.dto

data class PortalDashboardDto(
    val equipmentCount: Int = 0,
    val compliancePercentage: Double = 0.0,
    val nextServiceDate: String? = null,
    val outstandingBalance: Double = 0.0,
    val recentActivity: List<ActivityItemDto> = emptyList()
)
