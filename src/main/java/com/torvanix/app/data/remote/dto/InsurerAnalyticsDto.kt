/*
 * Groups the insurer analytics series and maps; every field defaults to empty, so the class can be
 * built with no arguments.
 */
package com.torvanix.app.data.remote.dto

data class InsurerAnalyticsDto(
    val riskTrend: List<RiskTrendPoint> = emptyList(),
    val riskByPropertyType: Map<String, Double> = emptyMap(),
    val inspectionVolume: List<InspectionVolumePoint> = emptyList(),
    val topRiskFactors: List<RiskFactorDto> = emptyList()
)
