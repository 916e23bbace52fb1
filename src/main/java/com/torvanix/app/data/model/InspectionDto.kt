package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * A schedule row from api/inspections. Gson bypasses Kotlin null checks, so an absent
 * inspection_type or status still arrives as null in the non-null fields.
 */
data class InspectionDto(
    val id: Int,
    @SerializedName("tenant_id") val tenantId: Int,
    @SerializedName("technician_id") val technicianId: Int? = null,
    @SerializedName("customer_id") val customerId: String? = null,
    @SerializedName("customer_name") val customerName: String? = null,
    @SerializedName("customer_address") val customerAddress: String? = null,
    @SerializedName("inspection_type") val inspectionType: String,
    @SerializedName("scheduled_date") val scheduledDate: String? = null,
    val status: String,
    val notes: String? = null,
    @SerializedName("permit_number") val permitNumber: String? = null,
    @SerializedName("project_name") val projectName: String? = null,
    val location: String? = null
)
