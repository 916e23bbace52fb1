/*
 * Wraps a device-change reply: a success flag, the device and its status counts.
 */
package com.torvanix.app.data.remote.dto

data class InspectionDeviceMutationResponse(
    val success: Boolean = false,
    val device: InspectionDeviceDto? = null,
    val summary: InspectionDeviceSummaryDto? = null
)
