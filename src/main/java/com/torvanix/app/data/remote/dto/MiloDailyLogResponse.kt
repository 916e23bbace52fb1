/*
 * Gson model of a daily log response, built from the totals, timeline item and export DTOs.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a missing timeline key yields an empty list rather than null.
 */
data class MiloDailyLogResponse(
    @SerializedName("date") val date: String? = null,
    @SerializedName("tenantId") val tenantId: Int? = null,
    @SerializedName("userId") val userId: Int? = null,
    @SerializedName("totals") val totals: MiloDailyLogTotalsDto? = null,
    @SerializedName("timeline") val timeline: List<MiloTimelineItemDto> = emptyList(),
    @SerializedName("export") val export: MiloDailyLogExportDto? = null
)
