/*
 * Summarizes one employee's earned and pending commission amounts and commission type; only name
 * is nullable.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

data class EmployeeCommissionSummaryDto(
    @SerializedName("employee_id") val employeeId: Int,
    val name: String?,
    @SerializedName("commission_type") val commissionType: String,
    val earned: Double,
    val pending: Double
)
