/*
 * Holds one time entry read from JSON, and several properties differ from their keys, so
 * technician_id lands in employeeId and clock_in in startTime.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * billable and category default to null, so leaving them out yields null rather than false.
 */
data class TimeEntryDto(
    val id: Int,
    @SerializedName("tenant_id") val tenantId: Int,
    @SerializedName("technician_id") val employeeId: Int,
    val date: String,
    @SerializedName("customer_id") val customerId: String?,
    @SerializedName("entry_type") val jobType: String?,
    @SerializedName("clock_in") val startTime: String?,
    @SerializedName("clock_out") val endTime: String?,
    @SerializedName("break_minutes") val breakMinutes: Int,
    val status: String,
    val notes: String?,
    val billable: Boolean? = null,
    val category: String? = null
)
