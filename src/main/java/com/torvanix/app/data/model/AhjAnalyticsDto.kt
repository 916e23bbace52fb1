/*
 * Holds analytics figures read from snake_case JSON keys; every field is nullable and defaults to
 * null.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Contractor performance entries are untyped maps, so Gson reads their JSON numbers as Double
 * values.
 */
data class AhjAnalyticsDto(
    @SerializedName("inspection_completion_rate")
    val inspectionCompletionRate: Double? = null,
    @SerializedName("compliance_by_building_type")
    val complianceByBuildingType: Map<String, Double>? = null,
    @SerializedName("top_violation_categories")
    val topViolationCategories: Map<String, Int>? = null,
    @SerializedName("contractor_performance")
    val contractorPerformance: List<Map<String, Any>>? = null,
    @SerializedName("response_time_seconds")
    val responseTimeSeconds: Map<String, Double>? = null
)
