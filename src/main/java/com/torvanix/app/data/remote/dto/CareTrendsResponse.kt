/*
 * Pairs an optional trend summary with its per-day entries list.
 */
package com.torvanix.app.data.remote.dto

data class CareTrendsResponse(
    val summary: CareTrendSummaryDto? = null,
    val daily: List<CareTrendDayDto> = emptyList(),
)
