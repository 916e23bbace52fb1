/*
 * Holds one dispatched job decoded by Gson and nested in a technician's assignments list, with
 * @SerializedName mapping snake_case keys to camelCase properties.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Only id is non-nullable; dates and times stay unparsed strings, and latitude and longitude are
 * separately nullable, so check both.
 */
data class DispatchAssignmentDto(
    val id: Int,
    @SerializedName("inspection_id") val inspectionId: Int? = null,
    @SerializedName("work_order_id") val workOrderId: Int? = null,
    @SerializedName("customer_name") val customerName: String? = null,
    val address: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    @SerializedName("inspection_type") val inspectionType: String? = null,
    @SerializedName("dispatch_date") val dispatchDate: String? = null,
    @SerializedName("start_time") val startTime: String? = null,
    @SerializedName("end_time") val endTime: String? = null,
    @SerializedName("estimated_duration_minutes") val estimatedDurationMinutes: Int? = null,
    val status: String? = null,
    val priority: String? = null,
    val notes: String? = null
)
