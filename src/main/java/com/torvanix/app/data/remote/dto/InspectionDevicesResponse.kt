/*
 * Wraps inspection devices plus an optional summary; devices defaults to empty.
 */
package com.torvanix.app.data.remote.dto

data class InspectionDevicesResponse(
    val devices: List<InspectionDeviceDto> = emptyList(),
    val summary: InspectionDeviceSummaryDto? = null
)
