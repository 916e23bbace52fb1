/*
 * Holds one commission history row parsed by Gson. It combines payroll run period and status, a
 * technician's hours and gross pay, and commission amount, rate, basis and collected revenue
 * figures.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves that
 * property null; status, id and hours match their JSON keys by name.
 */
data class CommissionHistoryItemDto(
    @SerializedName("payroll_run_id") val payrollRunId: Int? = null,
    @SerializedName("period_start") val periodStart: String? = null,
    @SerializedName("period_end") val periodEnd: String? = null,
    val status: String? = null,
    val id: Int? = null,
    @SerializedName("technician_id") val technicianId: Int? = null,
    @SerializedName("technician_name") val technicianName: String? = null,
    val hours: Double? = null,
    @SerializedName("billable_hours") val billableHours: Double? = null,
    @SerializedName("gross_pay") val grossPay: Double? = null,
    @SerializedName("entry_count") val entryCount: Int? = null,
    @SerializedName("commission_amount") val commissionAmount: Double? = null,
    @SerializedName("commission_rate") val commissionRate: Double? = null,
    @SerializedName("commission_calculation_type") val commissionCalculationType: String? = null,
    @SerializedName("commission_basis") val commissionBasis: String? = null,
    @SerializedName("collected_revenue") val collectedRevenue: Double? = null,
    @SerializedName("payment_count") val paymentCount: Int? = null
)
