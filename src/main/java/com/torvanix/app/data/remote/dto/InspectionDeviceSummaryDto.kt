/*
 * Tallies devices by result; only needs_service uses a snake_case key, and any absent key reads as
 * zero.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class InspectionDeviceSummaryDto(
    val total: Int = 0,
    val passed: Int = 0,
    val failed: Int = 0,
    @SerializedName("needs_service")
    val needsService: Int = 0,
    val na: Int = 0,
    val pending: Int = 0
)
