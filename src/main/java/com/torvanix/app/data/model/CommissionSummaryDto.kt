/*
 * Commission totals for one period, read from JSON, with an optional breakdown per employee.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * The period bounds stay raw strings, and a missing breakdown is null rather than an empty list.
 */
data class CommissionSummaryDto(
    @SerializedName("period_start") val periodStart: String?,
    @SerializedName("period_end") val periodEnd: String?,
    @SerializedName("total_earned") val totalEarned: Double = 0.0,
    @SerializedName("total_pending") val totalPending: Double = 0.0,
    @SerializedName("by_employee") val byEmployee: List<EmployeeCommissionSummaryDto>? = null,
)
