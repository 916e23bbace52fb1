/*
 * Wraps a deficiency-change reply: a success flag, the deficiency and its summary counts.
 */
package com.torvanix.app.data.remote.dto

data class InspectionDeviceDeficiencyMutationResponse(
    val success: Boolean = false,
    val deficiency: InspectionDeviceDeficiencyDto? = null,
    val summary: InspectionDeviceDeficiencySummaryDto? = null
)
