/*
 * Holds the summary figures for a dashboard as read from JSON by Gson, with each snake_case key
 * mapped onto a camelCase property through @SerializedName.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys missing from the JSON leave counts at 0 and lists at
 * null, but an explicit JSON null still yields null, so readers must handle both.
 */
data class AhjDashboardDto(
    @SerializedName("pending_submissions") val pendingSubmissions: Int? = 0,
    @SerializedName("buildings_tracked") val buildingsTracked: Int? = 0,
    @SerializedName("compliance_percentage") val compliancePercentage: Int? = 0,
    @SerializedName("open_deficiencies_life_safety") val openDeficienciesLifeSafety: Int? = 0,
    @SerializedName("open_deficiencies_critical") val openDeficienciesCritical: Int? = 0,
    @SerializedName("open_deficiencies_non_critical") val openDeficienciesNonCritical: Int? = 0,
    @SerializedName("active_enforcement_cases") val activeEnforcementCases: Int? = 0,
    @SerializedName("on_duty_personnel") val onDutyPersonnel: Int? = 0,
    @SerializedName("shift_pattern_label") val shiftPatternLabel: String? = null,
    @SerializedName("overdue_inspections") val overdueInspections: Int? = 0,
    @SerializedName("recent_activity") val recentActivity: List<RecentActivityDto>? = null
)
